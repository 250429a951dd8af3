package com.evleto.live.model

data class EmojiItem (val type: Int,//直接表情0 or 间接表情
                      val emoId: Int,//表情id type=0时有意义
                      val content: String,//文字内容 type=1时有意义
                      val chatframeid: Int,//type=1时有意义
                      val fidx: Long,//type=1时有意义
                      val fname: String,//type=1时有意义
                      val flevel: Int,//type=1时有意义
                      val fgrade: Int, //type=1时有意义
                      val fhead: String) { //type=1时有意义
    /**
     * Replaces the data-class default text, so it prints "Emoji(" rather than the class name;
     * equals and hashCode stay generated.
     */
    override fun toString(): String =
        "Emoji(type=$type, emoId=$emoId, content=$content, chatframeid=$chatframeid, fidx=$fidx, fname=$fname, flevel=$flevel, fgrade=$fgrade, fhead=$fhead)"
}
