/*
 * Binds the views of the collected-post detail screen to the fields of a
 * MyCollectPostsDetailActivity and wires seven of them to that activity's click handler. The
 * constructor looks up each view by id in the source view, checks its type and stores it on the
 * target. It also keeps the clickable ones in its own fields. unbind() later clears every target
 * field and detaches each listener, so the activity no longer holds views after it is released.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.hf.ccwjbao.widget.MyPicLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter lets a subclass of the activity reuse this binding, since every assignment
 * goes through T.
 */
public class MyCollectPostsDetailActivity_ViewBinding<T extends MyCollectPostsDetailActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * These seven fields hold the clickable views. unbind() can then reach them to remove their
     * listeners after the target's own fields have been set to null.
     */
    private View view2131821734;
    private View view2131821742;
    private View view2131821748;
    private View view2131821751;
    private View view2131821754;
    private View view2131821738;
    private View view2131821745;

    /**
     * Runs in the same order as the layout ids below, and fails fast: any id missing from source,
     * or bound to the wrong widget type, throws before later fields are set.
     */
    @UiThread
    public MyCollectPostsDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The description string is used only in the exception message when the id is absent,
        // naming both the field and the method that expected it.
        view = Utils.findRequiredView(source, R.id.mcpda_iv_head, "field 'mcpdaIvHead' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView, so a layout change to another
        // widget type fails here rather than at first use.
        target.mcpdaIvHead = Utils.castView(view, R.id.mcpda_iv_head, "field 'mcpdaIvHead'", ImageView.class);
        view2131821734 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners forward to the same onViewClicked, passing the tapped view,
                // so the activity gets one entry point that receives the clicked view.
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field, with no click handling, are looked up and type-checked in
        // one call and are not kept in this class.
        target.mcpdaIvV = Utils.findRequiredViewAsType(source, R.id.mcpda_iv_v, "field 'mcpdaIvV'", ImageView.class);
        target.mcpdaTvName = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_name, "field 'mcpdaTvName'", TextView.class);
        target.mcpdaTvTag = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_tag, "field 'mcpdaTvTag'", TextView.class);
        target.mcpdaTvContent = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_content, "field 'mcpdaTvContent'", TextView.class);
        target.mcpdaTvPrice = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_price, "field 'mcpdaTvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mcpda_iv_img, "field 'mcpdaIvImg' and method 'onViewClicked'");
        target.mcpdaIvImg = Utils.castView(view, R.id.mcpda_iv_img, "field 'mcpdaIvImg'", ImageView.class);
        view2131821742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mcpdaIvIsvideo = Utils.findRequiredViewAsType(source, R.id.mcpda_iv_isvideo, "field 'mcpdaIvIsvideo'", ImageView.class);
        target.mcpdaRl = Utils.findRequiredViewAsType(source, R.id.mcpda_rl, "field 'mcpdaRl'", RelativeLayout.class);
        target.mcpdaTvLoc = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_loc, "field 'mcpdaTvLoc'", TextView.class);
        target.mcpdaTvTimedisviews = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_timedisviews, "field 'mcpdaTvTimedisviews'", TextView.class);
        target.mcpdaCbZan = Utils.findRequiredViewAsType(source, R.id.mcpda_cb_zan, "field 'mcpdaCbZan'", CheckBox.class);
        target.mcpdaTvZan = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_zan, "field 'mcpdaTvZan'", TextView.class);
        // The like button is bound as a LinearLayout, not as the mcpdaCbZan CheckBox above it, so
        // taps on the whole row reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.mcpda_bt_zan, "field 'mcpdaBtZan' and method 'onViewClicked'");
        target.mcpdaBtZan = Utils.castView(view, R.id.mcpda_bt_zan, "field 'mcpdaBtZan'", LinearLayout.class);
        view2131821748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mcpdaIvComment = Utils.findRequiredViewAsType(source, R.id.mcpda_iv_comment, "field 'mcpdaIvComment'", ImageView.class);
        target.mcpdaTvComment = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_comment, "field 'mcpdaTvComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mcpda_bt_comment, "field 'mcpdaBtComment' and method 'onViewClicked'");
        target.mcpdaBtComment = Utils.castView(view, R.id.mcpda_bt_comment, "field 'mcpdaBtComment'", LinearLayout.class);
        view2131821751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mcpda_bt_im, "field 'mcpdaBtIm' and method 'onViewClicked'");
        target.mcpdaBtIm = Utils.castView(view, R.id.mcpda_bt_im, "field 'mcpdaBtIm'", LinearLayout.class);
        view2131821754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mcpdaTvCommentnum = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_commentnum, "field 'mcpdaTvCommentnum'", TextView.class);
        target.mcpdaLv = Utils.findRequiredViewAsType(source, R.id.mcpda_lv, "field 'mcpdaLv'", ListViewForScrollView.class);
        // Unlike the LinearLayout buttons around it, the menu button is an ImageView, and castView
        // checks against that class.
        view = Utils.findRequiredView(source, R.id.mcpda_bt_menu, "field 'mcpdaBtMenu' and method 'onViewClicked'");
        target.mcpdaBtMenu = Utils.castView(view, R.id.mcpda_bt_menu, "field 'mcpdaBtMenu'", ImageView.class);
        view2131821738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mcpdaPfl = Utils.findRequiredViewAsType(source, R.id.mcpda_pfl, "field 'mcpdaPfl'", PtrClassicFrameLayout.class);
        target.mcpdaSv = Utils.findRequiredViewAsType(source, R.id.mcpda_sv, "field 'mcpdaSv'", ScrollView.class);
        // The field named parent is bound to the id R.id.parent; it is not the view's layout
        // parent.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mcpda_bt_shop, "field 'mcpdaBtShop' and method 'onViewClicked'");
        target.mcpdaBtShop = Utils.castView(view, R.id.mcpda_bt_shop, "field 'mcpdaBtShop'", LinearLayout.class);
        view2131821745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last lookup. If it throws, the fields and listeners set above stay in place, because
        // no rollback happens.
        target.mcpdaMpl = Utils.findRequiredViewAsType(source, R.id.mcpda_mpl, "field 'mcpdaMpl'", MyPicLayout.class);
    }

    /**
     * Must run at most once: the second half dereferences the stored views, which are null after
     * the first call.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind(), so the clearing below does not
        // depend on the inherited field after the base class has run.
        T target = this.target;
        super.unbind();

        // Nulling each field drops the activity's references to views from this layout.
        target.mcpdaIvHead = null;
        target.mcpdaIvV = null;
        target.mcpdaTvName = null;
        target.mcpdaTvTag = null;
        target.mcpdaTvContent = null;
        target.mcpdaTvPrice = null;
        target.mcpdaIvImg = null;
        target.mcpdaIvIsvideo = null;
        target.mcpdaRl = null;
        target.mcpdaTvLoc = null;
        target.mcpdaTvTimedisviews = null;
        target.mcpdaCbZan = null;
        target.mcpdaTvZan = null;
        target.mcpdaBtZan = null;
        target.mcpdaIvComment = null;
        target.mcpdaTvComment = null;
        target.mcpdaBtComment = null;
        target.mcpdaBtIm = null;
        target.mcpdaTvCommentnum = null;
        target.mcpdaLv = null;
        target.mcpdaBtMenu = null;
        target.mcpdaPfl = null;
        target.mcpdaSv = null;
        target.parent = null;
        target.mcpdaBtShop = null;
        target.mcpdaMpl = null;

        // Listeners are cleared on the views themselves, since each listener's inner class
        // captures target and would otherwise keep the activity reachable from the view tree.
        view2131821734.setOnClickListener(null);
        view2131821734 = null;
        view2131821742.setOnClickListener(null);
        view2131821742 = null;
        view2131821748.setOnClickListener(null);
        view2131821748 = null;
        view2131821751.setOnClickListener(null);
        view2131821751 = null;
        view2131821754.setOnClickListener(null);
        view2131821754 = null;
        view2131821738.setOnClickListener(null);
        view2131821738 = null;
        view2131821745.setOnClickListener(null);
        view2131821745 = null;
    }
}
