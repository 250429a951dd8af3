package com.evleto.live

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric

/**
 * The device's MediaStore (authority "media"), as the media pickers query it: each row the test puts (column name to
 * value) answers every query, projected on the columns asked for; the files the app adds are recorded by their path.
 */
class DeviceMedia : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf("_id")
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        inserted += values!!.getAsString(MediaStore.MediaColumns.DATA)
        return Uri.withAppendedPath(uri, inserted.size.toString())
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        val rows = mutableListOf<Map<String, Any?>>()
        val inserted = mutableListOf<String>()

        fun install() {
            Robolectric.buildContentProvider(DeviceMedia::class.java).create("media")
        }
    }
}
