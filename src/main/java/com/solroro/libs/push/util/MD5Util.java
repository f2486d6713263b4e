/*
 * Computes MD5 digests of a byte array, either as raw bytes or as upper-case hex text. get16MD5
 * builds on get32MD5. The text methods return an empty string when MD5 is unavailable, and the
 * byte method returns null.
 */
package com.solroro.libs.push.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static String get16MD5(byte[] buffer) {
        String md5Str32 = get32MD5(buffer);
        if (md5Str32.isEmpty()) {
            return "";
        }
        // Keeps hex characters 8 to 23, the middle 16 of the 32, which are digest bytes 4 through
        // 11.
        String md5Str16 = md5Str32.substring(8, 24);
        return md5Str16.toUpperCase();
    }

    public static String get32MD5(byte[] buffer) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");

            digest.update(buffer);
            byte [] btDigest = digest.digest();
            StringBuilder sb = new StringBuilder();
            int iTmp;
            for (int i = 0; i < btDigest.length; i++) {
                // Masking with 0xff turns a negative byte into 0-255, so toHexString gives one or
                // two digits. A value below 16, such as 0x0A, gives one digit and gets a leading
                // 0. This keeps every byte at two characters and the whole string at 32.
                iTmp = btDigest[i] & 0xff;
                if (Integer.toHexString(iTmp).length() == 1) {
                    sb.append("0");
                    sb.append(Integer.toHexString(iTmp));
                } else {
                    sb.append(Integer.toHexString(iTmp));
                }
            }
            String MD5str = sb.toString();
            MD5str = MD5str.toUpperCase();

            return MD5str;
        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    public static byte[] get32MD5Bytes(byte[] buffer) {

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(buffer);
            return md5.digest();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

    }
}
