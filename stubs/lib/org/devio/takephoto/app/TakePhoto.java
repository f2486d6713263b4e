/*
 * Stand-in for TakePhoto's org.devio.takephoto.app.TakePhoto, which no registry serves here. Only
 * the members the app calls.
 */
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * Takes one picture from the camera or the album, crops and compresses it, and reports the
 * outcome to a TakeResultListener. The host passes its lifecycle calls (onCreate,
 * onSaveInstanceState, onActivityResult) on to it.
 */
public interface TakePhoto {

    /** Picks an image from the album, cropped per options, into outPutUri's file. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Takes a photo with the camera, cropped per options, into outPutUri's file. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void setTakePhotoOptions(TakePhotoOptions options);

    /** Compresses each picture to config's limits; a progress dialog shows meanwhile if asked. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Exactly one of these is called for each pick that got under way.
     */
    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
