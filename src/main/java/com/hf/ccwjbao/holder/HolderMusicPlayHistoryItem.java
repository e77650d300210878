/*
 * Lists play history entries by title and shows a play button on the first row at most. Whether it
 * shows depends on the MusicService state read at bind time.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.media.music.Music;
import com.media.music.MusicService;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_music_play_history_item)
public class HolderMusicPlayHistoryItem extends MyBaseAdapterHolder<Music> {
	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@ViewById(R.id.btn_play)
	Button btnPlay;
	public HolderMusicPlayHistoryItem(Context context) {
		super(context);
		
	}

	@Override
	public void bind(int position, Music t, List<Music> list, BaseAdapter adapter, Object extra) {
		tvTitle.setText(t.getTitle());
		// Every row except position 0 hides the button with INVISIBLE, which keeps its layout
		// space. The state is read only when the row is bound, so the button does not change until
		// the adapter binds the row again.
		if(position != 0){
			btnPlay.setVisibility(View.INVISIBLE);
		}else{
			int state = MusicService.getState();
			// play button shows only while nothing is playing
			if(state == -1 || state == 0 || state == 4){
				btnPlay.setVisibility(View.VISIBLE);
			}else{
				btnPlay.setVisibility(View.INVISIBLE);
			}
		}
	}

}
