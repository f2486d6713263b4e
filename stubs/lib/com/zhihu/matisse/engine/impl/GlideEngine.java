/*
 * Stand-in for Matisse's Glide image engine (com.zhihu.matisse.engine.impl); see Matisse.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The engine the app hands to the picker; the stand-in's grid decodes its own thumbnails.
 */
public class GlideEngine implements ImageEngine {
}
