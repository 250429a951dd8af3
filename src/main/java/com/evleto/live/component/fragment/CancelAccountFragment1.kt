/*
 * Final confirmation step of account cancellation. The confirm button follows the agreement
 * toggle's selected state. The logout button calls LogoutViewModel.logOut. On success it shows a
 * fixed toast, tears down local login, socket, session and chat state, then redirects to login.
 * Errors go to ErrorHandler.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseToolbarFragment
import app.data.chat.ChatRepository
import com.geetest.onelogin.OneLoginHelper
import com.evleto.live.model.LoginAccount
import com.evleto.live.model.UserSession2
import app.databinding.ConfirmButtonBinding
import app.error.ErrorHandler
import io.reactivex.rxjava3.functions.Consumer
import app.navigation.IntentNavigator
import app.res.LayoutRes
import app.res.ResourceIds
import app.socket.SocketManager
import app.device.ToastUtils
import app.viewmodel.LogoutViewModel

class CancelAccountFragment1 : BaseToolbarFragment<ConfirmButtonBinding>() {

    private val viewModel: LogoutViewModel by activityViewModels()

    override fun initView(binding: ConfirmButtonBinding, savedInstanceState: Bundle?) {
       // The starting state follows messageText's selection as set by the layout.
       binding.confirmButton.isEnabled = binding.messageText.isSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setLayoutId(LayoutRes.cancelAccount1Layout)
        this.addClickIds(
            ResourceIds.agreementToggle,
            ResourceIds.logoutButton
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.logoutButton ->
                viewModel.logOut().subscribe(object : Consumer<String> {
                    override fun accept(msg: String) {
                        ToastUtils.showToast("账号注销申请成功")
                        LoginAccount.clear()
                        OneLoginHelper.with().register("YOUR_ONELOGIN_APP_ID",5000)
                        SocketManager.logout()
                        UserSession2.get().logout()
                        ChatRepository.closeDatabase()
                        IntentNavigator.redirectToLoginFromFragment(this@CancelAccountFragment1)
                    }
                }, ErrorLogger)
            ResourceIds.agreementToggle -> {
                // Each tap flips the toggle, and the confirm button follows it.
                view.isSelected = !view.isSelected
                binding.confirmButton.isEnabled = view.isSelected

            }
        }
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            logError(throwable)
        }

        private fun logError(error: Throwable) {
            // Unlike the SMS screen's logger, no fallback message is passed.
            ErrorHandler.showError(error)
        }
    }
}
