/*
 * Connects AuthorOrderDetail2Activity's annotated fields and click handler to the views under
 * source. The constructor looks up each required view by id and casts it to its field's type. It
 * then gives the back, right and message buttons a DebouncingOnClickListener that forwards to
 * onViewClicked, keeping those three views in fields. unbind nulls every target field and removes
 * those three listeners.
 */
package com.hf.ccwjbao.activity.authororder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;

public class AuthorOrderDetail2Activity_ViewBinding<T extends AuthorOrderDetail2Activity> extends BaseActivity_ViewBinding<T> {
  /**
   * These fields hold the three clickable views only so unbind can remove the listeners set on
   * them.
   */
  private View view2131820905;

  private View view2131820906;

  private View view2131820911;

  @UiThread
  public AuthorOrderDetail2Activity_ViewBinding(final T target, View source) {
    // super runs first with the same target and source, and unbind likewise calls super.unbind
    // before clearing this class's fields.
    super(target, source);

    // findRequiredViewAsType fails with an error that names the described field if the id is
    // absent or its view is not of the given class, so the layout must contain every one of these
    // ids.
    target.aod2TvOrdernum = Utils.findRequiredViewAsType(source, R.id.aod2_tv_ordernum, "field 'aod2TvOrdernum'", TextView.class);
    target.aod2TvStatus = Utils.findRequiredViewAsType(source, R.id.aod2_tv_status, "field 'aod2TvStatus'", TextView.class);
    target.aod2IvHead = Utils.findRequiredViewAsType(source, R.id.aod2_iv_head, "field 'aod2IvHead'", ImageView.class);
    target.aod2TvNick = Utils.findRequiredViewAsType(source, R.id.aod2_tv_nick, "field 'aod2TvNick'", TextView.class);
    target.aod2TvTag = Utils.findRequiredViewAsType(source, R.id.aod2_tv_tag, "field 'aod2TvTag'", TextView.class);
    target.aod2TvPrice = Utils.findRequiredViewAsType(source, R.id.aod2_tv_price, "field 'aod2TvPrice'", TextView.class);
    target.aod2Gv1 = Utils.findRequiredViewAsType(source, R.id.aod2_gv1, "field 'aod2Gv1'", GridViewForScrollView.class);
    target.aod2TvContent = Utils.findRequiredViewAsType(source, R.id.aod2_tv_content, "field 'aod2TvContent'", TextView.class);
    target.aod2TvArea = Utils.findRequiredViewAsType(source, R.id.aod2_tv_area, "field 'aod2TvArea'", TextView.class);
    target.aod2Gv2 = Utils.findRequiredViewAsType(source, R.id.aod2_gv2, "field 'aod2Gv2'", GridViewForScrollView.class);
    target.aod2TvContent2 = Utils.findRequiredViewAsType(source, R.id.aod2_tv_content2, "field 'aod2TvContent2'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, stored
    // for unbind and given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.aod2_bt_back, "field 'aod2BtBack' and method 'onViewClicked'");
    target.aod2BtBack = Utils.castView(view, R.id.aod2_bt_back, "field 'aod2BtBack'", ImageView.class);
    view2131820905 = view;
    // DebouncingOnClickListener drops a repeat click delivered before the first one has been
    // handled, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aod2_bt_right, "field 'aod2BtRight' and method 'onViewClicked'");
    target.aod2BtRight = Utils.castView(view, R.id.aod2_bt_right, "field 'aod2BtRight'", TextView.class);
    view2131820906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aod2_bt_msg, "field 'aod2BtMsg' and method 'onViewClicked'");
    target.aod2BtMsg = Utils.castView(view, R.id.aod2_bt_msg, "field 'aod2BtMsg'", ImageView.class);
    view2131820911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parent gets no listener; the activity uses it as the popup anchor.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind runs, and all clearing below goes through
    // that local.
    T target = this.target;
    super.unbind();

    target.aod2TvOrdernum = null;
    target.aod2TvStatus = null;
    target.aod2IvHead = null;
    target.aod2TvNick = null;
    target.aod2TvTag = null;
    target.aod2TvPrice = null;
    target.aod2Gv1 = null;
    target.aod2TvContent = null;
    target.aod2TvArea = null;
    target.aod2Gv2 = null;
    target.aod2TvContent2 = null;
    target.aod2BtBack = null;
    target.aod2BtRight = null;
    target.aod2BtMsg = null;
    target.parent = null;

    // After this the stored views are null, so unbind must be called only once.
    view2131820905.setOnClickListener(null);
    view2131820905 = null;
    view2131820906.setOnClickListener(null);
    view2131820906 = null;
    view2131820911.setOnClickListener(null);
    view2131820911 = null;
  }
}
