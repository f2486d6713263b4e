/*
 * Stand-in for TakePhoto's org.devio.takephoto.model.TImage, which no registry serves here. Only
 * the members the app calls.
 */
package org.devio.takephoto.model;

/**
 * One taken picture: the cropped image's file and the compressed copy's file (null when
 * compression was not enabled).
 */
public class TImage {

    private final String originalPath;
    private final String compressPath;

    private TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public static TImage of(String originalPath, String compressPath) {
        return new TImage(originalPath, compressPath);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
