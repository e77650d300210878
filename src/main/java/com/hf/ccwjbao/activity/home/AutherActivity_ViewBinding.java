/*
 * Connects the author screen's views to an AutherActivity through ButterKnife. The constructor
 * looks up each required view in source and writes it into the activity's fields. Clicks on the
 * back button, the share button and seven bottom controls all go to the activity's single
 * onViewClicked(View), which receives the clicked view itself. The private view references are
 * kept only so unbind() can detach those listeners. unbind() then nulls every field and reference,
 * so each binding is built once and released once.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AutherActivity_ViewBinding<T extends AutherActivity> extends BaseActivity_ViewBinding<T> {
  private View viewBtBack;

  private View viewBtShare;

  /**
   * Sized to match the seven ids in bottom; adding an id there without growing this array throws
   * ArrayIndexOutOfBoundsException in the constructor loop.
   */
  private final View[] viewsBottom = new View[7];

  @UiThread
  public AutherActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredView throws IllegalStateException, quoting this description, when the id is not
    // in source, so a layout missing any view stops the binding at that view; fields already
    // assigned stay set.
    View view = Utils.findRequiredView(source, R.id.auther_bt_back, "field 'autherBtBack' and method 'onViewClicked'");
    target.autherBtBack = Utils.castView(view, R.id.auther_bt_back, "field 'autherBtBack'", ImageView.class);
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auther_bt_share, "field 'autherBtShare' and method 'onViewClicked'");
    target.autherBtShare = Utils.castView(view, R.id.auther_bt_share, "field 'autherBtShare'", ImageView.class);
    viewBtShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    int[] bottom = {R.id.shopdetail_bt_yhmd, R.id.shopdetail_bt_call, R.id.shopdetail_bt_msg,
        R.id.author_bt_call1, R.id.author_bt_call2, R.id.author_bt_msg1, R.id.author_bt_msg2};
    // The same index pairs an id with its slot, e.g. i = 3 binds R.id.author_bt_call1 into
    // viewsBottom[3], so unbind() can later find every view given a listener here.
    for (int i = 0; i < bottom.length; i++) {
      viewsBottom[i] = Utils.findRequiredView(source, bottom[i], "method 'onViewClicked'");
      viewsBottom[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    target.autherTvTitle = Utils.findRequiredViewAsType(source, R.id.auther_tv_title, "field 'autherTvTitle'", TextView.class);
    target.autherPfl = Utils.findRequiredViewAsType(source, R.id.auther_pfl, "field 'autherPfl'", PtrClassicFrameLayout.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.autherLv = Utils.findRequiredViewAsType(source, R.id.auther_lv, "field 'autherLv'", ListenListView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the fields below are cleared through a reference this method
    // holds itself.
    T target = this.target;
    super.unbind();

    target.autherBtBack = null;
    target.autherBtShare = null;
    target.autherTvTitle = null;
    target.autherPfl = null;
    target.bg = null;
    target.autherLv = null;

    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtShare.setOnClickListener(null);
    viewBtShare = null;
    // Every slot is filled once the constructor loop finishes; a second unbind() would find them
    // null, so this runs once per binding.
    for (int i = 0; i < viewsBottom.length; i++) {
      viewsBottom[i].setOnClickListener(null);
      viewsBottom[i] = null;
    }
  }
}
