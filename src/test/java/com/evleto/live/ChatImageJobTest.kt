package com.evleto.live

import android.app.Activity
import android.content.Intent
import android.view.View
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.find
import com.evleto.live.LoginForms.view
import app.media.MediaItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * An image picked in the chat is uploaded with its thumbnail and reaches the other user as its URL. The media
 * picker (PhotoListActivity) is not in the build yet: its result is handed back as the device would.
 */
@RunWith(RobolectricTestRunner::class)
class ChatImageJobTest {

    @Test
    fun sendPickedImage() {
        AppRun.startServer().use { server ->
            val bo = server.accounts().create("13800000082", "secret82").apply { nickname = "Image Bo" }
            ChatScreens.post(server, bo, "Bo's picture moment")
            val ann = server.accounts().create("13800000081", "secret81").apply { nickname = "Image Ann" }
            ChatPeer(server, bo, "secret82").use { peer ->
                val main = LoginForms.loginWithPassword(ann.idx.toString(), "secret81")
                val chat = ChatScreens.openChat(main, bo, "Bo's picture moment")

                // The image button opens the media picker; the device hands back a photo it has (a JPEG file).
                chat.view<View>(R.id.ivImage).performClick()
                val picker = waitFor("the media picker") { shadowOf(chat).nextStartedActivityForResult }
                assertEquals("com.example.album.activity.PhotoListActivity", picker.intent.component!!.className)
                assertEquals(9, picker.intent.getIntExtra("maxCount", 0))
                val photo = photo(chat, 320, 240)
                val picked = Intent().putParcelableArrayListExtra("selectPhotoList",
                    arrayListOf(MediaItem(photo.path).apply { setWidth(320); setHeight(240) }))
                shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, picked)

                // Uploaded, then sent as the file's URL: Bo gets an image message whose URL serves the photo.
                val got = peer.waitMessage("Ann's image") { it.type == 1 }
                assertEquals(ann.idx, got.fromId)
                assertArrayEquals(photo.readBytes(), URL(got.url).readBytes())
                // Its thumbnail, a JPEG the app made from it, was uploaded along.
                val thumb = URL(got.json.getAsJsonObject("attach")["thumbUrl"].asString).readBytes()
                assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), thumb.take(2))
                val list = chat.view<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
                val row = waitFor("the image in the chat") { find(list) { it.id == R.id.ivImage }?.parent?.parent as View? }
                val state = waitFor("the image shown sent") {
                    row.findViewById<com.evleto.live.component.view.ChatStatusView>(R.id.indicatorView).takeIf { it.isShown && it.drawable.level == 0 }
                }
                assertEquals(View.VISIBLE, state.visibility)
            }
        }
    }

    /** A JPEG photo of the device's gallery. */
    private fun photo(activity: Activity, width: Int, height: Int): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, (x * 255 / width shl 16) or (y * 255 / height shl 8))
        val file = File(activity.cacheDir, "DCIM_0001.jpg")
        ImageIO.write(image, "jpg", file)
        return file
    }
}
