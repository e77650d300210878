/*
 * Builds a UUID string from Build fields that do not depend on the install.
 */
package com.hf.ccwjbao.utils;

import android.os.Build;

import java.util.UUID;

public class Tools {

    /**
     * A device id made from the build's fixed fields, so it stays the same across reinstalls and
     * needs no permission; devices of one model and build share it.
     */
    @SuppressWarnings("deprecation")
    public static String getUniquePsuedoID() {
        // "35" followed by seven digits, each the length of a field mod 10; for example, a
        // 12-letter BOARD adds "2".
        String devIdShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.HARDWARE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10;
        String serial = Build.SERIAL == null ? "serial" : Build.SERIAL;
        // The two strings' hashCodes become the high and the low half of the UUID.
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }
}
