/*
 * Checks that a level-130 account on the Me tab can enter a room by typing its id. The account
 * logs in and opens the tool from the Me tab, then types the room id into the dialog's text field.
 * The test then reads the next activity that Robolectric recorded as started. That activity must
 * be RoomActivity, carrying an AnchorProfile with the room id under "enter_room". After each test,
 * the process is ended and PrefsUtils' static prefs and editor are cleared.
 */
package com.evleto.live

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.device.PrefsUtils
import app.res.ViewIds
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.model.AnchorProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Me tab's room-id tool, offered at level 130 only, enters the room whose id is typed. */
@RunWith(RobolectricTestRunner::class)
class EnterRoomByIdJobTest {

    @After
    fun endProcess() {
        // Ends the app process and sets PrefsUtils' static prefs and editor fields to null.
        // setAccessible lets reflection write the private fields. This keeps preferences from this
        // run out of the next test's application.
        AppRun.endProcess()
        for (name in listOf("prefs", "editor")) {
            PrefsUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun levelOneThirtyEntersARoomById() = AppRun.startServer().use { server ->
        val anchor = server.accounts().create("13800000111", "secret111").apply { nickname = "Anchor Ivy" }
        val room = server.rooms().open(anchor)
        // Level 130 is the only level at which the room-id tool is offered.
        val tester = server.accounts().create("13800000112", "secret112").apply { level = 130 }
        // The login name typed is the account's idx, written as text.
        val main = LoginForms.loginWithPassword(tester.idx.toString(), "secret112")
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.landlordPasswordview)
        main.view<View>(R.id.landlord_passwordview).performClick()

        // Waits until an AlertDialog is the latest dialog. The cast gives null while none is
        // shown.
        val dialog = waitFor("the room id dialog") { ShadowDialog.getLatestDialog() as AlertDialog? }
        // Searches the dialog's view tree depth-first and returns the first EditText. The dialog's
        // field is not reachable by a known id.
        fun ViewGroup.field(): EditText? = (0 until childCount).map { getChildAt(it) }
            .firstNotNullOfOrNull { it as? EditText ?: (it as? ViewGroup)?.field() }
        (dialog.window!!.decorView as ViewGroup).field()!!.setText(room.roomId.toString())
        // The positive button submits the typed id.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The live room is asked to enter that room.
        val enter = waitFor("the room's start") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // The recorded start intent must target RoomActivity.
        assertEquals("com.evleto.live.component.activity.RoomActivity", enter.component!!.className)
        // The room to enter travels as a Parcelable AnchorProfile under the "enter_room" extra.
        assertEquals(room.roomId, enter.getParcelableExtra<AnchorProfile>("enter_room")!!.roomId)
    }
}
