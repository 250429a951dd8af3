package app.live

/**
 * 直播核心功能接口
 * 定义直播相关的核心操作
 */
interface LiveControls {
    /**
     * 开始预览
     */
    fun startPreview()

    /**
     * 设置静音状态
     * @param muted 是否静音
     */
    fun setMuted(muted: Boolean)

    /**
     * 停止发布
     */
    fun stopPublishing()

    /**
     * Join and leave notifications carry only the channel id, and implementations may leave them
     * empty.
     */
    fun onJoinChannel(channelId: String)

    /**
     * 检查是否可以播放指定的流
     * @param streamUrl 流地址
     * @return 是否可以播放
     */
    fun canPlayStream(streamUrl: String): Boolean

    fun isReady(): Boolean

    fun onLeaveChannel(channelId: String)
}
