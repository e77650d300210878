/*
 * Binds the video screen's views into the activity: a frame layout that passes debounced clicks to
 * onViewClicked, a VideoView and an ImageView. The constructor must run after the layout is in
 * source. unbind reverses the binding by clearing the fields and the click listener.
 */
package com.hf.ccwjbao.activity.video;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept apart from target.videoplayFl so that unbind can still reach the view and detach its
   * listener after that field is nulled.
   */
  private View videoplayFlView;

  @UiThread
  public VideoPlayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.videoplay_fl, "field 'videoplayFl' and method 'onViewClicked'");
    target.videoplayFl = Utils.castView(view, R.id.videoplay_fl, "field 'videoplayFl'", FrameLayout.class);
    videoplayFlView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.videoplayVv = Utils.findRequiredViewAsType(source, R.id.videoplay_vv, "field 'videoplayVv'", VideoView.class);
    target.videoplayIv = Utils.findRequiredViewAsType(source, R.id.videoplay_iv, "field 'videoplayIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.videoplayFl = null;
    target.videoplayVv = null;
    target.videoplayIv = null;

    // The anonymous listener holds target, so removing it lets the activity be released.
    videoplayFlView.setOnClickListener(null);
    videoplayFlView = null;
  }
}
