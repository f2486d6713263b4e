/*
 * Stand-in for Matisse's capture settings (com.zhihu.matisse.internal.entity); see Matisse.
 */
package com.zhihu.matisse.internal.entity;

/**
 * Where a photo taken from the picker is stored: public in the shared Pictures folder, else in
 * the app's own Pictures folder; authority is the FileProvider that hands the file to the
 * camera.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
