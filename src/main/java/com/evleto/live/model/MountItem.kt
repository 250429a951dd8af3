/*
 * Presents a mount as a profile card. Its image URLs are built from the car id, while the head
 * photo and nickname come from the current session user rather than from the mount.
 */
package com.evleto.live.model

class MountItem(private val carId: Int, private val carName: String) : ProfileCard {
    override fun getSvga(): String
        = "https://media.example/pic/MountsImg/${carId}_svga.svga"
    override fun getHead(): String
        = UserSession2.get().photo
    override fun getheadid(): Int? = 0
    override fun getName(): String
        = carName
    override fun getNickname(): String
        = UserSession2.get().nickname
    override fun getBackground(): String
        = "https://media.example/pic/MountsImg/${carId}_textbg.png"
}
