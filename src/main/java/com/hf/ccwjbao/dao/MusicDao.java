/*
 * Singleton access to Music rows, set up by init with the DAO cached in DatabaseHelper. save
 * avoids adding a second row for an objectId and objectType pair already stored by reusing that
 * row's id before choosing between update and create, and getLastestMusics reads back the most
 * recently played entries.
 */
package com.hf.ccwjbao.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.media.music.Music;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MusicDao {

    private static MusicDao instance;
    private DatabaseHelper databaseHelper;
    private Context context;
    private Dao<Music, Integer> dao;

    private MusicDao() {
    }

    public static MusicDao getInstance() {
        if (instance == null) {
            instance = new MusicDao();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        try {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
            dao = databaseHelper.getMusicDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

	public Music findByObjectId(int objectId, int objectType) {
		Music music = null ;
		try {
			music = dao.queryBuilder().where().eq("objectId", objectId).and().eq("objectType", objectType).queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return music;
	}
	
	/**
	 * Orders by lastPlayTime descending and caps the result at limit rows; a failed query yields
	 * an empty list.
	 */
	public List<Music> getLastestMusics(long limit) {
		List<Music> musics = null ;
		try {
			musics = dao.queryBuilder().orderBy("lastPlayTime", false).limit(limit).query();
		} catch (SQLException e) {
			e.printStackTrace();
			musics = new ArrayList<Music>();
		}
		return musics;
	}

	public void save(Music music) {
		// A positive id means the row already exists, so it is updated in place.
		if(music.getId() > 0) {
			try {
				dao.update(music);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			// reuse the id of an existing row for the same object
			Music m = findByObjectId(music.getObjectId(), music.getObjectType());
			// Example: a Music with id 0 whose object matches a stored row with id 7 takes id 7
			// and updates that row; with no match it is inserted as new.
			if(m != null) {
				music.setId(m.getId());
				try {
					dao.update(music);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} else {
				try {
					dao.create(music);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
