/*
 * Plays a looping video over its cover image and, when an "info" bundle with a thumbnail's screen
 * rectangle (l, t, w, h) is passed, animates the player from that rectangle to full size on entry
 * and back into it on exit. initView() sizes the frame from the "bili" ratio, shows the cover
 * until the player is prepared, and hooks a one-shot pre-draw listener for the entry animation.
 * onBackPressed() runs the reverse animation and finishes only when it ends, with isExiting
 * blocking repeat presses. Without "info" the screen opens and closes normally.
 */
package com.hf.ccwjbao.activity.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.utils.GlideImgManager;

/**
 * 视频播放：从列表里的封面位置（"info"：l、t、w、h）放大进入，退出时缩回
 */
public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.videoplay_fl)
    FrameLayout videoplayFl;
    @BindView(R.id.videoplay_vv)
    VideoView videoplayVv;
    @BindView(R.id.videoplay_iv)
    ImageView videoplayIv;

    /**
     * Duration in ms of both the entry and exit animations.
     */
    private static final int ANI = 300;
    private Bundle info;
    /**
     * Set once exit starts so repeated back presses or taps do not restart the shrink animation.
     */
    private boolean isExiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_videoplay);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        String video = getIntent().getStringExtra("video");
        String img = getIntent().getStringExtra("img");
        // Height-to-width ratio of the video; 0 when the extra is absent, which leaves the layout
        // size unchanged.
        float bili = getIntent().getFloatExtra("bili", 0);
        info = getIntent().getBundleExtra("info");

        // 宽度撑满屏幕，高度按视频宽高比
        if (bili > 0) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoplayFl.getLayoutParams();
            lp.width = ScreenUtils.getScreenWidth();
            // Example: screen width 1080 and bili 0.5625 give height 607, since the cast truncates
            // 607.5.
            lp.height = (int) (ScreenUtils.getScreenWidth() * bili);
            videoplayFl.setLayoutParams(lp);
        }

        GlideImgManager.loadImage(this, img, videoplayIv);
        videoplayVv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                // The cover stays visible until playback can start, then hides so the video shows
                // through.
                videoplayIv.setVisibility(View.GONE);
                videoplayVv.start();
            }
        });
        videoplayVv.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast("视频无法播放");
                // Returning true marks the error handled, so VideoView shows no dialog of its own;
                // only the toast appears.
                return true;
            }
        });
        videoplayVv.setVideoPath(video);

        if (info != null) {
            videoplayFl.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the entry animation runs once; by pre-draw the frame has
                    // its size, so the scale divisions below have nonzero widths and heights.
                    videoplayFl.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The frame is snapped into the thumbnail rectangle before its first draw,
                    // then animated back to identity scale and zero offset.
                    toThumb();
                    videoplayFl.animate().setDuration(ANI)
                            .scaleX(1).scaleY(1).translationX(0).translationY(0)
                            .setListener(null);
                    return true;
                }
            });
        }
    }

    /**
     * 把播放区域摆到封面在列表里的位置和大小
     */
    private void toThumb() {
        // Pivot 0,0 scales about the top-left corner, so translation alone moves that corner onto
        // the thumbnail. Example: frame 1080 wide at (0, 300) and thumbnail w 360 at l 40, t 500
        // give scaleX 0.333, translationX 40 and translationY 200.
        int[] location = new int[2];
        videoplayFl.getLocationOnScreen(location);
        videoplayFl.setPivotX(0);
        videoplayFl.setPivotY(0);
        videoplayFl.setScaleX((float) info.getInt("w") / videoplayFl.getWidth());
        videoplayFl.setScaleY((float) info.getInt("h") / videoplayFl.getHeight());
        videoplayFl.setTranslationX(info.getInt("l") - location[0]);
        videoplayFl.setTranslationY(info.getInt("t") - location[1]);
    }

    @OnClick(R.id.videoplay_fl)
    public void onViewClicked() {
        // Tapping the player follows the same path as the back key, including the exit animation.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Without a thumbnail rectangle there is nothing to shrink into, so the default back
        // handling applies.
        if (info == null) {
            super.onBackPressed();
            return;
        }
        if (isExiting) {
            return;
        }
        isExiting = true;
        // Pauses so the video is not playing while it shrinks.
        videoplayVv.pause();
        int[] location = new int[2];
        videoplayFl.getLocationOnScreen(location);
        videoplayFl.setPivotX(0);
        videoplayFl.setPivotY(0);
        // Same calculation as toThumb(), animated instead of applied at once.
        videoplayFl.animate().setDuration(ANI)
                .scaleX((float) info.getInt("w") / videoplayFl.getWidth())
                .scaleY((float) info.getInt("h") / videoplayFl.getHeight())
                .translationX(info.getInt("l") - location[0])
                .translationY(info.getInt("t") - location[1])
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Finishing only after the animation ends lets the shrink finish on
                        // screen; overridePendingTransition(0, 0) then suppresses the window exit
                        // animation so the shrink is the only visible transition.
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps playback from continuing while the screen is not in front.
        videoplayVv.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen goes away.
        videoplayVv.stopPlayback();
    }
}
