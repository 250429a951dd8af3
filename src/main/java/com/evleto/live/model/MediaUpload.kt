/*
 * Tracks one local file upload, with url, thumbnail and progress filled later.
 */
package com.evleto.live.model

class MediaUpload(val type: Int, val localId: Long, val file: String?) {
    var url: String? = null
    var thumbUrl: String? = null
    var progress = 0
}
