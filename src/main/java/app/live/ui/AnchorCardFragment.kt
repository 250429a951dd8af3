/*
 * Shows a non-cancelable card with the room anchor's avatar and name, then answers over the socket
 * with `sendRole(selfIdx, 1, x)`. It sends x = -1 when the countdown finishes, 0 when the cancel
 * button is pressed, and 1 once audio permission is granted. Every path closes the dialog after
 * sending. The countdown stream and the permission helper are both set up in
 * `onBindingViewCreated`, so clicks rely on that having run first.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.dialog.BindingDialogFragment
import app.databinding.MaterialActionBinding
import app.media.PermissionHelper
import app.navigation.applyBottomInsetPaddingOffset
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.socket.SocketManager
import app.viewmodel.RoomViewModel
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class AnchorCardFragment : BindingDialogFragment<MaterialActionBinding>() {
    // 延迟初始化的 PermissionHelper（与 Fragment 绑定）
    private lateinit var permissionHelper: PermissionHelper
    private val anchorModel: RoomViewModel by activityViewModels()

    override fun MaterialActionBinding.onBindingViewCreated(savedInstanceState: Bundle?) {
        clickHandler = this@AnchorCardFragment
        val view = root
        view.applyBottomInsetPaddingOffset()
        avatarView.loadImageSquare(
            anchorModel.getRoom()?.smallPic, 60
        )
        nameText.text = anchorModel.getRoom()?.anchorName
        // 10 s countdown; when it runs out the request is declined
        val countdown = Observable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                SocketManager.instance.sendRole(anchorModel.getSelfUserIdx(), 1, -1)
                dismissDialog()
            }
        // The subscription is tied to this fragment's lifecycle through rxlife. If it is disposed
        // before completing, `doOnComplete` never runs, so no -1 is sent.
        countdown.life(this@AnchorCardFragment).subscribe(CountdownObserver(this, this@AnchorCardFragment))
        // Must exist before `onClick` reaches `requestAudio`; the `lateinit` field throws if the
        // permission button is handled earlier.
        permissionHelper = PermissionHelper(
            this@AnchorCardFragment,
            object : PermissionHelper.PermissionCallback() {
                override fun onGranted(requestCode: Int) {
                    onPermissionGranted()
                }

                // On denial the dialog stays open and the countdown keeps running, so a timeout
                // can still send -1.
                override fun onDenied(requestCode: Int) {}
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.cancelButton -> {
                SocketManager.instance.sendRole(anchorModel.getSelfUserIdx(), 1, 0)
                dismissDialog()
            }

            ResourceIds.permissionButton ->                 // 处理权限请求
                permissionHelper.requestAudio(getString(StringRes.audioPermissionRationale))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.layoutAnchorCard)
        // Back and outside touches cannot close it, leaving only cancel, permission grant or
        // timeout.
        this.isCancelable = false
    }

    /**
     * Shows seconds remaining as 10 minus the ticks received. For example, accept(3) shows 7.
     */
    class CountdownObserver(
        private val parent: MaterialActionBinding,
        private val fragment: AnchorCardFragment
    ) : Consumer<Long> {
        override fun accept(timeLeft: Long) {
            this.showCountdown(timeLeft)
        }

        private fun showCountdown(timeLeft: Long) {
            // On the last tick (10) this shows 0 just before completion dismisses the dialog.
            parent.followButton.text = fragment.getString(StringRes.countdownText, 10 - timeLeft)
        }
    }

    private fun onPermissionGranted() {
        SocketManager.instance.sendRole(anchorModel.getSelfUserIdx(), 1, 1)
        dismissDialog()
    }
}
