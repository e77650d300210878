/*
 * Fills AuthorInfoActivity's fields with edit texts, text views, images and a parent layout found
 * under the source root. It routes clicks from five views to the single onViewClicked, which has
 * to tell them apart by view id. The head image is both a field and a click target, so it is
 * looked up once and cast. The four buttons get no field and are held only in the view fields
 * here. unbind undoes both halves: it nulls every field it set, then detaches and drops each
 * stored click view in the order the constructor bound them.
 */
package com.hf.ccwjbao.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class AuthorInfoActivity_ViewBinding<T extends AuthorInfoActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131823325;

  private View view2131823326;

  private View view2131823327;

  private View view2131823328;

  private View view2131823329;

  @UiThread
  public AuthorInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A single lookup serves both the field and the listener, so the field and the click source
    // are the same instance.
    view = Utils.findRequiredView(source, R.id.authorinfo_iv_head, "field 'authorinfoIvHead' and method 'onViewClicked'");
    target.authorinfoIvHead = Utils.castView(view, R.id.authorinfo_iv_head, "field 'authorinfoIvHead'", ImageView.class);
    view2131823325 = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // re-enabled it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authorinfoEdNick = Utils.findRequiredViewAsType(source, R.id.authorinfo_ed_nick, "field 'authorinfoEdNick'", EditText.class);
    target.authorinfoTvBirth = Utils.findRequiredViewAsType(source, R.id.authorinfo_tv_birth, "field 'authorinfoTvBirth'", TextView.class);
    // The two images are only fields; clicks for them come from the separate authorinfo_bt_nan and
    // authorinfo_bt_nv views bound below.
    target.authorinfoIvNan = Utils.findRequiredViewAsType(source, R.id.authorinfo_iv_nan, "field 'authorinfoIvNan'", ImageView.class);
    target.authorinfoIvNv = Utils.findRequiredViewAsType(source, R.id.authorinfo_iv_nv, "field 'authorinfoIvNv'", ImageView.class);
    target.authorinfoEdPs = Utils.findRequiredViewAsType(source, R.id.authorinfo_ed_ps, "field 'authorinfoEdPs'", EditText.class);
    target.authorinfoEdYear = Utils.findRequiredViewAsType(source, R.id.authorinfo_ed_year, "field 'authorinfoEdYear'", EditText.class);
    target.authorinfoTvCity = Utils.findRequiredViewAsType(source, R.id.authorinfo_tv_city, "field 'authorinfoTvCity'", TextView.class);
    target.authorinfoEdPrice1 = Utils.findRequiredViewAsType(source, R.id.authorinfo_ed_price1, "field 'authorinfoEdPrice1'", EditText.class);
    target.authorinfoEdPrice2 = Utils.findRequiredViewAsType(source, R.id.authorinfo_ed_price2, "field 'authorinfoEdPrice2'", EditText.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // A click-only view: the description names just the method, and the stored view field is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.authorinfo_bt_nan, "method 'onViewClicked'");
    view2131823326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authorinfo_bt_nv, "method 'onViewClicked'");
    view2131823327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authorinfo_bt_city, "method 'onViewClicked'");
    view2131823328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authorinfo_bt_birth, "method 'onViewClicked'");
    view2131823329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields below can still be
    // cleared.
    T target = this.target;
    super.unbind();

    target.authorinfoIvHead = null;
    target.authorinfoEdNick = null;
    target.authorinfoTvBirth = null;
    target.authorinfoIvNan = null;
    target.authorinfoIvNv = null;
    target.authorinfoEdPs = null;
    target.authorinfoEdYear = null;
    target.authorinfoTvCity = null;
    target.authorinfoEdPrice1 = null;
    target.authorinfoEdPrice2 = null;
    target.parent = null;

    // Each stored view loses its listener before its reference is dropped, so later clicks cannot
    // reach the unbound activity.
    view2131823325.setOnClickListener(null);
    view2131823325 = null;
    view2131823326.setOnClickListener(null);
    view2131823326 = null;
    view2131823327.setOnClickListener(null);
    view2131823327 = null;
    view2131823328.setOnClickListener(null);
    view2131823328 = null;
    view2131823329.setOnClickListener(null);
    view2131823329 = null;
  }
}
