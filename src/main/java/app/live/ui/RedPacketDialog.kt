/*
 * A non-cancelable, full-screen dialog that runs a rain animation in its layout and reacts to the
 * rain view's callbacks through the listener interface. The factory stores redId and userId in the
 * arguments bundle, and the two argument delegates read them back. Opening a packet sends the red
 * id over the socket. The end callback dismisses the dialog, sends the code and end notices, and
 * posts a chat message only for the matching user. Cash events from the event bus are handled on
 * the main thread while the dialog lives.
 */
package app.live.ui

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.databinding.RedPacketBinding
import app.dialog.ClickableBindingDialogFragment
import app.event.RedPacketCashEvent
import com.evleto.live.component.view.RedPacketListener
import app.navigation.intArgument
import app.navigation.longArgument
import app.res.LayoutRes
import app.res.StringRes
import app.socket.SocketManager
import app.socket.sendMessage
import com.evleto.live.model.ChatMessage
import com.evleto.live.model.UserSession2
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RedPacketDialog : ClickableBindingDialogFragment<RedPacketBinding>(), RedPacketListener {

    /**
     * Both arguments fall back to 0 when the bundle lacks the key.
     */
    private val redIdArg = intArgument("redId", 0)
    private val userIdArg = longArgument("userId", 0L)

    private val redId: Int get() = redIdArg.value
    private val userId: Long get() = userIdArg.value

    override fun onBindingCreated(binding: RedPacketBinding, savedInstanceState: Bundle?) {
        // The listener is attached before the rain starts, so callbacks fired by the running rain
        // reach this dialog.
        binding.rainLayout.redPacketListener = this
        binding.rainLayout.startRain()
    }

    override fun onOpenRedPacket() {
        SocketManager.sendRoomLevel(redId)
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null, so the flags are applied only when it exists.
        dialog.window?.apply {
            setShortEdgesMode(this)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        return dialog
    }

    override fun onSend() {
        // Dismissing happens first, and the socket calls below still run afterwards.
        dismiss()
        val socketManager = SocketManager
        socketManager.sendRoomCode(redId)
        socketManager.notifyRedPacketEnd(redId)
        // Only when the passed user id equals the session's own idx is the end tip posted as a
        // chat message.
        if (this.userId == UserSession2.get().getIdx()) {
            val message = ChatMessage(295).apply {
                redId = this@RedPacketDialog.redId
                content = getString(StringRes.red_packet_end_tip)
            }
            sendMessage(5, message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setLayoutId(LayoutRes.dialog_red_packet)
        // life(this) ties the subscription to this dialog's lifecycle; observeOn uses delayError
        // false and a buffer of 256.
        EventBus2.eventsOfType(RedPacketCashEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .life(this)
            .subscribe(ObserveInlineConsumer<RedPacketCashEvent> { onRedPacketCash(it) })
    }

    fun onRedPacketCash(redPacketCash: RedPacketCashEvent) {
        val cash = redPacketCash.cash
        // A cash value of 0 is ignored, so the rain view shows nothing.
        if (cash == 0) return
        binding.rainLayout.showCash(cash)
    }

    companion object Factory {
        fun newInstance(redId: Int, userId: Long): RedPacketDialog {
            return RedPacketDialog().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read by the argument delegates above.
                    putInt("redId", redId)
                    putLong("userId", userId)
                }
            }
        }
    }
}
