/*
 * Stand-in for TakePhoto's org.devio.takephoto.compress.CompressConfig, which no registry serves
 * here. Only the members the app calls.
 */
package org.devio.takephoto.compress;

import java.io.Serializable;

/**
 * Limits for the compressed image: at most maxSize bytes and maxPixel pixels on its longer side.
 * With reserveRaw the picture the camera took stays in the gallery; without it, it is removed
 * once the compressed copy is made.
 */
public class CompressConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean enableReserveRaw = true;

    private CompressConfig() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /** Largest file size in bytes. */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** Largest side in pixels. */
        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
