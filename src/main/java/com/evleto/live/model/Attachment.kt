/*
 * Holds one attachment's media fields and sorts it into voice, image or other through getRealType,
 * which checks sec before the link. The read state lives as a bit in flag: markRead sets 0x01 and
 * isRead tests it, so other bits are left as they are.
 */
package com.evleto.live.model

import com.google.gson.annotations.SerializedName

data class Attachment(
        var url: String? = null,
        var thumbUrl: String? = null,
        var fileSize: Long = 0,
        val width: Int = 0,
        val height: Int = 0,
        val sec: Int = 0,
        var voiceStatus: Int = 0,
        var flag: Int = 0,
        val momentId: Int = 0,
        val android: String = ""
) {

    /**
     * Filled from the JSON key localId. As a body property it is not part of the generated equals,
     * hashCode or copy.
     */
    @SerializedName("localId")
    val failLocalId: Long = 0

    private fun isSet(flag: Int): Boolean {
        return ((this.flag) and flag) != 0
    }

    private fun set(flag: Int) {
        this.flag = this.flag or flag
    }

    private fun unSet(flag: Int) {
        this.flag = this.flag and flag.inv()
    }

    /**
     * Falls back to url when thumbUrl is null, empty or only whitespace, so the result can still
     * be null.
     */
    val link get() = if (thumbUrl.isNullOrBlank()) url else thumbUrl

    /**
     * 3：语音
     * 1：图片
     * 0：其他
     * */

    fun getRealType(): Int {

        // A positive duration wins even when a link exists. For example, sec=5 with url set
        // returns 3.
        if(sec > 0){    // 语音
            return 3
        }

        val link = link

        if(link != null && link.isNotEmpty()){  // 图片
            return 1
        }

        return 0

    }



    val isRead get() = isSet(0x01)

    fun markRead() {
        set(0x01)
    }

    override fun toString(): String {
        return "Attach(url=$url, thumbUrl=$thumbUrl, fileSize=$fileSize, width=$width, height=$height, sec=$sec, voiceStatus=$voiceStatus, flag=$flag, momentId=$momentId, android=$android)"
    }

}
