/*
 * Connects an EditAddressActivity to its layout. Four views are both target fields and click
 * targets: the back and right buttons, the area text and the delete container. The container,
 * three text inputs and the switch are only looked up. Each clickable view is kept in a field of
 * this binding. unbind nulls the nine target fields and then detaches the four listeners through
 * those kept views.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131823301;

  private View view2131823322;

  private View view2131823323;

  private View view2131823324;

  @UiThread
  public EditAddressActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // btBack is found once, cast to ImageView, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
    view2131823301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btRight is a TextView. Its clicks share onViewClicked with the other three views and are
    // told apart there by id.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", TextView.class);
    view2131823322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups throw at bind time if an id is missing or holds a different class, so the
    // target never ends up with a null input field.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // tvArea is a TextView that is also clickable, so a tap on the area text goes to the same
    // handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view2131823323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edDetail = Utils.findRequiredViewAsType(source, R.id.ed_detail, "field 'edDetail'", EditText.class);
    // sw must be an android.widget.Switch; any other class at that id fails the cast.
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", Switch.class);
    // btDel is a LinearLayout used as a button and is the fourth view whose listener unbind
    // removes.
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", LinearLayout.class);
    view2131823324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is captured before super.unbind may clear it.
    T target = this.target;
    super.unbind();

    target.btBack = null;
    target.btRight = null;
    target.parent = null;
    target.edName = null;
    target.edPhone = null;
    target.tvArea = null;
    target.edDetail = null;
    target.sw = null;
    target.btDel = null;

    // Each kept view loses its listener and is then released. This assumes the constructor has set
    // all four.
    view2131823301.setOnClickListener(null);
    view2131823301 = null;
    view2131823322.setOnClickListener(null);
    view2131823322 = null;
    view2131823323.setOnClickListener(null);
    view2131823323 = null;
    view2131823324.setOnClickListener(null);
    view2131823324 = null;
  }
}
