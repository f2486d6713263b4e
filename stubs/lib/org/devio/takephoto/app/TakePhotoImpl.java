/*
 * Stand-in for TakePhoto's org.devio.takephoto.app.TakePhotoImpl, which no registry serves here.
 * Written from the app's callers: only the members they use.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture for a fragment. The camera writes its photo into a new gallery entry
 * (MediaStore), so no file of this app is exposed to it; the album is asked through ACTION_PICK
 * or ACTION_GET_CONTENT. When the result comes back, on a worker thread, the picture is read
 * (sampled down to what the limits need), turned upright by its EXIF orientation when
 * correctImage is set, centre-cropped to the CropOptions aspect and written as JPEG to
 * outPutUri's file (the original path). With compression enabled it is then scaled so its longer
 * side is at most maxPixel and saved with the highest JPEG quality that stays within maxSize
 * (scaling further if even the lowest quality is too big), next to the original as
 * "name_compress.jpg". The listener hears takeSuccess, takeFail or takeCancel on the main thread.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 0x1901;
    private static final int REQUEST_PICK = 0x1902;
    private static final int JPEG_QUALITY_ORIGINAL = 95;
    /** Longest side read when no compression limits it. */
    private static final int MAX_DECODE_SIDE = 2048;

    private static final String KEY_OUTPUT = "takephoto_output";
    private static final String KEY_CAPTURE = "takephoto_capture";
    private static final String KEY_CROP = "takephoto_crop";
    private static final String KEY_COMPRESS = "takephoto_compress";
    private static final String KEY_SHOW_DIALOG = "takephoto_show_dialog";
    private static final String KEY_OPTIONS = "takephoto_options";

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Uri outPutUri;
    private Uri captureUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;
    private ProgressDialog progressDialog;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
        content.setType("image/*");
        content.addCategory(Intent.CATEGORY_OPENABLE);
        boolean gallery = takePhotoOptions != null && takePhotoOptions.isWithOwnGallery();
        // 首选的方式没有应用能处理时换另一种
        if (!start(gallery ? pick : content, REQUEST_PICK) && !start(gallery ? content : pick, REQUEST_PICK)) {
            listener.takeFail(TResult.of(null), "没有可以选择图片的应用");
        }
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Context context = contextWrap.getContext();
        // 相机把照片写入一条新的相册记录
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            captureUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            captureUri = null;
        }
        if (captureUri == null) {
            listener.takeFail(TResult.of(null), "无法创建照片文件");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!start(intent, REQUEST_CAPTURE)) {
            deleteCapture();
            listener.takeFail(TResult.of(null), "没有可用的相机");
        }
    }

    /** Starts the picker; false when no app handles the intent. */
    private boolean start(Intent intent, int requestCode) {
        try {
            contextWrap.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Handles the camera's or album's answer; results for other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        final boolean fromCamera = requestCode == REQUEST_CAPTURE;
        if (resultCode != Activity.RESULT_OK) {
            if (fromCamera) deleteCapture();
            listener.takeCancel();
            return;
        }
        final Uri source = fromCamera ? captureUri : (data == null ? null : data.getData());
        if (source == null || outPutUri == null) {
            listener.takeFail(TResult.of(null), "没有得到图片");
            return;
        }
        final Context context = contextWrap.getContext().getApplicationContext();
        final Uri output = outPutUri;
        final CropOptions crop = cropOptions;
        final CompressConfig compress = compressConfig;
        final boolean correct = takePhotoOptions != null && takePhotoOptions.isCorrectImage();
        if (fromCamera) {
            captureUri = null;
        }
        showProgress();
        new Thread(() -> {
            TImage image = null;
            String error = null;
            try {
                image = process(context, source, output, crop, compress, correct);
            } catch (IOException | RuntimeException | OutOfMemoryError e) {
                error = "图片处理失败：" + e.getMessage();
            }
            if (fromCamera && (compress == null || !compress.isEnableReserveRaw())) {
                deleteCapture(context, source);
            }
            final TImage result = image;
            final String msg = error;
            mainHandler.post(() -> {
                dismissProgress();
                if (result != null) {
                    listener.takeSuccess(TResult.of(result));
                } else {
                    listener.takeFail(TResult.of(null), msg);
                }
            });
        }, "takephoto").start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // 拍照期间页面被回收时，恢复未完成的请求
        outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT);
        captureUri = savedInstanceState.getParcelable(KEY_CAPTURE);
        cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP);
        compressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS);
        showCompressDialog = savedInstanceState.getBoolean(KEY_SHOW_DIALOG);
        takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable(KEY_OPTIONS);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT, outPutUri);
        outState.putParcelable(KEY_CAPTURE, captureUri);
        outState.putSerializable(KEY_CROP, cropOptions);
        outState.putSerializable(KEY_COMPRESS, compressConfig);
        outState.putBoolean(KEY_SHOW_DIALOG, showCompressDialog);
        outState.putSerializable(KEY_OPTIONS, takePhotoOptions);
    }

    // ------------------------------------------------------------------ the work

    private static TImage process(Context context, Uri source, Uri output, CropOptions crop,
                                  CompressConfig compress, boolean correct) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(resolver, source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("不是图片");
        }
        // 按需要的尺寸抽样读取，避免大图占满内存
        int need = compress != null && compress.getMaxPixel() > 0 ? compress.getMaxPixel() : MAX_DECODE_SIDE;
        int side = compress != null && compress.getMaxPixel() > 0
                ? Math.min(bounds.outWidth, bounds.outHeight) : Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= need) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(resolver, source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("无法读取图片");
        }
        if (correct) {
            bitmap = rotate(bitmap, readRotation(resolver, source));
        }
        if (crop != null && crop.getAspectX() > 0 && crop.getAspectY() > 0) {
            bitmap = centerCrop(bitmap, crop.getAspectX(), crop.getAspectY());
        }

        File original = "file".equals(output.getScheme()) && output.getPath() != null
                ? new File(output.getPath())
                : new File(context.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        File parent = original.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(original)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY_ORIGINAL, out);
        }
        if (compress == null) {
            return TImage.of(original.getPath(), null);
        }

        String name = original.getName();
        int dot = name.lastIndexOf('.');
        File compressed = new File(original.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_compress.jpg");
        byte[] bytes = compress(bitmap, compress.getMaxPixel(), compress.getMaxSize());
        try (OutputStream out = new FileOutputStream(compressed)) {
            out.write(bytes);
        }
        return TImage.of(original.getPath(), compressed.getPath());
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("无法打开 " + uri);
        }
        return in;
    }

    /**
     * JPEG bytes of the bitmap with its longer side at most maxPixel and, where it can be had,
     * at most maxSize bytes: the quality steps down from 90 to 10; if even 10 is too big the
     * image is scaled by 0.8 and tried again, down to a 50 px side.
     */
    private static byte[] compress(Bitmap bitmap, int maxPixel, int maxSize) {
        Bitmap current = scaleToMax(bitmap, maxPixel);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            for (int quality = 90; quality >= 10; quality -= 10) {
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (maxSize <= 0 || out.size() <= maxSize) {
                    return out.toByteArray();
                }
            }
            int longer = Math.max(current.getWidth(), current.getHeight());
            if (longer * 0.8f < 50) {
                // 已经很小了，用最低质量的结果
                return out.toByteArray();
            }
            current = scaleToMax(current, (int) (longer * 0.8f));
        }
    }

    private static Bitmap scaleToMax(Bitmap bitmap, int maxPixel) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int longer = Math.max(w, h);
        if (maxPixel <= 0 || longer <= maxPixel) {
            return bitmap;
        }
        float scale = (float) maxPixel / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    /** The largest centred part of the bitmap with the aspect aspectX:aspectY. */
    private static Bitmap centerCrop(Bitmap bitmap, int aspectX, int aspectY) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cropW = w, cropH = (int) ((long) w * aspectY / aspectX);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * aspectX / aspectY);
        }
        cropW = Math.max(1, cropW);
        cropH = Math.max(1, cropH);
        if (cropW == w && cropH == h) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }

    /** Degrees the picture must turn to stand upright, from its EXIF orientation (0 if none). */
    private static int readRotation(ContentResolver resolver, Uri uri) {
        try {
            ExifInterface exif;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try (InputStream in = open(resolver, uri)) {
                    exif = new ExifInterface(in);
                }
            } else if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                exif = new ExifInterface(uri.getPath());
            } else {
                return 0;
            }
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ------------------------------------------------------------------ helpers

    private void deleteCapture() {
        if (captureUri != null) {
            deleteCapture(contextWrap.getContext(), captureUri);
            captureUri = null;
        }
    }

    private static void deleteCapture(Context context, Uri uri) {
        try {
            context.getContentResolver().delete(uri, null, null);
        } catch (RuntimeException ignored) {
            // 相册记录已不存在
        }
    }

    private void showProgress() {
        Activity activity = contextWrap.getActivity();
        if (!showCompressDialog || compressConfig == null || activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在压缩照片...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (RuntimeException ignored) {
                    // 页面已关闭
                }
            }
            progressDialog = null;
        }
    }
}
