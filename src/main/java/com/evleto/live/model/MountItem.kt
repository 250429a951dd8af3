package com.evleto.live.model

/**
 * Only carId and carName come from the mount; head and nickname come from the current session.
 */
class MountItem(private val carId: Int, private val carName: String) : ProfileCard {
    override val svga: String
        get() = "https://media.example/pic/MountsImg/${carId}_svga.svga"
    override val head: String
        get() = UserSession2.get().photo
    /**
     * Always 0 for mounts.
     */
    override fun getheadid(): Int? = 0
    override val name: String
        get() = carName
    override val nickname: String
        get() = UserSession2.get().nickname
    override val background: String
        get() = "https://media.example/pic/MountsImg/${carId}_textbg.png"
}
