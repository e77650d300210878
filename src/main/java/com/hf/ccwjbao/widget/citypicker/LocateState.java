/*
 * Integer codes for the locate cell's state, passed to updateLocateState.
 */
package com.hf.ccwjbao.widget.citypicker;

public class LocateState {
    public static final int LOCATING = 111;
    public static final int FAILED = 666;
    public static final int SUCCESS = 888;
}
