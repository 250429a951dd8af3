/*
 * Lets the user pick one of two sex values and submit the change over the socket. selectedSex
 * tracks the radio choice, with -1 meaning nothing is picked, and originalSex holds the value read
 * from the session when the view is built. Confirm only sends the choice when the network is up, a
 * value is picked and it differs from the original. The reply comes back as a GenderModifyEvent,
 * subscribed to in onCreate, and applySexChange then updates the session and leaves the screen.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.Observer
import app.ui.base.BaseToolbarFragment
import app.config.EventBus
import app.config.ObserveInlineConsumer
import com.evleto.live.model.UserSession
import app.databinding.RadioFormBinding
import app.event.GenderModifyEvent
import androidx.navigation.fragment.NavHostFragment
import com.rxjava.rxlife.life
import app.res.LayoutRes
import res.MenuRes
import app.res.ResourceIds
import app.res.StringRes
import app.socket.SocketManager
import app.device.NetworkUtils
import app.device.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ModifySexFragment : BaseToolbarFragment<RadioFormBinding>() {

    private var selectedSex = -1
    private var originalSex = -1

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.modify_sex, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.menu_confirm) {
            // The network is checked before any other validation, so an offline tap only shows
            // this toast.
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                ToastUtils.showResToast(StringRes.network_unavailable)
                return super.onOptionsItemSelected(item)
            }

            if (selectedSex == -1) {
                ToastUtils.showResToast(StringRes.select_sex_first)
            } else if (originalSex == selectedSex) {
                ToastUtils.showResToast(
                    if (selectedSex == 1) StringRes.sex_unchanged_one else StringRes.sex_unchanged_zero
                )
            } else {
                // Nothing local changes here. The session is only updated when the matching event
                // arrives.
                SocketManager.sendSetting(selectedSex)
            }
        }

        return super.onMenuItemSelected(item)
    }

    fun applySexChange(eventModifyGender: GenderModifyEvent) {
        ToastUtils.showResToast(StringRes.modify_success)

        // 更新性别修改次数
        UserSession.get().setModSexTimes(UserSession.get().modSexTimes - 1)
        // The remaining count drops by one first (for example 2 becomes 1), and then the sex
        // carried by the event is stored.
        UserSession.get().setSex(eventModifyGender.sex)

        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onBindingCreated(radioBinding: RadioFormBinding, bundle: Bundle?) {
        // 初始化当前性别
        originalSex = UserSession.get().sex
        // This runs before the listener below is attached, so these checks do not go through it. A
        // stored value other than 0 or 1 leaves both buttons clear and counts as not picked.
        when (originalSex) {
            0 -> {
                radioBinding.secondRadio.isChecked = false
                radioBinding.firstRadio.isChecked = true
                selectedSex = 0
            }
            1 -> {
                radioBinding.secondRadio.isChecked = true
                radioBinding.firstRadio.isChecked = false
                selectedSex = 1
            }
            else -> {
                radioBinding.secondRadio.isChecked = false
                radioBinding.firstRadio.isChecked = false
                selectedSex = -1
            }
        }

        // 性别单选事件
        radioBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                radioBinding.secondRadio.id -> {
                    radioBinding.secondRadio.isChecked = true
                    radioBinding.firstRadio.isChecked = false
                    selectedSex = 1
                }
                else -> {
                    radioBinding.secondRadio.isChecked = false
                    radioBinding.firstRadio.isChecked = true
                    selectedSex = 0
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) { super.onCreate(bundle)
        setLayoutId(LayoutRes.modify_sex)

        // 性别修改结果事件，在主线程处理并绑定到当前生命周期
        val handleGenderEvent = Observer<GenderModifyEvent> { applySexChange(it) }
        // Events are delivered on the main thread, without delaying errors and with a 256-item
        // buffer. life(this) binds the subscription to this fragment's lifecycle.
        val events = EventBus.eventsOfType(GenderModifyEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
        events.life(this)
            .subscribe(ObserveInlineConsumer(handleGenderEvent))
    }
}
