package com.evleto.live

import android.Manifest
import android.media.MediaRecorder
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.LoginForms.view
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL

/** A voice message recorded in the chat reaches the other user as an uploaded file; a received one plays. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ChatVoiceJobTest.Microphone::class])
class ChatVoiceJobTest {

    /** The device's microphone: Robolectric's recorder, which also writes what it hears to the output file. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation
        override fun start() {
            super.start()
            File(outputPath).writeBytes(SOUND)
        }
    }

    @Test
    fun recordSendAndPlay() {
        AppRun.startServer().use { server ->
            val bo = server.accounts().create("13800000092", "secret92").apply { nickname = "Voice Bo" }
            ChatScreens.post(server, bo, "Bo's voice moment")
            val ann = server.accounts().create("13800000091", "secret91").apply { nickname = "Voice Ann" }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            ChatPeer(server, bo, "secret92").use { peer ->
                val main = LoginForms.loginWithPassword(ann.idx.toString(), "secret91")
                val center = ChatScreens.openUserCenter(main, bo, "Bo's voice moment")
                val chat = ChatScreens.openChat(center)

                // Voice mode, then a press of a little over a second on the record button.
                Screens.wordsOn(chat.window.decorView, R.id.ivVoice to "Voice")
                chat.view<View>(R.id.ivVoice).performClick()
                val button = chat.view<View>(R.id.btVoice)
                button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN))
                val start = System.currentTimeMillis()
                waitFor("a second of recording") { (System.currentTimeMillis() - start > 1100).takeIf { it } }
                button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP))

                // Uploaded, then sent: Bo gets a voice message whose URL serves the recording.
                val got = peer.waitMessage("Ann's voice message") { it.type == 3 }
                assertEquals(ann.idx, got.fromId)
                assertEquals(1, got.sec)
                assertArrayEquals(SOUND, URL(got.url).readBytes())

                // Bo's voice message shows unplayed (a dot); a tap plays it, and the dot goes.
                val url = peer.sendVoice(server, ann.idx, SOUND, 3)
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 100))
                val players = mutableListOf<ShadowMediaPlayer>()
                ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
                val duration = waitFor("Bo's voice message in the chat") { find(chat.window.decorView, text("3\"")) as TextView? }
                assertTrue((duration.parent as View).findViewById<View>(R.id.imageView).isShown)
                duration.performClick()
                val player = waitFor("the player playing it") {
                    players.firstOrNull()?.takeIf { it.state == ShadowMediaPlayer.State.STARTED }
                }
                assertEquals(DataSource.toDataSource(url), player.dataSource)
                waitFor("the end of the message") { player.takeIf { it.state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED } }

                // Played is kept: the chat opened again shows it without the dot.
                chat.finish()
                val again = ChatScreens.openChat(center)
                val row = waitFor("Bo's voice message again") { find(again.window.decorView, text("3\"")) as TextView? }
                assertTrue(!(row.parent as View).findViewById<View>(R.id.imageView).isShown)
            }
        }
    }

    private fun touch(action: Int): MotionEvent =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, 10f, 0)

    companion object {
        /** What the microphone "hears": ADTS frames (AAC, 44.1 kHz mono), as a device's recorder writes them. */
        val SOUND: ByteArray = ByteArray(16 * 64) { i ->
            byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, 0x40, 0x02, 0x1F, 0xFC.toByte(), 0x21, 0, 0x49, 0x90.toByte(), 2, 0x19, 0, 0x23, 0x80.toByte())[i % 16]
        }
    }
}
