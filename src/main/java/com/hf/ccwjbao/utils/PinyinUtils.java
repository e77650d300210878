/*
 * Maps a string's first visible character to an upper-case index letter. ASCII letters map
 * directly. Chinese characters are encoded in GB2312, and the code is located in a sorted table of
 * range starts.
 */
package com.hf.ccwjbao.utils;

import java.nio.charset.Charset;

/**
 * First pinyin letter of a nickname, for the A-Z index of contact lists.
 */
public class PinyinUtils {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * GB2312 orders its first-level characters (section-position codes 1601 to 5589) by pinyin;
     * BOUNDS[i] is the code of the first character whose pinyin starts with LETTERS[i].
     * No syllable starts with I, U or V.
     */
    private static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * "A" to "Z" from the first character: a Latin letter gives itself in upper case, a
     * first-level GB2312 Chinese character its pinyin initial; anything else (digits, symbols,
     * rarer characters, an empty or null nickname) gives "#".
     */
    public static String getNickFirstLetter(String nick) {
        // trim also drops leading spaces and control characters, so " a" is read from its second
        // character and gives "A".
        if (nick == null || nick.trim().length() == 0) {
            return "#";
        }
        char c = nick.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c).toUpperCase();
        }
        // A character GB2312 cannot encode becomes a single replacement byte, so it fails the
        // length check below and gives "#".
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length == 2) {
            // Each byte minus 160 gives the row and the column. For example, bytes 0xB0 0xA1 give
            // 16 * 100 + 1 = 1601, the first bound, so "A".
            int code = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
            // A linear scan over half-open ranges [BOUNDS[i], BOUNDS[i + 1]), so BOUNDS must hold
            // one entry more than LETTERS. Codes below 1601, such as symbols and full-width forms,
            // match none, and so do codes from 5590 up.
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }
}
