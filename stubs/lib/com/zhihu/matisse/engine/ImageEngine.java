/*
 * Stand-in for Matisse's image engine interface (com.zhihu.matisse.engine); see Matisse.
 */
package com.zhihu.matisse.engine;

/**
 * Loads the thumbnails of the picker's grid. The system picker that stands in for that grid
 * draws its own, so nothing here is called.
 */
public interface ImageEngine {
}
