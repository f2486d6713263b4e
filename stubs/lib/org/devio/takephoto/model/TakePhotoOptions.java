/*
 * Stand-in for TakePhoto's org.devio.takephoto.model.TakePhotoOptions, which no registry serves
 * here. Only the members the app calls.
 */
package org.devio.takephoto.model;

import java.io.Serializable;

/**
 * How pictures are taken. withOwnGallery picks from the gallery (ACTION_PICK on the images)
 * rather than from any document provider (ACTION_GET_CONTENT); correctImage turns the picture
 * upright by its EXIF orientation.
 */
public class TakePhotoOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean withOwnGallery;
    private boolean correctImage;

    private TakePhotoOptions() {
    }

    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
