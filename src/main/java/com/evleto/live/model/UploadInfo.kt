/*
 * Holds a file size, a URL and a form key as immutable values.
 */
package com.evleto.live.model

class UploadInfo(val fileSize: Long,
                 val url: String,
                 val formKey: String)
