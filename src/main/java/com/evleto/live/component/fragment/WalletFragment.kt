/*
 * Shows the wallet and opens the payment and exchange screens. onCreate sets the layout and the
 * two button ids. The view hook binds the two amounts to session LiveData, and onClick routes the
 * buttons by id.
 */
package com.evleto.live.component.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.WalletFragmentBinding
import app.navigation.IntentNavigator
import app.ui.base.BaseToolbarFragment
import com.evleto.live.R
import com.evleto.live.component.activity.ExchangeActivity
import com.evleto.live.model.UserSession2

/**
 * 钱包：the user's coins and income as the server last sent them (login record, then 1007/2008/2009), with the
 * pay page and the exchange of income for coins.
 */
class WalletFragment : BaseToolbarFragment<WalletFragmentBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.wallet_fragment)
        addClickIds(R.id.rechargeButton, R.id.exchangeButton)
    }

    /**
     * The binding is the receiver, so coinsText and incomeText are its views.
     */
    override fun WalletFragmentBinding.onBindingCreated(savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ends the updates when the view is destroyed. A null
        // amount shows as 0.
        UserSession2.get().liveCash.observe(viewLifecycleOwner) { coinsText.text = (it ?: 0L).toString() }
        UserSession2.get().liveHot.observe(viewLifecycleOwner) { incomeText.text = (it ?: 0L).toString() }
    }

    /**
     * Ids other than the two buttons are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rechargeButton -> IntentNavigator.openPayIndexFromFragment(this)
            R.id.exchangeButton -> startActivity(Intent(activity, ExchangeActivity::class.java))
        }
    }
}
