/*
 * Lists room modes as `InfoCard`s: id 1 normal (always), id 2 ticket and id 3 password (each only
 * with the matching permission). A choice ends in `applyMode`, which stores the ticket fee in
 * `RoomViewModel`, writes the mode to `LivePreviewVM.pageNumberLiveData` and marks it selected. If
 * a room password exists and password permission is held, choosing a mode first asks to remove the
 * password. `modeAfterRemoval` carries the chosen mode across that prompt. `setPageNumber`
 * rewrites the ticket card's fee.
 */
package app.live.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dialog.BindingDialogFragment
import app.databinding.PlainRecyclerBinding
import app.adapter.OptionAdapter
import app.navigation.applyBottomInsetPaddingOffset
import app.res.ResourceIds
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds
import app.viewmodel.LivePreviewVM as LivePreviewViewModel
import app.viewmodel.RoomViewModel
import app.socket.SocketManager
import app.config.AppConfigManager
import com.evleto.live.model.UserSession2
import app.adapter.ItemClickListener
import app.adapter.ClickListener

class RoomSettingsFragment2 : BindingDialogFragment<PlainRecyclerBinding>(),
    ItemClickListener<InfoCard>, ClickListener {

    private val settingsModel: RoomViewModel by activityViewModels()
    private val listModel: LivePreviewViewModel by activityViewModels()
    /**
     * A pending (mode, fee) pair applied after the remove-password prompt. Only a ticket pick sets
     * it; `showPasswordDialog` resets it to (1, 0) on every read.
     */
    private var modeAfterRemoval = 1 to 0
    override fun onItemSelected(parent: ViewGroup, view: View, item: InfoCard, position: Int) {
        when (item.id) {
            // With a password present, the removal prompt uses the default (1, 0), so confirming
            // switches to normal.
            1 -> {
                if (canUsePassword()) {
                    showPasswordDialog()
                } else {
                    applyMode(1, 0)
                }
            }

            // Opens the removal prompt if a password exists, otherwise asks for a new password.
            3 -> {
                showPasswordDialog()
            }

            2 -> {
                if (canUsePassword()) {
                    // For example, desc "2000" gives (2, 2000); a non-numeric desc gives fee 0.
                    modeAfterRemoval = 2 to (item.desc.toIntOrNull() ?: 0)
                    showPasswordDialog()
                } else {
                    val value = item.desc.toIntOrNull()
                    applyMode(2, value ?: 0)
                }
            }
        }
    }

    override fun PlainRecyclerBinding.onBindingViewCreated(bundle: Bundle?) {
        val view = recyclerView
        view.applyBottomInsetPaddingOffset()
        val options: MutableList<InfoCard> = ArrayList()
        options.add(
            InfoCard(
                1, ViewIds.iconNormalRoom, getString(StringRes.normalRoomTitle), getString(StringRes.normalRoomDesc)
            )
        )
        if (UserSession2.get().haveRoomTicketPermission()) {
            // A waiting count of 0 falls back to the first configured amount, or 2000 if the list
            // is empty or its first entry is not numeric. For example, 0 with amountList ["500"]
            // gives "500".
            val weixinfee = settingsModel.getWaitingCount()
            var fee = weixinfee
            if (fee == 0) {
                val amounts = AppConfigManager.amountList
                val amountStr = amounts.firstOrNull()
                fee = amountStr?.toIntOrNull() ?: 2000
            }
            options.add(
                InfoCard(
                    2,
                    ViewIds.iconTicketRoom,
                    getString(StringRes.ticketRoomTitle),
                    fee.toString()
                )
            )
        }
        if (UserSession2.get().haveRoomPasswordPermission()) {
            options.add(
                InfoCard(
                    3,
                    ViewIds.iconPasswordRoom,
                    getString(StringRes.passwordRoomTitle),
                    getString(StringRes.passwordRoomDesc)
                )
            )
        }
        view.adapter = OptionAdapter(options).apply {
            // Throws if the LiveData has no value yet. The stored mode value is passed as the
            // selected index, the same value `applyMode` passes.
            val currentDefaultIndex = listModel.pageNumberLiveData.value!!
            setSelectedIndex(currentDefaultIndex)
            setItemClickListener(this@RoomSettingsFragment2)
            setClickListener(this@RoomSettingsFragment2)
        }
        // Redraws the cards whenever the session's room password changes.
        UserSession2.get().liveRoomPsw.observe(viewLifecycleOwner) {
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Throws until `onBindingViewCreated` has set an `OptionAdapter` on the recycler.
     */
    private val listAdapter: OptionAdapter
        get() {
            val currentAdapter = binding.recyclerView.adapter
            return if (currentAdapter is OptionAdapter) currentAdapter
            else {
                throw IllegalStateException("please call setAdapter")
            }
        }

    private fun canUsePassword(): Boolean {
        return UserSession2.get().haveRoomPasswordPermission() && UserSession2.get()
            .haveRoomPassword()
    }

    private fun showPasswordDialog() {
        // With a password present, this asks to remove it. Confirming sends flag 0 and switches to
        // the picked mode, normal unless ticket was picked.
        val (mode, fee) = modeAfterRemoval
        // Reset before branching, so an earlier ticket pick cannot carry over into a later id 1 or
        // id 3 choice.
        modeAfterRemoval = 1 to 0
        if (UserSession2.get().haveRoomPassword()) {
            val dialog = MessageDialogFragment.factory.createWithButtons(
                getString(StringRes.removePasswordMessage), StringRes.cancelLabel, StringRes.confirmLabel
            ).setOnResultListener { which ->
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    SocketManager.sendFlag(0, false)
                    applyMode(mode, fee)
                }
            }
            dialog.showDialog(childFragmentManager)
            return
        }
        // No password yet: the dialog runs in ticket mode, so it closes itself after a valid
        // number. The number is then sent as the flag and mode 3 is applied.
        val dialog = PasswordDialog()
        dialog.setTicketMode(true)
        dialog.setListener(object : PasswordDialog.Listener {
            override fun onPasswordEntered(password: Int) {
                SocketManager.sendFlag(password, false)
                applyMode(3, 0)
            }

            // The forget button does nothing here, and the password dialog stays open.
            override fun onCancel() {
            }
        })
        dialog.showDialog(childFragmentManager)
    }

    private fun applyMode(mode: Int, weixinfee: Int) {
        // The fee is kept only for ticket mode; for example, `applyMode(3, 0)` or `applyMode(1,
        // 0)` sets the waiting count to 0.
        settingsModel.setWaitingCount(if (mode == 2) weixinfee else 0)
        listModel.pageNumberLiveData.value = mode
        listAdapter.apply {
            setSelectedIndex(mode)
            notifyDataSetChanged()
        }
    }

    fun setPageNumber(value: Int) {
        // The view model's fee changes only while ticket is selected; otherwise only the card text
        // changes.
        if (listAdapter.getSelectedIndex() == 2) {
            settingsModel.setWaitingCount(value)
        }
        listAdapter.items.firstOrNull { it?.id == 2 }?.desc = value.toString()
        listAdapter.notifyDataSetChanged()
    }

    override fun onClick(view: View, position: Int) {
        // Positions with no item are ignored.
        val entry = listAdapter.items.getOrNull(position) ?: return
        val id = view.id
        if (id == ResourceIds.ticketItemButton && 2 == entry.id) {
            // Opens the price picker seeded with the card's current fee.
            val priceSelectFragment = PriceSelectFragment.newInstance(entry.desc.toInt())
            priceSelectFragment.show(childFragmentManager)
        } else if (id == ResourceIds.passwordItemButton) {
            showPasswordDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.layoutRoomSettings)
    }

    companion object
}
