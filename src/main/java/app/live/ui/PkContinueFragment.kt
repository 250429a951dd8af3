/*
 * Shows a `UserDetail` (avatar, nickname, age/sex, `num`) with a countdown line that starts at 10.
 * `pkContinue` must be assigned before the view is created. The caller drives the countdown
 * through `showCount`. The continue button is registered in `onCreate`; pressing it sends
 * `sendRoomOpen` and closes the dialog.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import app.dialog.BindingDialogFragment
import app.databinding.AgeSexButtonBinding
import app.navigation.applyBottomInsetPaddingOffset
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.socket.SocketManager
import com.evleto.live.model.UserDetail

class PkContinueFragment : BindingDialogFragment<AgeSexButtonBinding>() {
    /**
     * Reading it before assignment throws, so set it before showing the dialog.
     */
    lateinit var pkContinue: UserDetail
    /**
     * Uses `binding`, so it is only valid while the view exists.
     */
    fun showCount(countdown: Int) {
        binding.nameText.text = getString(StringRes.pkContinueCountdown, countdown)
    }

    override fun AgeSexButtonBinding.onBindingClick(v: View) {
        if (v.id == ResourceIds.continueButton) {
            SocketManager.instance.sendRoomOpen()
            dismissDialog()
        }
    }

    override fun AgeSexButtonBinding.onBindingViewCreated(bundle: Bundle?) {
        val view = root
        view.applyBottomInsetPaddingOffset()
        nameText.text = getString(StringRes.pkContinueCountdown, 10)
        avatarView.setImage(pkContinue.headPic)
        infoText.text = pkContinue.nickname
        ageSexView.setBirthday(pkContinue.birthday, pkContinue.gender)
        // `num` is shown as plain text.
        timeText.text = pkContinue.num.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.layoutPkContinue)
        addClickIds(ResourceIds.continueButton)
    }

}
