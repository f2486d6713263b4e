/*
 * Reads the same Uri up to three times through one ContentResolver: a bounds-only pass to pick the
 * sample size, a full decode at that size, and an EXIF read for the orientation. comparePhoto
 * gathers only the size limit and the resolver on the calling thread and runs decode on
 * Schedulers.io(). readRotation absorbs its own failures as 0, so an unreadable orientation leaves
 * the photo unrotated rather than failing it.
 */
package com.solroro.atta.image;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solroro.core.base.BaseViewModel;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FScreenUtils;
import com.solroro.core.utils.toasty.FToast;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * ViewModel of ActivityImgGraffiti. comparePhoto reads the captured or picked photo off the main
 * thread, shrinks it by a power of two until its longer side is no more than twice the screen's
 * longer side, turns it upright by its EXIF orientation and posts it to bitmapLiveData. A photo
 * that can't be read posts nothing and shows an error toast.
 */
public class GraffitiViewModel extends BaseViewModel {

    /**
     * Written with postValue from the io thread; a failed read posts nothing, so observers keep
     * whatever value they last had.
     */
    public MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();

    public GraffitiViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 读取、压缩并旋转照片，结果发送到 bitmapLiveData
     */
    public void comparePhoto(Activity activity, Uri uri) {
        ContentResolver resolver = activity.getContentResolver();
        // Twice the longer screen side, e.g. 2 × 2340 = 4680 on a 1080×2340 screen.
        int maxSide = 2 * Math.max(FScreenUtils.getScreenWidth(), FScreenUtils.getScreenHeight());
        // No observeOn is applied, so both callbacks run on the io thread; postValue is the
        // LiveData call meant for that.
        Observable.fromCallable(() -> decode(resolver, uri, maxSide))
                .subscribeOn(Schedulers.io())
                .subscribe(bitmap -> bitmapLiveData.postValue(bitmap), e -> {
                    FLog.e("读取照片失败：" + e);
                    FToast.error("读取照片失败");
                });
    }

    static Bitmap decode(ContentResolver resolver, Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Fills outWidth and outHeight without allocating pixels; an undecodable stream leaves
        // them non-positive and is rejected below.
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + uri);
        }
        int sample = 1;
        // Doubles until the longer side fits: a 4000×6000 photo with maxSide 4680 gives 6000 >
        // 4680, so sample 2, then 3000 ≤ 4680, so it decodes at about 2000×3000.
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        // Fresh Options clears inJustDecodeBounds; the first stream is already consumed, so the
        // Uri is opened again.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        int degrees = readRotation(resolver, uri);
        if (degrees == 0) {
            return bitmap;
        }
        // 按拍摄方向旋转
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return its source unchanged; recycling it then would destroy the
        // result.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * EXIF 中的旋转角度，读不到时为 0
     */
    private static int readRotation(ContentResolver resolver, Uri uri) {
        try {
            ExifInterface exif;
            // file: Uris are read by path; other schemes need the InputStream constructor, which
            // ExifInterface offers only from API 24, so older systems report no rotation.
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                exif = new ExifInterface(uri.getPath());
            } else if (Build.VERSION.SDK_INT >= 24) {
                try (InputStream in = resolver.openInputStream(uri)) {
                    exif = new ExifInterface(in);
                }
            } else {
                return 0;
            }
            // Only the three pure rotations map to degrees; mirrored orientations fall to default
            // and are left as decoded.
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
        } catch (Exception e) {
            FLog.w("读取照片方向失败：" + e);
            return 0;
        }
    }
}
