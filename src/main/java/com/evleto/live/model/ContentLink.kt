/*
 * Plain holder pairing an id with a url and its content text.
 */
package com.evleto.live.model

class ContentLink(
    val id: Int,
    val url: String,
    val content: String
)
