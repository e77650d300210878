/*
 * Holds the play queue and a cursor index into it. setMusic replaces the queue with one track.
 * setMusics replaces it with a list and puts the cursor on the entry matching the given track.
 * getNextMusic and getPreMusic move the cursor and return the track there, with repeat deciding
 * what happens at the ends.
 */
package com.media.music;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表
 */
public class PlayList {

    private List<Music> musics = new ArrayList<Music>();
    private int index = 0;

    public void setMusic(Music music) {
        if (music != null) {
            musics.clear();
            musics.add(music);
            index = 0;
        }
    }

    public void setMusics(Music music, List<Music> newMusics) {
        if (newMusics == null || music == null) {
            return;
        }

        musics.clear();
        musics.addAll(newMusics);
        if (newMusics.size() == 0) {
            index = 0;
        } else {
            index = 0;
            for (int i = 0; i < newMusics.size(); i++) {
                Music _music = newMusics.get(i);
                // The first entry whose object id and type both match wins; with no match the
                // cursor stays at 0.
                if (music.getObjectId() == _music.getObjectId() && music.getObjectType() == _music.getObjectType()) {
                    index = i;
                    break;
                }
            }
        }
    }

    public Music getCurrentMusic() {
        // next() can push index past the end, so this returns null instead of throwing.
        if (musics == null || musics.size() == 0 || index > musics.size() - 1) {
            return null;
        } else {
            return musics.get(index);
        }
    }

    public Music getNextMusic(boolean repeat) {
        if (musics == null || musics.size() == 0) {
            return null;
        }

        // Example: in a 3-track list at index 2, repeat wraps the cursor to 0; without repeat null
        // is returned and index stays 2.
        if (index + 1 > musics.size() - 1) {
            if (repeat) {
                index = 0;
                return musics.get(0);
            } else {
                return null;
            }
        } else {
            return musics.get(++index);
        }
    }

    public Music getPreMusic(boolean repeat) {
        if (musics == null || musics.size() == 0) {
            return null;
        }

        // With repeat, stepping back from the first entry stays on it rather than wrapping to the
        // last.
        if (index == 0 && repeat) {
            return musics.get(0);
        }

        // already at the first music without repeat
        if (index <= 0) {
            return null;
        }

        if (index - 1 > musics.size() - 1) {
            index = 0;
            return musics.get(0);
        } else {
            return musics.get(--index);
        }
    }


    public List<Music> getMusics() {
        // Callers get the internal list itself, so changing it changes the playlist.
        return musics;
    }

    public int getIndex() {
        return index;
    }

    public void next() {
        index = index + 1;
    }
}
