/*
 * Process-wide mutable statics that screens share. BaseActivity's location callback writes the
 * position and city, and request builders read them. Every value goes back to these defaults when
 * the process restarts.
 */
package com.hf.ccwjbao;

/**
 * Values shared across screens for the running process; nothing here is saved.
 */
public class GlobalConstants {

    /**
     * Last located position; 0 means not located (or location failed).
     */
    public static double LAT = 0.00;
    /**
     * Written together with LAT; both are 0 before the first fix and after a failed one.
     */
    public static double LNG = 0.00;

    /**
     * Area code and name of the located city. Until a location comes in they hold the same
     * fallback city that a failed location sets.
     */
    public static String PCITY = "220100";
    public static String PCITY_TXT = "长春";

    /**
     * Name of the picked place sent with a posted customization.
     */
    public static String POI = "";

    /**
     * Order number of the last offline payment, read (and cleared) by the lottery screen.
     */
    public static String ON = "";

    /**
     * Which screen started the last WeChat payment (the pay screens' "from" value).
     */
    public static int WX_PAY = 0;
}
