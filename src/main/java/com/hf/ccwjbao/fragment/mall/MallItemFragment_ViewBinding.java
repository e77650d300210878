/*
 * Connects a mall item fragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also attaches a debounced click listener
 * to eight of those views, and each listener forwards to the fragment's single onViewClicked(View)
 * handler. The clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after it has nulled the fragment's fields. Construction must come before the
 * fragment touches any bound field, and a second unbind throws.
 */
package com.hf.ccwjbao.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MallItemFragment_ViewBinding<T extends MallItemFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are saved here rather than read back from the fragment, because unbind
   * clears the fragment's fields before it removes these listeners.
   */
  private View mallmenuBt1View;

  private View mallmenuBt2View;

  private View mallmenuBt3View;

  private View mallmenuBt4View;

  private View itemmenuBt1View;

  private View itemmenuBt2View;

  private View itemmenuBt3View;

  private View itemmenuBgView;

  @UiThread
  public MallItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is missing
    // from source or the view has the wrong type, so a layout mismatch shows up at bind time
    // instead of as a later null.
    target.mallitemRv = Utils.findRequiredViewAsType(source, R.id.mallitem_rv, "field 'mallitemRv'", RecyclerView.class);
    target.mallitemPfl = Utils.findRequiredViewAsType(source, R.id.mallitem_pfl, "field 'mallitemPfl'", PtrClassicFrameLayout.class);
    target.mallmenuTvMenu1 = Utils.findRequiredViewAsType(source, R.id.mallmenu_tv_menu1, "field 'mallmenuTvMenu1'", TextView.class);
    target.mallmenuIvMenu1 = Utils.findRequiredViewAsType(source, R.id.mallmenu_iv_menu1, "field 'mallmenuIvMenu1'", ImageView.class);
    // One local is reused for every clickable view. Each view is found untyped once, cast for the
    // fragment field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mallmenu_bt_menu1, "field 'mallmenuBtMenu1' and method 'onViewClicked'");
    target.mallmenuBtMenu1 = Utils.castView(view, R.id.mallmenu_bt_menu1, "field 'mallmenuBtMenu1'", LinearLayout.class);
    mallmenuBt1View = view;
    // The anonymous listener captures the final target and calls the fragment directly. Its
    // debouncing base class drops further clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button shares this handler, and the clicked view is the only thing passed, so the
        // fragment can tell buttons apart only by that view.
        target.onViewClicked(p0);
      }
    });
    target.mallmenuTvMenu2 = Utils.findRequiredViewAsType(source, R.id.mallmenu_tv_menu2, "field 'mallmenuTvMenu2'", TextView.class);
    target.mallmenuIvMenu2 = Utils.findRequiredViewAsType(source, R.id.mallmenu_iv_menu2, "field 'mallmenuIvMenu2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mallmenu_bt_menu2, "field 'mallmenuBtMenu2' and method 'onViewClicked'");
    target.mallmenuBtMenu2 = Utils.castView(view, R.id.mallmenu_bt_menu2, "field 'mallmenuBtMenu2'", LinearLayout.class);
    mallmenuBt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mallmenuTvMenu3 = Utils.findRequiredViewAsType(source, R.id.mallmenu_tv_menu3, "field 'mallmenuTvMenu3'", TextView.class);
    target.mallmenuIvMenu3 = Utils.findRequiredViewAsType(source, R.id.mallmenu_iv_menu3, "field 'mallmenuIvMenu3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mallmenu_bt_menu3, "field 'mallmenuBtMenu3' and method 'onViewClicked'");
    target.mallmenuBtMenu3 = Utils.castView(view, R.id.mallmenu_bt_menu3, "field 'mallmenuBtMenu3'", LinearLayout.class);
    mallmenuBt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth menu entry binds an image and a button but no text view, unlike entries one to
    // three.
    target.mallmenuIvMenu4 = Utils.findRequiredViewAsType(source, R.id.mallmenu_iv_menu4, "field 'mallmenuIvMenu4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mallmenu_bt_menu4, "field 'mallmenuBtMenu4' and method 'onViewClicked'");
    target.mallmenuBtMenu4 = Utils.castView(view, R.id.mallmenu_bt_menu4, "field 'mallmenuBtMenu4'", LinearLayout.class);
    mallmenuBt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mallmenuLl = Utils.findRequiredViewAsType(source, R.id.mallmenu_ll, "field 'mallmenuLl'", LinearLayout.class);
    target.itemmenuTv1 = Utils.findRequiredViewAsType(source, R.id.itemmenu_tv1, "field 'itemmenuTv1'", TextView.class);
    target.itemmenuIv1 = Utils.findRequiredViewAsType(source, R.id.itemmenu_iv1, "field 'itemmenuIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.itemmenu_bt1, "field 'itemmenuBt1' and method 'onViewClicked'");
    target.itemmenuBt1 = Utils.castView(view, R.id.itemmenu_bt1, "field 'itemmenuBt1'", LinearLayout.class);
    itemmenuBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemmenuTv2 = Utils.findRequiredViewAsType(source, R.id.itemmenu_tv2, "field 'itemmenuTv2'", TextView.class);
    target.itemmenuIv2 = Utils.findRequiredViewAsType(source, R.id.itemmenu_iv2, "field 'itemmenuIv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.itemmenu_bt2, "field 'itemmenuBt2' and method 'onViewClicked'");
    target.itemmenuBt2 = Utils.castView(view, R.id.itemmenu_bt2, "field 'itemmenuBt2'", LinearLayout.class);
    itemmenuBt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemmenuTv3 = Utils.findRequiredViewAsType(source, R.id.itemmenu_tv3, "field 'itemmenuTv3'", TextView.class);
    target.itemmenuIv3 = Utils.findRequiredViewAsType(source, R.id.itemmenu_iv3, "field 'itemmenuIv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.itemmenu_bt3, "field 'itemmenuBt3' and method 'onViewClicked'");
    target.itemmenuBt3 = Utils.castView(view, R.id.itemmenu_bt3, "field 'itemmenuBt3'", LinearLayout.class);
    itemmenuBt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemmenuBg is bound as a plain View with no cast, so any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.itemmenu_bg, "field 'itemmenuBg' and method 'onViewClicked'");
    target.itemmenuBg = view;
    itemmenuBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mallitemmenuLlMenu = Utils.findRequiredViewAsType(source, R.id.mallitemmenu_ll_menu, "field 'mallitemmenuLlMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to the view tree, so the views can be
    // collected while the fragment itself lives on.
    target.mallitemRv = null;
    target.mallitemPfl = null;
    target.mallmenuTvMenu1 = null;
    target.mallmenuIvMenu1 = null;
    target.mallmenuBtMenu1 = null;
    target.mallmenuTvMenu2 = null;
    target.mallmenuIvMenu2 = null;
    target.mallmenuBtMenu2 = null;
    target.mallmenuTvMenu3 = null;
    target.mallmenuIvMenu3 = null;
    target.mallmenuBtMenu3 = null;
    target.mallmenuIvMenu4 = null;
    target.mallmenuBtMenu4 = null;
    target.mallmenuLl = null;
    target.itemmenuTv1 = null;
    target.itemmenuIv1 = null;
    target.itemmenuBt1 = null;
    target.itemmenuTv2 = null;
    target.itemmenuIv2 = null;
    target.itemmenuBt2 = null;
    target.itemmenuTv3 = null;
    target.itemmenuIv3 = null;
    target.itemmenuBt3 = null;
    target.itemmenuBg = null;
    target.mallitemmenuLlMenu = null;

    // Listeners are removed from the saved views as well. They hold the target, so leaving them in
    // place would keep the fragment reachable from the views.
    mallmenuBt1View.setOnClickListener(null);
    mallmenuBt1View = null;
    mallmenuBt2View.setOnClickListener(null);
    mallmenuBt2View = null;
    mallmenuBt3View.setOnClickListener(null);
    mallmenuBt3View = null;
    mallmenuBt4View.setOnClickListener(null);
    mallmenuBt4View = null;
    itemmenuBt1View.setOnClickListener(null);
    itemmenuBt1View = null;
    itemmenuBt2View.setOnClickListener(null);
    itemmenuBt2View = null;
    itemmenuBt3View.setOnClickListener(null);
    itemmenuBt3View = null;
    itemmenuBgView.setOnClickListener(null);
    itemmenuBgView = null;

    this.target = null;
  }
}
