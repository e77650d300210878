/*
 * Hashes a string with MD5 and renders the digest as hex text.
 */
package com.hf.ccwjbao.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * MD5 of the UTF-8 bytes of str as 32 lowercase hex digits.
     */
    public static String get32MD5Str(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null str throws NullPointerException here.
            byte[] digest = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns the signed byte into 0 to 255, so byte -1 becomes 255 and prints as
                // "ff".
                int v = b & 0xff;
                // toHexString writes no leading zero, so 10 alone would print "a". The padding
                // makes it "0a" and keeps every byte at two digits.
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 are present on every Java platform, so this is not expected to run.
            throw new RuntimeException(e);
        }
    }
}
