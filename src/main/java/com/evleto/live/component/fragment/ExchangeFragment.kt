/*
 * Shows the preset exchange tiers from the shared RechargeViewModel in a list. A tap on a tier's
 * exchange button opens a confirmation dialog, and confirming sends that tier's money through
 * SocketManager. The view model pushes list changes to the RecyclerView through a callback set
 * when the view is bound and cleared in onDestroyView. A toolbar menu item and a button navigate
 * to the menu and custom-amount screens.
 */
package com.evleto.live.component.fragment

import app.adapter.ExchangeAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseToolbarFragment
import com.evleto.live.R
import com.evleto.live.model.UserSession2
import app.config.AppConfigManager
import app.databinding.MaterialButtonBinding2
import app.device.ClickThrottle
import viewmodel.RecyclerUpdateCallback
import app.live.ui.MessageDialogFragment
import app.navigation.applyBottomInsetMarginOffset
import app.navigation.navigateTo
import app.adapter.ClickListener
import app.socket.SocketManager
import app.viewmodel.RechargeViewModel

class ExchangeFragment : BaseToolbarFragment<MaterialButtonBinding2>(), ClickListener {

    private val viewModel: RechargeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleRes = R.string.exchange_title
        layoutId = R.layout.fragment_exchange

        addClickIds(R.id.bt_exchange_custom)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_exchange, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigation happens for this item, but the call still falls through to super and returns
        // its result.
        if (item.itemId == R.id.action_exchange_menu) {
            navigateTo(R.id.exchangeMenuFragment)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun MaterialButtonBinding2.onViewBound(savedInstanceState: Bundle?) {
        btExchangeCustom.applyBottomInsetMarginOffset()

        UserSession2.get().liveHot.observe(viewLifecycleOwner) { hot -> showHotRate(hot) }

        // comma-separated rate list from the app config
        statusText.isVisible = AppConfigManager.getConfigValue(120)
            .split(",").filter { it.isNotEmpty() }
            .any { it.toDouble() > 0 }
        statusText.text = Html.fromHtml(
            getString(R.string.custom_rate_description, 1, 1)
        )
        // Item clicks come back to onItemClick with the adapter position.
        recyclerView.adapter = ExchangeAdapter(viewModel.items).also {
            it.setClickListener(this@ExchangeFragment)
        }
        viewModel.setUpdateCallback(RecyclerUpdateCallback(recyclerView))
    }

    override fun onDestroyView() {
        // Cleared before the view goes away so the view model does not keep a callback tied to a
        // destroyed RecyclerView.
        viewModel.setUpdateCallback(null)
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_exchange_custom -> navigateTo(R.id.exchangeCustomFragment)
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Rapid repeated taps are ignored so one tier cannot open several dialogs.
        if (ClickThrottle.isFastClick()) return
        when (view.id) {
            R.id.bt_exchange -> showExchangeConfirm(position)
        }
    }

    private fun showExchangeConfirm(position: Int) {
        // A position no longer in the list ends the method without showing a dialog.
        val exchangeRate = viewModel.items.elementAtOrNull(position) ?: return
        val amount = exchangeRate.money
        // The preview total is money plus money times rate, truncated: money 100 at rate 0.25
        // gives 125.
        val score = (amount + amount * exchangeRate.rate).toLong()

        MessageDialogFragment.newInstance(
            getString(R.string.original_price_to_several_scores, amount.toString(), score.toString()),
            R.string.cancel,
            R.string.confirm,
        ).setOnResultListener {
            // 取消，确定：充值
            if (it == DialogInterface.BUTTON_POSITIVE) {
                // Only the tier's base money is sent; the bonus shown in the dialog is not part of
                // the call.
                SocketManager.instance.sendCoin(exchangeRate.money.toLong())
            }
        }.showDialog(childFragmentManager)
    }

    private fun MaterialButtonBinding2.showHotRate(hot: Long?) {
        if (hot == null) return
        // A null value leaves the button text unchanged.
        actionButton.text = hot.toString()
    }

}
