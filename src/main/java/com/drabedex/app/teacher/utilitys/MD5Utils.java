/*
 * Hashes the UTF-8 bytes of a text with MD5 and writes each byte as two hex digits. Any exception,
 * including one from a null text, returns an empty string.
 */
package com.drabedex.app.teacher.utilitys;

import java.security.MessageDigest;

/** MD5 of a text, 32 lower-case hex digits. */
public class MD5Utils {
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // The & 0xff turns a negative byte into 0 to 255, so byte -1 prints as ff.
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
