/*
 * Groups integer codes for playback messages, numbered zero through seven.
 */
package com.media.music;

public class AppConstant {
     public static final int PLAY_MSG = 0, PAUSE_MSG = 1,
      STOP_MSG = 2,CONTINUE_MSG = 3,PRIVIOUS_MSG = 4,
      NEXT_MSG = 5,PROGRESS_CHANGE = 6,PLAYING_MSG = 7;
}
