/*
 * Stand-in for Matisse's image engine interface (com.zhihu.matisse.engine); see Matisse.
 */
package com.zhihu.matisse.engine;

/**
 * Loads the thumbnails of the picker's grid. The stand-in's plain grid decodes its own
 * thumbnails, so nothing here is called.
 */
public interface ImageEngine {
}
