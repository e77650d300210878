/*
 * Binds the order detail screen's views into AuthorNormalOrderDetailActivity: a bottom button,
 * five text lines and a price, back and right buttons in the bar, two containers, a RatingView
 * with three tag texts and a content text, a grid, and four key/value text pairs of which the last
 * two sit in their own containers. Only bt, anod_bt_back and anod_bt_right are clickable, and all
 * three forward to onViewClicked(View). Those three are also kept in private fields so unbind()
 * can remove their listeners; every other view is only stored in the activity. Every id is
 * required, so the layout must contain all of them before the constructor runs.
 */
package com.hf.ccwjbao.activity.neworder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;

public class AuthorNormalOrderDetailActivity_ViewBinding<T extends AuthorNormalOrderDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the bt view so unbind() can detach its listener; the next two fields hold anod_bt_back
   * and anod_bt_right for the same purpose.
   */
  private View view2131823310;

  private View view2131823357;

  private View view2131823358;

  @UiThread
  public AuthorNormalOrderDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // bt is both a field and a click target, so it is looked up once, cast to TextView, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", TextView.class);
    view2131823310 = view;
    // The debounced listener drops rapid repeat taps, then passes the tapped view so onViewClicked
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields are bound with findRequiredViewAsType, which looks up and type-checks
    // in one call and throws if the id is absent or the widget type differs.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anod_bt_back, "field 'anodBtBack' and method 'onViewClicked'");
    target.anodBtBack = Utils.castView(view, R.id.anod_bt_back, "field 'anodBtBack'", ImageView.class);
    view2131823357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anod_bt_right, "field 'anodBtRight' and method 'onViewClicked'");
    target.anodBtRight = Utils.castView(view, R.id.anod_bt_right, "field 'anodBtRight'", TextView.class);
    view2131823358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    // The rating widget comes from the ratingview library; the declared class must match the
    // widget used in the layout or the cast check fails.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RatingView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // GridViewForScrollView is the app's own widget class, and binding it under this id requires
    // that exact type in the layout.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridViewForScrollView.class);
    // The four key/value pairs are bound the same way; ll3 and ll4 are their containers, letting
    // the activity hide the third and fourth pairs as a unit.
    target.key1 = Utils.findRequiredViewAsType(source, R.id.key1, "field 'key1'", TextView.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    target.key2 = Utils.findRequiredViewAsType(source, R.id.key2, "field 'key2'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.key3 = Utils.findRequiredViewAsType(source, R.id.key3, "field 'key3'", TextView.class);
    target.value3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'value3'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.key4 = Utils.findRequiredViewAsType(source, R.id.key4, "field 'key4'", TextView.class);
    target.value4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'value4'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the field clearing below targets the same activity.
    T target = this.target;
    super.unbind();

    target.bt = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.price = null;
    target.anodBtBack = null;
    target.anodBtRight = null;
    target.ll1 = null;
    target.ll2 = null;
    target.rv = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.content = null;
    target.gv = null;
    target.key1 = null;
    target.value1 = null;
    target.key2 = null;
    target.value2 = null;
    target.ll3 = null;
    target.key3 = null;
    target.value3 = null;
    target.ll4 = null;
    target.key4 = null;
    target.value4 = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity; calling unbind() again would hit null fields here.
    view2131823310.setOnClickListener(null);
    view2131823310 = null;
    view2131823357.setOnClickListener(null);
    view2131823357 = null;
    view2131823358.setOnClickListener(null);
    view2131823358 = null;
  }
}
