/*
 * Lets any item that supplies an image address be shown as an image.
 */
package com.evleto.live.model;

/**
 * 图片
 *
 */
public interface ImageItem {

    String getImageUrl();
}
