package app.effect

/**
 * 镜像模式枚举
 */
enum class MirrorMode {
    /**
     * 本地和远端开启镜像
     */
    MIRROR_LOCAL_REMOTE,

    /**
     * 仅本地开启镜像
     */
    MIRROR_LOCAL_ONLY,

    /**
     * 仅远端开启镜像
     */
    MIRROR_REMOTE_ONLY,

    /**
     * 不开启任何镜像
     */
    MIRROR_NONE
}
