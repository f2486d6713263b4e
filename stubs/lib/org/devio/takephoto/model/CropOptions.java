/*
 * Stand-in for TakePhoto's org.devio.takephoto.model.CropOptions, which no registry serves here.
 * Only the members the app calls.
 */
package org.devio.takephoto.model;

import java.io.Serializable;

/**
 * How a picked image is cropped: to the aspect aspectX:aspectY, taken from the image's centre
 * (300:300 gives a centred square). The crop is always done here, in code, whichever cropper
 * withOwnCrop asks for.
 */
public class CropOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private int aspectX;
    private int aspectY;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        /** No effect: there is one cropper, the one in TakePhotoImpl. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
