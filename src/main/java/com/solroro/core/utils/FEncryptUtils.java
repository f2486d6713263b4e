package com.solroro.core.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类：AES 加解密，文件摘要
 * <p>
 * Failures are not thrown: they are logged and give null, which callers check.
 */
public final class FEncryptUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private FEncryptUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * AES 加密
     *
     * @param data           明文
     * @param key            16、24 或 32 字节的密钥
     * @param transformation 例如 "AES/CBC/PKCS5Padding"
     * @param iv             16 字节的向量；ECB 模式传 null
     * @return 密文；参数为空或加密失败返回 null
     */
    public static byte[] encryptAES(byte[] data, byte[] key, String transformation, byte[] iv) {
        return aes(data, key, transformation, iv, Cipher.ENCRYPT_MODE);
    }

    /**
     * AES 解密，参数同 {@link #encryptAES}
     *
     * @return 明文；参数为空或解密失败（密钥、向量不对，密文损坏）返回 null
     */
    public static byte[] decryptAES(byte[] data, byte[] key, String transformation, byte[] iv) {
        return aes(data, key, transformation, iv, Cipher.DECRYPT_MODE);
    }

    private static byte[] aes(byte[] data, byte[] key, String transformation, byte[] iv, int mode) {
        if (data == null || data.length == 0 || key == null || key.length == 0) return null;
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            if (iv == null || iv.length == 0) {
                cipher.init(mode, keySpec);
            } else {
                cipher.init(mode, keySpec, new IvParameterSpec(iv));
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            FLog.e("AES " + (mode == Cipher.ENCRYPT_MODE ? "加密" : "解密") + "失败：" + e);
            return null;
        }
    }

    /**
     * 文件 MD5，32 位大写十六进制；文件不存在或读取失败返回 ""
     */
    public static String encryptMD5File2String(String filePath) {
        return fileDigest(filePath, "MD5");
    }

    /**
     * 文件 SHA1，40 位大写十六进制；文件不存在或读取失败返回 ""
     * <p>
     * The argument is the path of the file to hash (the downloaded package is checked against the
     * server's file SHA1), not the text to hash.
     */
    public static String encryptSHA1ToString(String filePath) {
        return fileDigest(filePath, "SHA-1");
    }

    private static String fileDigest(String filePath, String algorithm) {
        if (filePath == null || filePath.length() == 0) return "";
        try (InputStream is = new FileInputStream(filePath)) {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            return toHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            FLog.e(algorithm + " 计算失败：" + filePath + "  " + e);
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
