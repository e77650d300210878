/*
 * Binds InviteFriendsActivity's views: four clickable views (bt, bt1, bt2, bt3) that all call
 * onViewClicked(View), three image views iv1 to iv3, seven untyped views c1 to c3 and l1 to l4,
 * and the list lv. The constructor fills every field or throws on the first id that is missing or
 * of the wrong type. unbind() nulls all fifteen fields and then removes the four listeners through
 * the stored view references.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class InviteFriendsActivity_ViewBinding<T extends InviteFriendsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds bt so its listener can be removed after target.bt is nulled.
   */
  private View view2131823310;

  private View view2131823302;

  private View view2131823303;

  private View view2131823305;

  @UiThread
  public InviteFriendsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    // bt is checked as a TextView, while bt1 to bt3 below are checked as ImageViews; changing a
    // view's type in the layout needs the matching field type here.
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", TextView.class);
    view2131823310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shares onViewClicked with bt1 to bt3, so the activity distinguishes them by id.
        target.onViewClicked(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", ImageView.class);
    view2131823302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", ImageView.class);
    view2131823303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt3, "field 'bt3' and method 'onViewClicked'");
    target.bt3 = Utils.castView(view, R.id.bt3, "field 'bt3'", ImageView.class);
    view2131823305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // c1 to l4 are bound as plain View with no cast, so any view type with these ids is accepted;
    // only a missing id throws.
    target.c1 = Utils.findRequiredView(source, R.id.c1, "field 'c1'");
    target.c2 = Utils.findRequiredView(source, R.id.c2, "field 'c2'");
    target.c3 = Utils.findRequiredView(source, R.id.c3, "field 'c3'");
    target.l1 = Utils.findRequiredView(source, R.id.l1, "field 'l1'");
    target.l2 = Utils.findRequiredView(source, R.id.l2, "field 'l2'");
    target.l3 = Utils.findRequiredView(source, R.id.l3, "field 'l3'");
    target.l4 = Utils.findRequiredView(source, R.id.l4, "field 'l4'");
    // lv must be a ListView or the lookup throws.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the fields below can still be reached.
    T target = this.target;
    super.unbind();

    target.bt = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.c1 = null;
    target.c2 = null;
    target.c3 = null;
    target.l1 = null;
    target.l2 = null;
    target.l3 = null;
    target.l4 = null;
    target.lv = null;

    // The listeners are removed through the private fields because the target's own references
    // were cleared above.
    view2131823310.setOnClickListener(null);
    view2131823310 = null;
    view2131823302.setOnClickListener(null);
    view2131823302 = null;
    view2131823303.setOnClickListener(null);
    view2131823303 = null;
    view2131823305.setOnClickListener(null);
    view2131823305 = null;
  }
}
