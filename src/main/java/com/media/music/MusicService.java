/*
 * Background service that owns one shared MediaPlayer, play list and state, and drives playback
 * from EventBus events. MusicPlayEvent selects a track, and MusicCommandEvent carries pause, seek
 * and skip commands. Because these fields are static, other code reads position, duration and
 * status through the static getters. Loading runs loadMusic, then prepareAsync, then the prepared
 * listener, which starts playback and applies any pending start position. A timer posts status
 * every second, and a phone-state listener pauses during calls.
 */
package com.media.music;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.hf.ccwjbao.ActMain_;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.dao.MusicDao;
import com.hf.ccwjbao.download.DownloadTask;
import com.hf.ccwjbao.download.DownloadTaskDao;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class MusicService extends Service {
	String TAG = "MusicService";
	private static MediaPlayer player = null;
	private static PlayList playList;
	/**
	 * Starts as STOPPED, so a resume before any load goes through loadMusic.
	 */
	private static int state = IMusicConstans.STATUS_STOPPED;
	private Timer timer;
	private TimerTask task;
	Notification notification;
	TelephonyManager telManager;
	private PhoneStateListener phoneStateListener;

	public static PlayList getPlayList() {
		return playList;
	}

	public static int getState() {
		return state;
	}

	/**
	 * Returns 0 when no player or list exists, or when the player throws, e.g. before it is
	 * prepared.
	 */
	public static long getDuration() {
		long re = 0;
		if (player == null || playList == null) {
			return 0;
		}
		try {
			re = player.getDuration();
		} catch (Exception e) {

		}
		return re;
	}

	public static int getCurrentPosition() {
		int re = 0;
		if (player != null && playList != null) {
			try {
				re = player.getCurrentPosition();
			} catch (Exception e) {

			}
		}
		return re;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		telManager = (TelephonyManager) getSystemService("phone");
		phoneStateListener = new MobliePhoneStateListener();
		telManager.listen(phoneStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);
		// 统一对列表进行管理
		playList = new PlayList();
		// Runs on the Timer thread once per second, starting one second after creation. While
		// playing it posts position and duration. Otherwise it posts zeros only for the paused,
		// stopped or phone-paused states, so loading and error states produce no tick.
		task = new TimerTask() {
			@Override
			public void run() {
				if (player == null) {
					return;
				}
				Music music = playList.getCurrentMusic();
				if (music != null) {
					if (player.isPlaying()) {
						try {
							int progress = player.getCurrentPosition();
							int total = player.getDuration();
							EventBus.getDefault().post(
									new MusicStatusEvent(music,
											IMusicConstans.STATUS_PLAYING,
											progress, total));
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						switch (state) {
						case IMusicConstans.STATUS_PAUSED:
						case IMusicConstans.STATUS_STOPPED:
						case IMusicConstans.STATUS_PHONE_PAUSE:
							EventBus.getDefault().post(
									new MusicStatusEvent(music, state, 0, 0));
							break;
						}
					}
				}

			}
		};
		timer = new Timer();
		timer.schedule(task, 1000, 1000);
		initPlayer();
		Intent notificationIntent = new Intent(this, ActMain_.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		notification = new Notification.Builder(this).setSmallIcon(R.drawable.ic_launcher)
				.setTicker(getText(R.string.app_name)).setWhen(System.currentTimeMillis())
				.setContentTitle(getText(R.string.app_name)).setContentText(getText(R.string.app_name))
				.setContentIntent(pendingIntent).build();
		// Runs as a foreground service with notification id 100, which opens the main screen when
		// tapped.
		startForeground(100, notification);
		// Registers only after playList and player are created, since the handlers use them.
		EventBus.getDefault().register(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * With a positive seekTo, installs the track, stores the offset for the prepared listener and
	 * reloads. Otherwise it compares the new track with the current one by objectType and objectId
	 * before replacing the list. The same track is reloaded only if it is not playing; a different
	 * track stops the player and loads.
	 */
	public void onEventMainThread(MusicPlayEvent event) {
		if (event.getMusic() == null) {
			return;
		}
		if (event.getSeekTo() > 0) {
			playList.setMusic(event.getMusic());
			startPosition = event.getSeekTo();
			loadMusic();
		} else {
			boolean isTheSameObjectType = false;
			boolean isTheSameObjectId = false;
			Music music = event.getMusic();
			if (playList.getMusics().size() > 0) {
				Music oldMusic = playList.getCurrentMusic();
				if (oldMusic != null) {
					isTheSameObjectType = (music.getObjectType() == oldMusic
							.getObjectType() ? true : false);
					isTheSameObjectId = (music.getObjectId() == oldMusic
							.getObjectId() ? true : false);
				}
			}
			if (event.getMusics() == null) {
				playList.setMusic(event.getMusic());
			} else {
				playList.setMusics(event.getMusic(), event.getMusics());
			}
			if (isTheSameObjectId && isTheSameObjectType) {
				if (!player.isPlaying()) {
					loadMusic();
				}
			} else {
				if (player != null && player.isPlaying()) {
					player.stop();
				}
				loadMusic();
			}
		}
	}

	public void onEventMainThread(MusicCommandEvent event) {
		if (player == null) {
			return;
		}
		switch (event.getCommand()) {
		case IMusicConstans.COMMAND_PLAY:
			play();
			break;
		case IMusicConstans.COMMAND_NEXT:
			playNext();
			break;
		case IMusicConstans.COMMAND_PAUSE:
			pause();
			break;
		case IMusicConstans.COMMAND_PREVIOUS:
			playPrevious();
			break;
		case IMusicConstans.COMMAND_RESUME:
			resume();
			break;
		case IMusicConstans.COMMAND_STOP:
			stop();
			break;
		case IMusicConstans.COMMAND_SEEK_TO:
			// COMMAND_SEEK_TO must carry an Integer as its data, as MusicHelper.seek does.
			int seek = (Integer) event.getData();
			seekTo(seek);
			break;
		case IMusicConstans.COMMAND_BACKWAD15S:
			// Clamps at 0: at 10000 ms this seeks to max(-5000, 0) = 0.
			seekTo(Math.max(player.getCurrentPosition() - 15 * 1000, 0));
			break;
		case IMusicConstans.COMMAND_FORWARD15S:
			// Clamps at the duration: at 170000 ms of 180000 this seeks to 180000, not 185000.
			seekTo(Math.min(player.getCurrentPosition() + 15 * 1000,
					player.getDuration()));
			break;
		case IMusicConstans.COMMAND_PAUSE_OR_RESUME:
			pauseOrResume();
			break;
		}

	}

	private void pauseOrResume() {
		if (player == null) {
			return;
		}
		if (player.isPlaying()) {
			pause();
		} else {
			resume();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Creates the shared player only once; a later onCreate reuses it unless onDestroy released it
	 * and set it to null.
	 */
	private void initPlayer() {
		if (player == null) {
			player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// On completion, reports COMPLETED and then advances through playNext.
					EventBus.getDefault().post(
							new MusicStatusEvent(
									IMusicConstans.STATUS_COMPLETED));
					playNext();
				}
			});
			player.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					// Playback starts as soon as preparation finishes, and the track's duration is
					// then copied onto the current Music.
					player.start();
					state = IMusicConstans.STATUS_PREPARED;
					Music music = playList.getCurrentMusic();
					if (music != null) {
						music.setDuration(player.getDuration());
					}
					EventBus.getDefault().post(
							new MusicStatusEvent(playList.getCurrentMusic(),
									IMusicConstans.STATUS_PREPARED, mp
											.getDuration(), mp
											.getCurrentPosition()));
					// Applies a pending start offset once, then resets it to -1 so later loads
					// start from the beginning.
					if(startPosition > 0){
						try{
							player.seekTo(startPosition);
							startPosition = -1;
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
			});
			player.setOnBufferingUpdateListener(new OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
				}
			});
			player.setOnErrorListener(new OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// Returning true marks the error as handled, so MediaPlayer does not call the
					// completion listener and no automatic playNext follows.
					state = IMusicConstans.STATUS_ERROR;
					return true;
				}
			});
		}
	}

	/**
	 * Pending start offset in milliseconds for the next prepare; -1 means none.
	 */
	private int startPosition = -1;

	private void loadMusic() {
		if (player != null) {
			try {
				// reset returns the player to its idle state so setDataSource can be called again.
				player.reset();
			} catch (Exception e) {
				e.printStackTrace();
			}
			final Music music = playList.getCurrentMusic();
			if (music != null) {
				// Posts LOADING with progress 0 of 100000 before the data source is set.
				state = IMusicConstans.STATUS_LOADING;
				music.setLastPlayTime(Calendar.getInstance().getTime());
				EventBus.getDefault().post(
						new MusicStatusEvent(music,
								IMusicConstans.STATUS_LOADING, 0, 100000));
				try {
					// Saves the item, with its updated last play time, on a separate thread so the
					// database write does not block this main-thread call.
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							MusicDao.getInstance().save(music);
						}
					}).start();
					DownloadTask task = DownloadTaskDao.getInstance().get(
							music.getObjectId() + "", music.getObjectType());
					if (task != null && task.isFinished()) {
						try {
							player.setDataSource(getApplicationContext(),
									Uri.parse("file://"
											+ task.getFileDirectory()
											+ task.getFileName()));
						} catch (Exception e) {
							player.setDataSource(music.getUrl());
						}
					} else {
						player.setDataSource(music.getUrl());
					}
					// Preparation is asynchronous, and the prepared listener starts playback. Any
					// of the caught exceptions sets state to ERROR.
					player.prepareAsync();

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					state = IMusicConstans.STATUS_ERROR;
				} catch (SecurityException e) {
					e.printStackTrace();
					state = IMusicConstans.STATUS_ERROR;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					state = IMusicConstans.STATUS_ERROR;
				} catch (IOException e) {
					e.printStackTrace();
					state = IMusicConstans.STATUS_ERROR;
				}
			}
		}
	}

	private void play() {
		loadMusic();

	}

	/**
	 * Stops and reloads whatever playList then reports as current, but only when the play list
	 * returns a next item.
	 */
	private void playNext() {
		Music music = playList.getNextMusic(true);
		if (music != null) {
			stop();
			play();
		}
	}

	private void playPrevious() {
		Music music = playList.getPreMusic(true);
		if (music != null) {
			stop();
			play();
		}
	}

	private void pause() {
		if (player != null) {
			player.pause();
			state = IMusicConstans.STATUS_PAUSED;
			EventBus.getDefault().post(
					new MusicStatusEvent(IMusicConstans.STATUS_PAUSED));
		}

	}

	/**
	 * Acts only while playing, so a paused player keeps its PAUSED state rather than becoming
	 * STOPPED.
	 */
	private void stop() {
		if (player != null && player.isPlaying()) {
			try {
				player.stop();
				state = IMusicConstans.STATUS_STOPPED;
				EventBus.getDefault().post(
						new MusicStatusEvent(IMusicConstans.STATUS_STOPPED));
			} catch (Exception e) {
				state = IMusicConstans.STATUS_ERROR;
				EventBus.getDefault().post(
						new MusicStatusEvent(IMusicConstans.STATUS_ERROR));
			}

		}
	}

	private void resume() {
		if (player != null) {
			// A stopped MediaPlayer must be prepared again before it can start, so the current
			// item is reloaded from the beginning.
			if (IMusicConstans.STATUS_STOPPED == state) {
				loadMusic();
			} else {
				try {
					player.start();
					state = IMusicConstans.STATUS_RESUME;
					EventBus.getDefault().post(
							new MusicStatusEvent(IMusicConstans.STATUS_RESUME));
				} catch (Exception e) {
					e.printStackTrace();
					EventBus.getDefault().post(
							new MusicStatusEvent(IMusicConstans.STATUS_ERROR));
				}

			}
		}
	}

	private void restart() {
		EventBus.getDefault().post(
				new MusicStatusEvent(IMusicConstans.STATUS_LOADING));
		play();
	}

	private void seekTo(int msec) {
		if (player == null) {
			return;
		}
		try {
			// Seeks are ignored unless the player is playing, so seeking while paused has no
			// effect.
			if (player.isPlaying()) {
				player.seekTo(msec);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onDestroy() {
		// Unregisters first so no event reaches the player while it is being released.
		EventBus.getDefault().unregister(this);
		try {
			task.cancel();
			timer.cancel();
		} catch (Exception e) {

		}
		telManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		try {
			if (player != null) {
				try {
					player.stop();
				} catch (Exception e) {

				}
				player.release();
				// Clearing the static reference makes the next onCreate build a fresh player.
				player = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		stopForeground(false);
		super.onDestroy();
	}

	private class MobliePhoneStateListener extends PhoneStateListener {

		/**
		 * The parameter shadows the field, hence MusicService.state below. Only a pause made here
		 * sets PHONE_PAUSE, so idle resumes playback after a call but not after a user pause.
		 */
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
			case TelephonyManager.CALL_STATE_OFFHOOK:
				if (player != null && player.isPlaying()) {
					MusicService.state = IMusicConstans.STATUS_PHONE_PAUSE;
					if (player != null) {
						player.pause();
						EventBus.getDefault().post(
								new MusicStatusEvent(
										IMusicConstans.STATUS_PAUSED));
					}

				}
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				if (MusicService.state == IMusicConstans.STATUS_PHONE_PAUSE) {
					resume();
				}
			}
		}
	}

}
