/*
 * Binds the ActFragment target's banner, four image buttons, list, web view and linear layout from
 * the source view in its constructor. The four buttons share one debounced listener that forwards
 * the tapped view to target.onViewClicked. unbind undoes all of this once: it clears the target's
 * fields, removes the listeners and drops the target, and a second call throws.
 */
package com.hf.ccwjbao.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.banner.XBanner;

public class ActFragment_ViewBinding<T extends ActFragment> implements Unbinder {
  protected T target;

  /**
   * The four view fields hold the clicked views so that unbind can remove their listeners.
   */
  private View view2131823303;

  private View view2131823305;

  private View view2131823306;

  private View view2131823309;

  /**
   * Must run on the UI thread. Each required lookup throws if its id is absent or the view has
   * another class, and the quoted text names the field in that error.
   */
  @UiThread
  public ActFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", ImageView.class);
    view2131823303 = view;
    // Debounced, so rapid repeat taps are ignored. The tapped view is passed on so onViewClicked
    // can tell the four buttons apart.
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
    view = Utils.findRequiredView(source, R.id.bt4, "field 'bt4' and method 'onViewClicked'");
    target.bt4 = Utils.castView(view, R.id.bt4, "field 'bt4'", ImageView.class);
    view2131823306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt5, "field 'bt5' and method 'onViewClicked'");
    target.bt5 = Utils.castView(view, R.id.bt5, "field 'bt5'", ImageView.class);
    view2131823309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListViewForScrollView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.bt2 = null;
    target.bt3 = null;
    target.bt4 = null;
    target.bt5 = null;
    target.list = null;
    target.web = null;
    target.ll = null;

    // Removing the listeners drops their references to the target, since each anonymous listener
    // captures it.
    view2131823303.setOnClickListener(null);
    view2131823303 = null;
    view2131823305.setOnClickListener(null);
    view2131823305 = null;
    view2131823306.setOnClickListener(null);
    view2131823306 = null;
    view2131823309.setOnClickListener(null);
    view2131823309 = null;

    // Setting target to null marks the binding as cleared for the guard above.
    this.target = null;
  }
}
