/*
 * Stand-in for TakePhoto's org.devio.takephoto.model.TResult, which no registry serves here. Only
 * the members the app calls.
 */
package org.devio.takephoto.model;

/**
 * Outcome of a pick: the picture, or null when it failed before one was made.
 */
public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
