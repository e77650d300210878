/*
 * Groups three fixed integer IDs as public static constants for shared use.
 */
package com.hf.ccwjbao.constant;

public class Constants {

    public static final int COURSE_ID = 195;
    public static final int C_ID = 88;
    public static final int Package_ID = 78;
}
