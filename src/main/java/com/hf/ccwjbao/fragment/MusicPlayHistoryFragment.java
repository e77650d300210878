/*
 * Shows a panel listing up to 20 of the latest MusicDao entries over the current screen, and plays
 * an entry when its row is tapped. show() registers with EventBus and the app's back-press
 * listeners, then adds the fragment to R.id.frame2 on the back stack. initViews() then sizes the
 * panel, runs the slide-in animation and loads the list. dismiss() runs on a tap on root, a back
 * press or a row tap; it unregisters, plays the reverse animation and removes the fragment when
 * that ends. isDismissed guards both directions, and onDestroyView() resets it so the same
 * instance can be shown again.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.dao.MusicDao;
import com.hf.ccwjbao.holder.HolderMusicPlayHistoryItem_;
import com.hf.ccwjbao.util.BitmapUtils;
import com.media.music.Music;
import com.media.music.MusicHelper;
import com.media.music.MusicStatusEvent;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_music_play_histories)
public class MusicPlayHistoryFragment extends BaseFragment implements MyApplication.OnBackPressedListener {

	@ViewById(R.id.container)
	View container;

	@ViewById(R.id.root)
	View root;

	@ViewById(R.id.bottom)
	View bottomView;

	@ViewById(R.id.lv)
	ListView lv;

	private MyApplication app;

	private Adapter adapter;

	/**
	 * Pixel heights set in initViews(); containerHeight is also the slide distance used by both
	 * the show and hide animations.
	 */
	private int bottomheight, containerHeight;

	/**
	 * True while hidden. show() proceeds only when it is true and dismiss() animates only when it
	 * is false, so repeated calls add nothing.
	 */
	private boolean isDismissed = true;

	/**
	 * Backing list shared with the adapter by reference; it is refilled in place and the adapter
	 * is notified, never replaced.
	 */
	private List<Music> musics = new ArrayList<Music>();

	/**
	 * Does nothing if the fragment is already attached. Registration happens before the
	 * transaction, and app comes from the passed context because getActivity() is not yet
	 * available here.
	 */
	public void show(Context context, FragmentManager fm) {
		if (isAdded())
			return;
		if (isDismissed) {
			isDismissed = false;
			app = (MyApplication) context.getApplicationContext();
			EventBus.getDefault().register(this);
			app.registerBackPressedListener(this);
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.frame2, this, "xfdsjkllkh");
			ft.addToBackStack(null);
			ft.show(this);
			ft.commit();
		}
	}

	public boolean isDismissed() {
		return this.isDismissed;
	}

	/**
	 * Unregistering runs on every call, even when already dismissed; the animation and removal run
	 * only on the first call after show().
	 */
	public void dismiss() {
		EventBus.getDefault().unregister(this);
		app.unregisterBackPressedListener(this);
		if (!isDismissed) {
			isDismissed = true;
			AnimatorSet as = new AnimatorSet();
			ObjectAnimator hideRootFadeOutAnimator = ObjectAnimator.ofFloat(root, "alpha", 1, 0);
			hideRootFadeOutAnimator.setDuration(300);
			ObjectAnimator hideContainerAnimator = ObjectAnimator.ofFloat(container, "translationY", 0, containerHeight);
			hideContainerAnimator.setDuration(400);
			ObjectAnimator hideContainerFadeOutAnimator = ObjectAnimator.ofFloat(container, "alpha", 1, 0);
			hideContainerFadeOutAnimator.setDuration(400);
			as.playTogether(hideRootFadeOutAnimator, hideContainerAnimator, hideContainerFadeOutAnimator);
			as.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator arg0) {

				}

				@Override
				public void onAnimationRepeat(Animator arg0) {

				}

				// Runs after the longest (400 ms) animations finish; popBackStack undoes the entry
				// added by show(), and the fragment is then also removed explicitly.
				@Override
				public void onAnimationEnd(Animator arg0) {
					getFragmentManager().popBackStack();
					FragmentTransaction ft = getFragmentManager().beginTransaction();
					ft.remove(MusicPlayHistoryFragment.this);
					ft.commit();

				}

				@Override
				public void onAnimationCancel(Animator arg0) {

				}
			});
			as.start();
		}
	}

	@AfterViews
	void initViews() {
		app = (MyApplication) getActivity().getApplicationContext();
		root.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});
		// Index 1 is the height of the player_bj drawable, which becomes the fixed height of the
		// bottom view.
		int[] wh = BitmapUtils.getDrawableWH(getActivity(), R.drawable.player_bj);
		bottomheight = wh[1];
		bottomView.getLayoutParams().height = bottomheight;

		// The container takes half the display height, e.g. a 1920 px display gives 960, and that
		// value is the start offset of the slide-up below.
		containerHeight = container.getLayoutParams().height = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 2;
		// An empty listener still makes the view clickable, so taps on it are consumed there.
		bottomView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// 设置动画
		AnimatorSet as = new AnimatorSet();
		// root fades in over 300 ms while the container slides from containerHeight to 0 and fades
		// in over 400 ms, all started together.
		ObjectAnimator showRootFadeInAnimator = ObjectAnimator.ofFloat(root, "alpha", 0, 1);
		showRootFadeInAnimator.setDuration(300);
		ObjectAnimator showContainerAnimator = ObjectAnimator.ofFloat(container, "translationY", containerHeight, 0);
		showContainerAnimator.setDuration(400);
		ObjectAnimator showContainerFadeInAnimator = ObjectAnimator.ofFloat(container, "alpha", 0, 1);
		showContainerFadeInAnimator.setDuration(400);
		as.playTogether(showContainerAnimator, showContainerFadeInAnimator, showRootFadeInAnimator);
		as.start();

		adapter = new Adapter(getActivity(), musics, null);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 点击一个item,就把该item音乐播放。
				Music music = (Music) parent.getAdapter().getItem(position);
				if (music != null) {
					MusicHelper.play(music);
					dismiss();
				}

			}
		});

		// Loaded synchronously after the adapter is attached; clear then addAll keeps the list
		// reference the adapter holds.
		List<Music> list = MusicDao.getInstance().getLastestMusics(20);
		musics.clear();
		musics.addAll(list);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 播放状态变化时刷新列表。
	 */
	public void onEventMainThread(MusicStatusEvent event) {
		// adapter is null until initViews() has run, so events that arrive earlier are ignored.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private class Adapter extends MyBaseAdapter<Music, MyBaseAdapterHolder<Music>> {

		public Adapter(Context context, List<Music> datas, Object extra) {
			super(context, datas, extra);
		}

		@Override
		public MyBaseAdapterHolder<Music> getHolder() {
			return HolderMusicPlayHistoryItem_.build(getContext());
		}
	}

	@Override
	public void onDestroyView() {
		// Whatever path destroys the view, this clears the flag and the registrations so a later
		// show() can run again.
		isDismissed = true;
		EventBus.getDefault().unregister(this);
		app.unregisterBackPressedListener(this);
		super.onDestroyView();
	}

	@Override
	public void onBackPressed() {
		dismiss();
	}

	@Override
	protected String getAnalyticsName() {
		return "播放记录页";
	}
}
