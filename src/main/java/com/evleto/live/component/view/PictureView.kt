package com.evleto.live.component.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import app.device.DensityUtil
import app.device.FrescoUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView

open class PictureView : SimpleDraweeView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    private fun loadUri(uri: Uri) {
        // Passing the current controller as the old one lets Fresco reuse it for the new request.
        val newController = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .setOldController(controller)
            .build()
        setController(newController)
    }

    fun loadUrl(url: String) {
        val uri = Uri.parse(url)
        loadUri(uri)
    }

    /**
     * defaultSize is passed as-is, with no dp conversion, unlike loadImageSquare.
     */
    fun loadImage(url: String?, defaultSize: Int) {
        loadImageSize(url, defaultSize, defaultSize)
    }

    fun loadImageSize(url: String?, width: Int, height: Int) {
        FrescoUtils.loadImageWithSize(url, this, width, height)
    }

    fun loadResource(id: Int, defaultSize: Int) {
        val size = DensityUtil.dpToPx(defaultSize)
        loadImageSize("res:///$id", size, size)
    }

    /**
     * Width and height are in dp and converted separately, so non-square sizes keep their ratio.
     */
    fun loadResourceSize(id: Int, width: Int, height: Int) {
        val url = "res:///$id"
        loadImageSize(url, DensityUtil.dpToPx(width), DensityUtil.dpToPx(height))
    }

    fun loadImageSquare(url: String?, defaultSize: Int) {
        val size = DensityUtil.dpToPx(defaultSize)
        loadImageSize(url, size, size)
    }

    /**
     * Passes -1 as both dimensions to FrescoUtils, the same as setImage(id).
     */
    fun setImage(url: String?) {
        loadImage(url, -1)
    }

    fun loadImageSizeDp(url: String?, width: Int, height: Int) {
        loadImageSize(url, DensityUtil.dpToPx(width), DensityUtil.dpToPx(height))
    }

    fun setImage(id: Int) {
        loadImage("res:///" + id, -1)
    }

    /**
     * The load, loadAvatar, setAvatar, loadPicture, setPicture and setImageUrl forms all take size
     * in dp, like loadImageSquare.
     */
    fun load(url: String?, size: Int) = loadImageSquare(url, size)

    fun loadAvatar(url: String?, size: Int) = loadImageSquare(url, size)

    fun setAvatar(url: String?, size: Int) = loadImageSquare(url, size)

    /**
     * emoji is the animated image's address (as EmojiManager's entries carry it).
     */
    fun setEmoji(emoji: String) = loadUrl(emoji)

    fun loadPicture(url: String?, size: Int) = loadImageSquare(url, size)

    fun setPicture(url: String?, size: Int) = loadImageSquare(url, size)

    fun setImageUrl(url: String?, size: Int) = loadImageSquare(url, size)

    /**
     * size is in dp, like loadResource.
     */
    fun setImageRes(id: Int, size: Int) = loadResource(id, size)

    /**
     * Unlike the two-argument loadImage, width and height are in dp (as loadImageSizeDp).
     */
    fun loadImage(url: String?, width: Int, height: Int) = loadImageSizeDp(url, width, height)

}
