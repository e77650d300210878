/*
 * Links the comment screen's fields to views found by id in the given source view, and sends the
 * post button's clicks to onViewClicked. unbind undoes this: it clears every bound field and
 * removes the click listener, so the activity's views are no longer held once unbinding is done.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListenListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllArticleCommentActivity_ViewBinding<T extends AllArticleCommentActivity> extends BaseActivity_ViewBinding<T> {
  private View allarticlecommentsBtComView;

  @UiThread
  public AllArticleCommentActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.allarticlecommentsLv = Utils.findRequiredViewAsType(source, R.id.allarticlecomments_lv, "field 'allarticlecommentsLv'", ListenListView.class);
    target.allarticlecommentsPfl = Utils.findRequiredViewAsType(source, R.id.allarticlecomments_pfl, "field 'allarticlecommentsPfl'", PtrClassicFrameLayout.class);
    target.allarticlecommentsEdCom = Utils.findRequiredViewAsType(source, R.id.allarticlecomments_ed_com, "field 'allarticlecommentsEdCom'", EditText.class);
    View view;
    // Found untyped first so the same view can be cast into the field and also kept for removing
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.allarticlecomments_bt_com, "field 'allarticlecommentsBtCom' and method 'onViewClicked'");
    target.allarticlecommentsBtCom = Utils.castView(view, R.id.allarticlecomments_bt_com, "field 'allarticlecommentsBtCom'", TextView.class);
    allarticlecommentsBtComView = view;
    // DebouncingOnClickListener drops a second click that arrives before the previous one has been
    // handled, so a quick double tap posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so the fields below can still be
    // cleared through it.
    T target = this.target;
    super.unbind();

    target.allarticlecommentsLv = null;
    target.allarticlecommentsPfl = null;
    target.allarticlecommentsEdCom = null;
    target.allarticlecommentsBtCom = null;
    target.parent = null;

    allarticlecommentsBtComView.setOnClickListener(null);
    allarticlecommentsBtComView = null;
  }
}
