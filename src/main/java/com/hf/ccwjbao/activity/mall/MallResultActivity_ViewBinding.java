/*
 * Wires MallResultActivity's view fields and click handling to an inflated layout in ButterKnife's
 * binding style. The constructor looks up each required view by id under source, casts it to the
 * field's declared type and stores it on target. Thirteen of those views also get a click listener
 * that forwards to target.onViewClicked, so that one method must tell them apart by view id. Each
 * clickable view is also kept in a private field here, because unbind() needs it to detach the
 * listener after the target's own fields have been nulled. The constructor must finish before the
 * activity uses these fields.
 */
package com.hf.ccwjbao.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * T is bounded by MallResultActivity, so target gives direct access to that class's view fields,
 * and a subclass of the activity can be bound with the same code.
 */
public class MallResultActivity_ViewBinding<T extends MallResultActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Each of these thirteen fields holds a view that received a click listener; they exist so
     * unbind() can call setOnClickListener(null) on the same view objects. Views without a
     * listener need no such field because nothing has to be detached from them.
     */
    private View btBackView;
    private View btMenuView;
    private View mallmenuBtMenu1View;
    private View mallmenuBtMenu2View;
    private View mallmenuBtMenu3View;
    private View mallmenuBtMenu4View;
    private View itemmenuBt1View;
    private View itemmenuBt2View;
    private View itemmenuBt3View;
    private View itemmenuBgView;
    private View menubgView;
    private View bt1View;
    private View bt2View;

    @UiThread
    public MallResultActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so whatever it assigns on target is in place before the
        // fields below are set.
        super(target, source);

        // Scratch variable reused for every clickable view: each one is looked up once into it,
        // then stored on target, in a private field and given its listener.
        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent under source, so a layout missing any of these ids fails at bind time rather than
        // with a later NullPointerException.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field description
        // if the layout declares a different widget type for this id.
        target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageView.class);
        btBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while the previous
        // one is still being handled; the guard is shared by every instance, so two of these
        // controls tapped at once reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so onViewClicked has to branch on
                // its id to know which control fired.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does lookup and cast in one call for views that need no listener;
        // it fails the same way on a missing id or a wrong type.
        target.mallsearchEdSearch = Utils.findRequiredViewAsType(source, R.id.mallsearch_ed_search, "field 'mallsearchEdSearch'", TextView.class);
        target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tvMsg1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_menu, "field 'btMenu' and method 'onViewClicked'");
        target.btMenu = Utils.castView(view, R.id.bt_menu, "field 'btMenu'", RelativeLayout.class);
        btMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mallmenuTvMenu1 = Utils.findRequiredViewAsType(source, R.id.mallmenu_tv_menu1, "field 'mallmenuTvMenu1'", TextView.class);
        target.mallmenuIvMenu1 = Utils.findRequiredViewAsType(source, R.id.mallmenu_iv_menu1, "field 'mallmenuIvMenu1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mallmenu_bt_menu1, "field 'mallmenuBtMenu1' and method 'onViewClicked'");
        target.mallmenuBtMenu1 = Utils.castView(view, R.id.mallmenu_bt_menu1, "field 'mallmenuBtMenu1'", LinearLayout.class);
        mallmenuBtMenu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mallmenuTvMenu2 = Utils.findRequiredViewAsType(source, R.id.mallmenu_tv_menu2, "field 'mallmenuTvMenu2'", TextView.class);
        target.mallmenuIvMenu2 = Utils.findRequiredViewAsType(source, R.id.mallmenu_iv_menu2, "field 'mallmenuIvMenu2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mallmenu_bt_menu2, "field 'mallmenuBtMenu2' and method 'onViewClicked'");
        target.mallmenuBtMenu2 = Utils.castView(view, R.id.mallmenu_bt_menu2, "field 'mallmenuBtMenu2'", LinearLayout.class);
        mallmenuBtMenu2View = view;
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
        mallmenuBtMenu3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fourth menu entry binds only its icon and button; no text view is looked up for it.
        target.mallmenuIvMenu4 = Utils.findRequiredViewAsType(source, R.id.mallmenu_iv_menu4, "field 'mallmenuIvMenu4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mallmenu_bt_menu4, "field 'mallmenuBtMenu4' and method 'onViewClicked'");
        target.mallmenuBtMenu4 = Utils.castView(view, R.id.mallmenu_bt_menu4, "field 'mallmenuBtMenu4'", LinearLayout.class);
        mallmenuBtMenu4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mallmenuLl = Utils.findRequiredViewAsType(source, R.id.mallmenu_ll, "field 'mallmenuLl'", LinearLayout.class);
        target.mallresultRv = Utils.findRequiredViewAsType(source, R.id.mallresult_rv, "field 'mallresultRv'", RecyclerView.class);
        // The cast fails at bind time unless the view with this id is a PtrClassicFrameLayout or a
        // subclass of it.
        target.mallresultPfl = Utils.findRequiredViewAsType(source, R.id.mallresult_pfl, "field 'mallresultPfl'", PtrClassicFrameLayout.class);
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
        view = Utils.findRequiredView(source, R.id.itemmenu_bg, "field 'itemmenuBg' and method 'onViewClicked'");
        // itemmenuBg and menubg stay typed as plain View, so no cast is needed; they are still
        // clickable and forward to onViewClicked like the buttons.
        target.itemmenuBg = view;
        itemmenuBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menubg, "field 'menubg' and method 'onViewClicked'");
        target.menubg = view;
        menubgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
        target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", LinearLayout.class);
        bt1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
        target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", LinearLayout.class);
        bt2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
        target.mallitemmenuLlMenu = Utils.findRequiredViewAsType(source, R.id.mallitemmenu_ll_menu, "field 'mallitemmenuLlMenu'", LinearLayout.class);
        // vSb is also bound as a plain View, but without a click listener.
        target.vSb = Utils.findRequiredView(source, R.id.v_sb, "field 'vSb'");
        target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    }

    /**
     * Releases every reference taken in the constructor: first the target's fields, then the
     * listeners on the clickable views, so neither the activity nor the views keep the other
     * reachable after the views are discarded.
     */
    @Override
    public void unbind() {
        // target is copied into a local before super.unbind() so the fields below can still be
        // cleared whatever the base class does with this.target.
        T target = this.target;
        super.unbind();

        // Once nulled, any later use of these fields in the activity throws NullPointerException,
        // so activity code must not touch the views after unbind().
        target.btBack = null;
        target.mallsearchEdSearch = null;
        target.tvMsg1 = null;
        target.btMenu = null;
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
        target.mallresultRv = null;
        target.mallresultPfl = null;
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
        target.menubg = null;
        target.tvMsg2 = null;
        target.bt1 = null;
        target.bt2 = null;
        target.rlMenu = null;
        target.mallitemmenuLlMenu = null;
        target.vSb = null;
        target.llSb = null;

        // Listeners are detached through the private references because the target fields were
        // already nulled above; each anonymous listener holds target, so leaving it attached would
        // keep the activity reachable from the view.
        btBackView.setOnClickListener(null);
        btBackView = null;
        btMenuView.setOnClickListener(null);
        btMenuView = null;
        mallmenuBtMenu1View.setOnClickListener(null);
        mallmenuBtMenu1View = null;
        mallmenuBtMenu2View.setOnClickListener(null);
        mallmenuBtMenu2View = null;
        mallmenuBtMenu3View.setOnClickListener(null);
        mallmenuBtMenu3View = null;
        mallmenuBtMenu4View.setOnClickListener(null);
        mallmenuBtMenu4View = null;
        itemmenuBt1View.setOnClickListener(null);
        itemmenuBt1View = null;
        itemmenuBt2View.setOnClickListener(null);
        itemmenuBt2View = null;
        itemmenuBt3View.setOnClickListener(null);
        itemmenuBt3View = null;
        itemmenuBgView.setOnClickListener(null);
        itemmenuBgView = null;
        menubgView.setOnClickListener(null);
        menubgView = null;
        bt1View.setOnClickListener(null);
        bt1View = null;
        bt2View.setOnClickListener(null);
        bt2View = null;
    }
}
