/*
 * Produces PNG thumbnails of local or network videos and returns their file path, doing the work
 * off the main thread. The public Observable wraps a synchronized worker. The worker derives the
 * cache path from the URL's file name and reuses an existing file; otherwise it grabs a frame
 * through a retriever, scales it to fit within 200 pixels and writes it. The retriever helper
 * picks the data-source call by URL scheme and releases the retriever when setup fails.
 */
package com.solroro.core.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Hashtable;

/**
 * 多媒体工具类
 */

public final class FMediaUtils {


    private FMediaUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    //获取视频缩略图
    public static Observable<String> getVedioThumbnailPathObservable(final String catchPath, final String url) {

        // Emits one path per subscription; the work runs on the IO scheduler and the result is
        // delivered on the Android main thread.
        return new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> observer) {
                FLog.i("在子线程获取视频缩略图：" + Thread.currentThread());
                observer.onNext(getVedioThumbnailPath(catchPath, url));
            }
        }.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())// 在io线程取消订阅
                .observeOn(AndroidSchedulers.mainThread());// 回调在主线程

    }


    /**
     * Synchronized on the class so concurrent calls cannot both find the file missing and write it
     * at the same time.
     */
    private static synchronized String getVedioThumbnailPath(String catchPath, String url) {


        long startTime = System.currentTimeMillis();
        FileOutputStream outputStream = null;
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // The cache directory is prefixed as-is, so it needs a trailing separator; e.g.
        // ".../clip.mp4" gives catchPath + "clip.png".
        String thumbnailPath =  catchPath+ (fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName) + ".png";
        File file = new File(thumbnailPath);
        FLog.i("视频缩略图路径"+thumbnailPath);
        Bitmap videoThumbnail;
        // An existing file is returned without regenerating it.
        if (file.exists()) {
            FLog.w("视频缩略图已经存在" + thumbnailPath);
            return thumbnailPath;
        } else {
            try {
                Bitmap baseBitmap = createVideoThumbnail(url);
                FLog.i("视频缩略图大小：" + baseBitmap.getWidth() + "*" + baseBitmap.getHeight());
                // Scales so the longer side becomes 200; e.g. 1920x1080 gives ratio 9.6 and a
                // 200x112 thumbnail.
                float ratio = Math.max(baseBitmap.getWidth() / 200.0F, baseBitmap.getHeight() / 200.0F);
                // OPTIONS_RECYCLE_INPUT recycles the source bitmap, which is not used after this
                // point.
                videoThumbnail = ThumbnailUtils.extractThumbnail(baseBitmap, (int) (baseBitmap.getWidth() / ratio), (int) (baseBitmap.getHeight() / ratio), ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                FLog.i("缩放后视频缩略图大小：" + videoThumbnail.getWidth() + "*" + videoThumbnail.getHeight());
                file.createNewFile();
                outputStream = new FileOutputStream(file);
                videoThumbnail.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                FLog.e("缩略图生成失败");
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        FLog.w("获取视频缩略图时间" + (System.currentTimeMillis() - startTime) + "  ThumbnailPath=" + thumbnailPath);
        return thumbnailPath;
    }


    /**
     * 获取指定文件最佳的帧的缩略图
     * 需要在后台线程调用
     *
     * @param videoPath 视频文件路径
     * @return 缩略图
     */
    private static Bitmap createVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = getMediaMetadataRetriever(videoPath);
        Bitmap bitmap = null;
        try {
            // A negative time lets the retriever return any frame it considers representative; a
            // failure leaves the result null.
            bitmap = retriever.getFrameAtTime(-1);
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Returns a retriever whose source is already set; the caller owns it and must release it.
     */
    public static MediaMetadataRetriever getMediaMetadataRetriever(String mediaPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (mediaIsNetSrc(mediaPath)) {
                // Network URLs go through the overload that takes a header map, here an empty one.
                retriever.setDataSource(mediaPath, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(mediaPath);
            }
        } catch (RuntimeException e) {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                ex.printStackTrace();
            }
            throw e;
        }
        return retriever;
    }

    /**
     * Case-sensitive prefix check, so an upper-case scheme counts as a local path.
     */
    public static boolean mediaIsNetSrc(String mediaPath) {
        return mediaPath.startsWith("http://")
                || mediaPath.startsWith("https://")
                || mediaPath.startsWith("widevine://");
    }
}
