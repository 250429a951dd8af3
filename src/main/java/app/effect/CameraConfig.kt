package app.effect

/**
 * 摄像头自定义镜像相关配置
 *
 * @property frontMirror 前置摄像头镜像模式
 * @property backMirror 后置摄像头镜像模式
 */
data class CameraConfig(
    val frontMirror: MirrorMode = MirrorMode.MIRROR_LOCAL_REMOTE,
    val backMirror: MirrorMode = MirrorMode.MIRROR_NONE
)
