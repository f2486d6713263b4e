/*
 * Reads the ID of an NFC tag and returns it to the caller as a hex string. initNFC checks the
 * adapter and builds the dispatch setup, and onResume enables foreground dispatch. A discovered
 * tag comes back to this same activity through onNewIntent, where processIntent stores the
 * "0x"-prefixed ID under NFC_EXTRA_KEY with RESULT_OK and finishes. Pressing back returns
 * RESULT_CANCELED instead.
 */
package com.solroro.core.nfc;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.widget.Toast;

import com.solroro.core.R;
import com.solroro.core.base.BaseActivity;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.databinding.LibActivityNfcBinding;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.ProcessLogUtils;
import com.solroro.core.utils.toasty.FToast;

public class NFCActivity extends BaseActivity<LibActivityNfcBinding, BaseViewModel> {

    public static final int NFC_REQUEST_CODE = 9998;
    public static final String NFC_EXTRA_KEY = "code";
    private Tag tagFromIntent;
    private NfcAdapter mAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] intentFilters;
    private String[][] techList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!initNFC()) {
            finish();
        }
        // When the activity is started directly by a tag-discovered intent, it finishes right
        // after base setup without setting a result.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(getIntent().getAction())) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void registObserve() {

    }

    @Override
    public int getContentView(Bundle saveState) {
        return R.layout.lib_activity_nfc;
    }

    /**
     * Depends on mAdapter, pendingIntent, intentFilters and techList having been set by initNFC.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, techList);
    }


    /**
     * initNFC runs again on every delivered intent, so turning NFC off while the screen is open is
     * reported here instead of the tag being read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!initNFC()) {
            Toast.makeText(NFCActivity.this, "NFC功能初始化失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        processIntent(intent);
    }


    private boolean initNFC() {
        // Handle all of our received NFC intents in this activity.
        mAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mAdapter == null) {
            FToast.warning("设备不支持NFC功能！");
            ProcessLogUtils.insertOne(ProcessLogUtils.ScanType, "设备不支持NFC功能");
            return false;
        }
        if (mAdapter != null) {
            if (!mAdapter.isEnabled()) {
                FToast.warning("请在系统设置中先启用NFC功能！");
                ProcessLogUtils.insertOne(ProcessLogUtils.ScanType, "请在系统设置中先启用NFC功能");
                return false;
            }
        }
        // Each inner array is one alternative, and dispatch matches a tag supporting all techs of
        // any one array, so any single listed tech is enough.
        techList = new String[][]{{NfcV.class.getName()}, {NfcA.class.getName()}, {NfcF.class.getName()}, {NfcB.class.getName()}, {Ndef.class.getName()}, {NdefFormatable.class.getName()}, {IsoDep.class.getName()}, {MifareClassic.class.getName()}, {MifareUltralight.class.getName()}};
        intentFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
        // SINGLE_TOP routes the dispatched tag to onNewIntent of the running instance instead of
        // starting a new one.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The pending intent is mutable so the system can add the tag extras to it when
        // dispatching.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        return true;
    }

    /**
     * 页面是否需要判断服务是否到达,默认是需要的
     */
    public boolean isNeedJudgeService() {
        // Returns false only when the "LoginByCard" extra holds exactly the string "LoginByCard";
        // any other value, or no extras at all, gives true.
        if (getIntent().getExtras() != null && "LoginByCard".equals(getIntent().getExtras().get("LoginByCard"))) {
            FLog.e("" + getIntent().getExtras().get("LoginByCard"));
            FLog.e("" + getIntent().getExtras());
            return false;
        } else {
            return true;
        }
    }


    private String bytesToHexString(byte[] src) {
        return byteToHexString(src, true);
    }

    /**
     * Returns null for a null or empty array. Otherwise each byte becomes two uppercase hex
     * digits; the shift masks the sign bits, so -1 (0xFF) gives "FF". Example: {0x04, 0xA2} gives
     * "0x04A2".
     */
    private String byteToHexString(byte[] src, boolean withPrefix) {
        StringBuilder sb = new StringBuilder();
        if (withPrefix) {
            sb.append("0x");
        }
        if (src == null || src.length <= 0) {
            return null;
        }
        char[] buffer = new char[2];
        for (byte b : src) {
            buffer[0] = Character.toUpperCase(Character.forDigit(
                    (b >>> 4) & 0x0F, 16));
            buffer[1] = Character.toUpperCase(Character.forDigit(
                    b & 0x0F, 16));
            System.out.println(buffer);
            sb.append(buffer);
        }
        return sb.toString();
    }


    public void processIntent(Intent intent) {
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            FLog.e("发送数据nfc===");
            tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

            String code = bytesToHexString(tagFromIntent.getId());
            // substring(2) drops the "0x" prefix for the log only; the result extra keeps it.
            ProcessLogUtils.insertOne(ProcessLogUtils.ScanType, "nfc返回数据：" + code.substring(2));
            Intent intent1 = new Intent();
            intent1.putExtra(NFC_EXTRA_KEY, code);
            setResult(RESULT_OK, intent1);
            finish();
        }
    }


    /**
     * The result is set before super so the caller gets RESULT_CANCELED when the activity closes.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
