/*
 * Wraps AES-CBC encryption and decryption in two forms. The String overloads take the key and IV
 * as Base64 text, use PKCS5 padding and exchange ciphertext as Base64. The byte[] overloads take
 * the key and IV as the UTF-8 bytes of the given strings, use no padding and work on raw blocks.
 * Every method returns null when any argument is null, and cipher exceptions are caught and
 * printed rather than thrown.
 */
package com.solroro.libs.push.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    public static final String TAG = "AESUtils";

    /**
     * Expects strIn to be Base64 of PKCS5-padded CBC ciphertext made with the same key and IV, as
     * the String encode below produces. The key must decode to 16, 24 or 32 bytes and the IV to 16
     * bytes. It returns the UTF-8 plaintext, or null when the key, IV or padding is rejected.
     */
    public static String decode(String strKey, String strIn, String strIV) {
        if (null == strIn || null == strKey || null == strIV) {
            return null;
        }
        // Malformed Base64 makes android.util.Base64 throw IllegalArgumentException, which the
        // catch below does not cover.
        byte[] enKey = Base64.decode(strKey.getBytes(), Base64.DEFAULT);
        byte[] enIV = Base64.decode(strIV.getBytes(), Base64.DEFAULT);
        byte[] enIn = Base64.decode(strIn.getBytes(), Base64.DEFAULT);
        String ret = null;
        SecretKeySpec skeySpec = new SecretKeySpec(enKey, "AES");
        try {
            IvParameterSpec iv = new IvParameterSpec(enIV);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypt = cipher.doFinal(enIn);
            // A wrong key or IV usually surfaces as BadPaddingException in doFinal, so ret stays
            // null.
            ret = new String(encrypt, "UTF-8");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * PKCS5 padding always adds 1 to 16 bytes. A 5-byte UTF-8 input becomes one 16-byte block (24
     * Base64 chars), and a 16-byte input becomes two blocks (44 chars). NO_WRAP keeps the output
     * free of line breaks.
     */
    public static String encode(String strKey, String strIn, String strIV) {
        if (null == strIn || null == strKey || null == strIV) {
            return null;
        }
        byte[] enKey = Base64.decode(strKey.getBytes(), Base64.DEFAULT);
        byte[] enIV = Base64.decode(strIV.getBytes(), Base64.DEFAULT);
        byte[] enIn = new byte[0];
        try {
            enIn = strIn.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            // UTF-8 support is guaranteed on every Java platform, so this branch is not expected
            // to run.
            return "";
        }
        byte[] encrypt = null;
        IvParameterSpec iv = new IvParameterSpec(enIV);
        SecretKeySpec skeySpec = new SecretKeySpec(enKey, "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // 使用CBC模式，需要一个向量iv，可增加加密算法的强度
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            encrypt = cipher.doFinal(enIn);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(encrypt, Base64.NO_WRAP);
    }

    /**
     * Unlike the String version, the key and IV here are the raw UTF-8 bytes of the strings, so
     * they must encode to 16, 24 or 32 bytes and to 16 bytes. With NoPadding the input length must
     * be a multiple of 16 and the output has the same length, e.g. 32 bytes in, 32 out. Any cipher
     * error returns null.
     */
    public static byte[] encode(String strKey, byte[] enIn, String strIV) {
        if (null == enIn || null == strKey || null == strIV) {
            return null;
        }
        byte[] enKey = null;
        byte[] enIV;
        try {
            enKey = strKey.getBytes("UTF-8");
            enIV = strIV.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }
        byte[] encrypt = null;
        IvParameterSpec iv = new IvParameterSpec(enIV);
        SecretKeySpec skeySpec = new SecretKeySpec(enKey, "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            encrypt = cipher.doFinal(enIn);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return encrypt;
    }

    /**
     * Inverse of the byte[] encode, with the same key, IV and length rule. No padding is stripped,
     * so the result is exactly as long as enIn.
     */
    public static byte[] decode(String strKey, byte[] enIn, String strIV) {
        if (null == enIn || null == strKey || null == strIV) {
            return null;
        }
        byte[] enKey = null;
        byte[] enIV;
        try {
            enKey = strKey.getBytes("UTF-8");
            enIV = strIV.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }
        SecretKeySpec skeySpec = new SecretKeySpec(enKey, "AES");
        byte[] ret = null;
        try {
            IvParameterSpec iv = new IvParameterSpec(enIV);

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            ret = cipher.doFinal(enIn);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
