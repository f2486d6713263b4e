/*
 * Reads a QR code or barcode from a still photo. onCreate fills the title and hints from the
 * CaptureInfo passed as "info" and wires buttons to the system camera and, if allowed, to an image
 * picker. onActivityResult turns the returned image into a Bitmap for decode, then either returns
 * the text under RESULT_KEY and closes, or shows a warning and stays open for another try.
 */
package com.solroro.core.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.solroro.core.R;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.core.view.TitleLayout;

import java.io.InputStream;

/**
 * 扫码界面：照片由系统相机拍下（decodeLoacal 时也可从相册选取），ZXing 识别后以 "code" 返回识别的文字
 */
@Route(path = "/libcore/decoder")
public class CaptureActivity extends Activity {

    public static final String RESULT_KEY = "code";
    /**
     * The two request codes tell onActivityResult whether to read a camera bitmap or to open a
     * picked image's URI.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_LOCAL = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_capture);
        // Without "info" an empty CaptureInfo is used: null title and hints, and decodeLoacal
        // false, so the local button stays hidden.
        CaptureInfo info = (CaptureInfo) getIntent().getSerializableExtra("info");
        if (info == null) {
            info = new CaptureInfo();
        }
        ((TitleLayout) findViewById(R.id.titleLayout)).setTextcenter(info.getTitle()).show();
        ((TextView) findViewById(R.id.tv_info1)).setText(info.getInfo1());
        ((TextView) findViewById(R.id.tv_info2)).setText(info.getInfo2());
        findViewById(R.id.tv_camera).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
        View local = findViewById(R.id.tv_local);
        local.setVisibility(info.isDecodeLoacal() ? View.VISIBLE : View.GONE);
        local.setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_LOCAL));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns here silently, without the warning.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            // 未指定保存位置时，相机以 "data" 返回照片
            bitmap = data.getParcelableExtra("data");
        } else if (requestCode == REQUEST_LOCAL && data.getData() != null) {
            // try-with-resources closes the stream; a failed open or an unreadable image leaves
            // bitmap null, which decode turns into the warning below.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        String code = decode(bitmap);
        if (TextUtils.isEmpty(code)) {
            FToast.warning("未识别到二维码/条码");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, code));
        finish();
    }

    /**
     * 识别图片中的二维码/条码，识别不到时返回 null
     */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // ZXing gets the ARGB pixels as one row-major int array, e.g. a 640×480 photo gives 307200
        // ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // Any reader exception, such as no code found in the image, ends up as null here
            // rather than reaching the caller.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
