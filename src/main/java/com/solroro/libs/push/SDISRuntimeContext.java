/*
 * Holds one shared instance with the device id, fixed app and protocol settings, and optional user
 * and system tokens; getCurrentToken returns the user token when set and otherwise the system
 * token. getDeviceUniqueID hashes hardware properties, the Android ID and the Bluetooth address
 * into a 32-character uppercase MD5 hex string, and returns a random UUID when MD5 is unavailable.
 */
package com.solroro.libs.push;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.solroro.libs.push.data.AccessToken;
import com.solroro.libs.push.definition.DEXDataFormat;
import com.solroro.libs.push.definition.DEXEncode;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class SDISRuntimeContext {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static SDISRuntimeContext ourInstance = new SDISRuntimeContext();

    public static SDISRuntimeContext getInstance() {
        return ourInstance;
    }

    /**
     * Filled by PushService1.loadConfig with the hashed id plus a fixed suffix.
     */
    public String sDeviceID;                    //设备识别ID
    public static final String appKey = "YOUR_APP_KEY";                //分配应用的APPKEY
    public static final String appSecretKey = "YOUR_APP_SECRET_KEY";            //应用密钥
    public static final String appSecretIV = "YOUR_APP_SECRET_IV";

    public static final int dataEncryptionType = 0;                    // 数据加密类型
    public static final int authenticationType = 1;                  // 认证类型

    public static final String appPublicKey = "";             // 应用公钥
    public static final String appPrivateKey = "";            // App私钥

    public static final String PRODUCT_DEX_VERSION = "1.7";
    public static final String PRODUCT_PROTOCOL_VERSION = "1.6";        // 协议版本
    public static final String PRODUCT_SYSTEM_KEY = "YOUR_SYSTEM_KEY";        // 系统秘钥
    public static final String PRODUCT_SYSTEM_IV = "YOUR_SYSTEM_IV";        // 系统IV

    public static final DEXDataFormat protocolFormat = DEXDataFormat.DEXML;
    public static final DEXEncode protocolCharset = DEXEncode.UTF8;


    // 用户令牌
    private AccessToken userToken = null;
    // 系统令牌
    private AccessToken systemToken = null;

    /**
     * Synchronized with the token fields; the result is null when neither token is set.
     */
    public synchronized AccessToken getCurrentToken() {
        if (userToken != null) {
            return userToken;
        }
        return systemToken;
    }


    public static String getDeviceUniqueID(Context context) {

        // 硬件字符串
        String m_szAndroidID = "35";
        // Each Build field adds the last digit of its length, e.g. BRAND "google" (6 chars) adds
        // "6", giving "35" plus 12 digits.
        m_szAndroidID += Build.BOARD.length() % 10;
        m_szAndroidID += Build.BRAND.length() % 10;
        m_szAndroidID += Build.DEVICE.length() % 10;
        m_szAndroidID += Build.DISPLAY.length() % 10;
        m_szAndroidID += Build.HOST.length() % 10;
        m_szAndroidID += Build.ID.length() % 10;
        m_szAndroidID += Build.MANUFACTURER.length() % 10;
        m_szAndroidID += Build.MODEL.length() % 10;
        m_szAndroidID += Build.PRODUCT.length() % 10;
        m_szAndroidID += Build.TAGS.length() % 10;
        m_szAndroidID += Build.TYPE.length() % 10;
        m_szAndroidID += Build.USER.length() % 10;

        @SuppressLint("HardwareIds")
        String szAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Stays empty only when the device has no Bluetooth adapter.
        String szBTMAC = "";
        BluetoothAdapter m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (m_BluetoothAdapter != null) {
            szBTMAC = m_BluetoothAdapter.getAddress();
        }

        szAndroidID = m_szAndroidID + szAndroidID + szBTMAC;

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }

        if (null == messageDigest) {
            // Fallback id differs on every call, so it cannot identify the device across restarts.
            UUID uuid = UUID.randomUUID();
            return uuid.toString();
        }

        String sDeviceID = szAndroidID;
        messageDigest.update(sDeviceID.getBytes(), 0, sDeviceID.length());

        byte[] bytDigest = messageDigest.digest();

        sDeviceID = "";

        for (byte byt : bytDigest) {
            int ivalue = (int) byt;
            // Masking turns a signed byte into 0..255, e.g. -1 becomes 255 ("ff") and 10 becomes
            // "0a" thanks to the leading zero, so each byte yields two hex characters.
            ivalue = ivalue & 0xFF;

            String szTemp = (ivalue <= 15 ? "0" : "");
            szTemp += Integer.toHexString(ivalue);

            sDeviceID += szTemp;

        }

        return sDeviceID.toUpperCase();
    }
}
