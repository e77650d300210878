/*
 * Binds the views of the MyPushPostsDetailActivity layout to that activity's fields and sends
 * clicks on seven of them to its single onViewClicked method. The constructor runs on the UI
 * thread after the base binding has done its own work. unbind undoes it: it clears every activity
 * field, then detaches the listeners. The seven clickable views are also kept in fields here,
 * because unbind still needs them after the activity's own fields have been cleared.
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

public class MyPushPostsDetailActivity_ViewBinding<T extends MyPushPostsDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind can detach the click listener; the six View fields below follow the same
   * pattern, one per clickable view.
   */
  private View viewMcpdaIvHead;

  private View viewMcpdaIvImg;

  private View viewMcpdaBtZan;

  private View viewMcpdaBtComment;

  private View viewMcpdaBtIm;

  private View viewMcpdaBtMenu;

  private View viewMcpdaBtShop;

  /**
   * Every lookup is required. If an id is missing from source, or its view is not of the field's
   * class, the lookup throws and binding stops there, leaving all later fields unset.
   */
  @UiThread
  public MyPushPostsDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both bindings that depended on it.
    view = Utils.findRequiredView(source, R.id.mcpda_iv_head, "field 'mcpdaIvHead' and method 'onViewClicked'");
    target.mcpdaIvHead = Utils.castView(view, R.id.mcpda_iv_head, "field 'mcpdaIvHead'", ImageView.class);
    viewMcpdaIvHead = view;
    // All clickable views share one handler, and the activity tells them apart by p0's id.
    // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable posted to
    // the main thread has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only get a checked lookup: no listener, and no copy is kept here.
    target.mcpdaIvV = Utils.findRequiredViewAsType(source, R.id.mcpda_iv_v, "field 'mcpdaIvV'", ImageView.class);
    target.mcpdaTvName = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_name, "field 'mcpdaTvName'", TextView.class);
    target.mcpdaTvTag = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_tag, "field 'mcpdaTvTag'", TextView.class);
    target.mcpdaTvContent = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_content, "field 'mcpdaTvContent'", TextView.class);
    target.mcpdaTvPrice = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_price, "field 'mcpdaTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mcpda_iv_img, "field 'mcpdaIvImg' and method 'onViewClicked'");
    target.mcpdaIvImg = Utils.castView(view, R.id.mcpda_iv_img, "field 'mcpdaIvImg'", ImageView.class);
    viewMcpdaIvImg = view;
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
    // The check box gets no listener of its own; of the like views, only mcpdaBtZan is wired to
    // onViewClicked.
    target.mcpdaCbZan = Utils.findRequiredViewAsType(source, R.id.mcpda_cb_zan, "field 'mcpdaCbZan'", CheckBox.class);
    target.mcpdaTvZan = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_zan, "field 'mcpdaTvZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mcpda_bt_zan, "field 'mcpdaBtZan' and method 'onViewClicked'");
    target.mcpdaBtZan = Utils.castView(view, R.id.mcpda_bt_zan, "field 'mcpdaBtZan'", LinearLayout.class);
    viewMcpdaBtZan = view;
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
    viewMcpdaBtComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcpda_bt_im, "field 'mcpdaBtIm' and method 'onViewClicked'");
    target.mcpdaBtIm = Utils.castView(view, R.id.mcpda_bt_im, "field 'mcpdaBtIm'", LinearLayout.class);
    viewMcpdaBtIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mcpdaTvCommentnum = Utils.findRequiredViewAsType(source, R.id.mcpda_tv_commentnum, "field 'mcpdaTvCommentnum'", TextView.class);
    // The view is cast to the custom ListViewForScrollView class, so a plain ListView under this
    // id fails the check and throws.
    target.mcpdaLv = Utils.findRequiredViewAsType(source, R.id.mcpda_lv, "field 'mcpdaLv'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.mcpda_bt_menu, "field 'mcpdaBtMenu' and method 'onViewClicked'");
    target.mcpdaBtMenu = Utils.castView(view, R.id.mcpda_bt_menu, "field 'mcpdaBtMenu'", ImageView.class);
    viewMcpdaBtMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mcpdaPfl = Utils.findRequiredViewAsType(source, R.id.mcpda_pfl, "field 'mcpdaPfl'", PtrClassicFrameLayout.class);
    target.mcpdaSv = Utils.findRequiredViewAsType(source, R.id.mcpda_sv, "field 'mcpdaSv'", ScrollView.class);
    // This field is named parent and is looked up by R.id.parent, not an mcpda id.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mcpda_bt_shop, "field 'mcpdaBtShop' and method 'onViewClicked'");
    target.mcpdaBtShop = Utils.castView(view, R.id.mcpda_bt_shop, "field 'mcpdaBtShop'", LinearLayout.class);
    viewMcpdaBtShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mcpdaMpl = Utils.findRequiredViewAsType(source, R.id.mcpda_mpl, "field 'mcpdaMpl'", MyPicLayout.class);
  }

  /**
   * The activity's fields are cleared first, then each stored listener is detached. Call this only
   * once: a second call reaches the already-null view fields and throws NullPointerException.
   */
  @Override
  public void unbind() {
    // target is copied before super.unbind, so this method keeps its reference to the activity
    // whatever the superclass does with its own field.
    T target = this.target;
    super.unbind();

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

    // The anonymous listener holds target, so it is detached here; a view that outlived the
    // activity would otherwise keep the activity reachable.
    viewMcpdaIvHead.setOnClickListener(null);
    viewMcpdaIvHead = null;
    viewMcpdaIvImg.setOnClickListener(null);
    viewMcpdaIvImg = null;
    viewMcpdaBtZan.setOnClickListener(null);
    viewMcpdaBtZan = null;
    viewMcpdaBtComment.setOnClickListener(null);
    viewMcpdaBtComment = null;
    viewMcpdaBtIm.setOnClickListener(null);
    viewMcpdaBtIm = null;
    viewMcpdaBtMenu.setOnClickListener(null);
    viewMcpdaBtMenu = null;
    viewMcpdaBtShop.setOnClickListener(null);
    viewMcpdaBtShop = null;
  }
}
