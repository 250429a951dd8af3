package com.example.album.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.media.QueryConfig

/**
 * Entry to the photo picker screen (PhotoListActivity, declared in the manifest). The picks come
 * back as the "selectPhotoList" extra; queryConfig is the crop setting the picker reads as "crop".
 */
object MediaActivity {

    private const val PICKER = "com.example.album.activity.PhotoListActivity"

    @JvmStatic
    fun createIntent(context: Context?, queryConfig: QueryConfig?, maxCount: Int, minCount: Int): Intent {
        val intent = Intent()
        context?.let { intent.component = ComponentName(it, PICKER) }
        intent.putExtra("maxCount", maxCount)
        intent.putExtra("minCount", minCount)
        if (queryConfig != null) {
            intent.putExtra("crop", queryConfig)
        }
        return intent
    }
}
