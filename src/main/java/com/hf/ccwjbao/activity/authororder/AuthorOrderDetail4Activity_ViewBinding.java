/*
 * Connects AuthorOrderDetail4Activity's bound fields and click handler to the views under source.
 * The constructor looks up eleven required views by id and casts each to its field's type. It then
 * puts a DebouncingOnClickListener that forwards to onViewClicked on the back and message buttons,
 * which have no activity field and are kept here only for unbind. unbind nulls the eleven fields
 * and detaches both listeners.
 */
package com.hf.ccwjbao.activity.authororder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;

public class AuthorOrderDetail4Activity_ViewBinding<T extends AuthorOrderDetail4Activity> extends BaseActivity_ViewBinding<T> {
  /**
   * The two button views are held only so unbind can clear their listeners.
   */
  private View view2131820919;

  private View view2131820924;

  @UiThread
  public AuthorOrderDetail4Activity_ViewBinding(final T target, View source) {
    // super runs first with the same target and source.
    super(target, source);

    // Each lookup fails with an error naming the field if the id is absent from the layout or its
    // view is not of the given class.
    target.aod4TvOrdernum = Utils.findRequiredViewAsType(source, R.id.aod4_tv_ordernum, "field 'aod4TvOrdernum'", TextView.class);
    target.aod4TvStatus = Utils.findRequiredViewAsType(source, R.id.aod4_tv_status, "field 'aod4TvStatus'", TextView.class);
    target.aod4IvHead = Utils.findRequiredViewAsType(source, R.id.aod4_iv_head, "field 'aod4IvHead'", ImageView.class);
    target.aod4TvNick = Utils.findRequiredViewAsType(source, R.id.aod4_tv_nick, "field 'aod4TvNick'", TextView.class);
    target.aod4TvTag = Utils.findRequiredViewAsType(source, R.id.aod4_tv_tag, "field 'aod4TvTag'", TextView.class);
    target.aod4TvPrice = Utils.findRequiredViewAsType(source, R.id.aod4_tv_price, "field 'aod4TvPrice'", TextView.class);
    target.aod4Gv1 = Utils.findRequiredViewAsType(source, R.id.aod4_gv1, "field 'aod4Gv1'", GridViewForScrollView.class);
    target.aod4TvContent = Utils.findRequiredViewAsType(source, R.id.aod4_tv_content, "field 'aod4TvContent'", TextView.class);
    target.aod4TvArea = Utils.findRequiredViewAsType(source, R.id.aod4_tv_area, "field 'aod4TvArea'", TextView.class);
    target.aod4Gv2 = Utils.findRequiredViewAsType(source, R.id.aod4_gv2, "field 'aod4Gv2'", GridViewForScrollView.class);
    target.aod4TvContent2 = Utils.findRequiredViewAsType(source, R.id.aod4_tv_content2, "field 'aod4TvContent2'", TextView.class);
    View view;
    // Back and message are found with findRequiredView alone because the activity has no field for
    // them, which is why the description names only the method.
    view = Utils.findRequiredView(source, R.id.aod4_bt_back, "method 'onViewClicked'");
    view2131820919 = view;
    // Debouncing drops a repeat tap delivered before the first is handled, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aod4_bt_msg, "method 'onViewClicked'");
    view2131820924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local target is taken before super.unbind and used for all the clearing below.
    T target = this.target;
    super.unbind();

    target.aod4TvOrdernum = null;
    target.aod4TvStatus = null;
    target.aod4IvHead = null;
    target.aod4TvNick = null;
    target.aod4TvTag = null;
    target.aod4TvPrice = null;
    target.aod4Gv1 = null;
    target.aod4TvContent = null;
    target.aod4TvArea = null;
    target.aod4Gv2 = null;
    target.aod4TvContent2 = null;

    // These view fields are null afterwards, so unbind must run only once.
    view2131820919.setOnClickListener(null);
    view2131820919 = null;
    view2131820924.setOnClickListener(null);
    view2131820924 = null;
  }
}
