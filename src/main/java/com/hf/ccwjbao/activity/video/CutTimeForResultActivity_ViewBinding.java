/*
 * Binds CutTimeForResultActivity's video view, seek bar and time label, and binds the back and OK
 * buttons both as activity fields and as click targets that forward to onViewClicked(View) through
 * debounced listeners. The two buttons are also kept in the binding's own fields so unbind() can
 * remove their listeners before nulling everything. All five ids must exist in the inflated
 * layout, and unbind() may run only once.
 */
package com.hf.ccwjbao.activity.video;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class CutTimeForResultActivity_ViewBinding<T extends CutTimeForResultActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * References held only for unbind(), which needs them to detach the listeners even though the
   * activity's own fields are cleared first.
   */
  private View cuttimeBtBackView;
  private View cuttimeBtOkView;

  @UiThread
  public CutTimeForResultActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws if the id is missing or the widget is not of the declared class.
    target.cuttimeVv = Utils.findRequiredViewAsType(source, R.id.cuttime_vv, "field 'cuttimeVv'", VideoView.class);
    target.cuttimeSb = Utils.findRequiredViewAsType(source, R.id.cuttime_sb, "field 'cuttimeSb'", SeekBar.class);
    target.cuttimeTvTime = Utils.findRequiredViewAsType(source, R.id.cuttime_tv_time, "field 'cuttimeTvTime'", TextView.class);
    // The same view is fetched once and used for the field, the listener and the cleanup
    // reference.
    view = Utils.findRequiredView(source, R.id.cuttime_bt_back, "field 'cuttimeBtBack' and method 'onViewClicked'");
    target.cuttimeBtBack = Utils.castView(view, R.id.cuttime_bt_back, "field 'cuttimeBtBack'", ImageView.class);
    cuttimeBtBackView = view;
    // Both buttons share onViewClicked, which tells them apart by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cuttime_bt_ok, "field 'cuttimeBtOk' and method 'onViewClicked'");
    target.cuttimeBtOk = Utils.castView(view, R.id.cuttime_bt_ok, "field 'cuttimeBtOk'", TextView.class);
    cuttimeBtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below are cleared on the same activity.
    T target = this.target;

    super.unbind();

    target.cuttimeVv = null;
    target.cuttimeSb = null;
    target.cuttimeTvTime = null;
    target.cuttimeBtBack = null;
    target.cuttimeBtOk = null;

    // Removing the listeners drops the anonymous classes that hold the activity; these fields are
    // null afterwards, so a repeated unbind() would throw here.
    cuttimeBtBackView.setOnClickListener(null);
    cuttimeBtBackView = null;
    cuttimeBtOkView.setOnClickListener(null);
    cuttimeBtOkView = null;
  }
}
