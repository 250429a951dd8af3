/*
 * Lets the user type a custom amount, caps it at the session's hot value, and previews that amount
 * plus the rate of the matching tier from the shared RechargeViewModel items. ScoreInputWatcher
 * keeps the field capped and writes the computed total into the fragment's amount field.
 * submitExchange later shows that total in the confirmation dialog. Confirming sends the raw typed
 * amount through SocketManager, not the computed total.
 */
package com.evleto.live.component.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseToolbarFragment
import com.evleto.live.R
import com.evleto.live.model.UserSession2
import app.config.AppConfigManager
import app.databinding.SearchInputBinding
import app.device.KeyboardUtils
import app.live.ui.MessageDialogFragment
import app.socket.SocketManager
import app.viewmodel.RechargeViewModel

class ExchangeCustomFragment : BaseToolbarFragment<SearchInputBinding>() {
    private val viewModel: RechargeViewModel by activityViewModels()
    /**
     * Total after the tier rate is added. Only afterTextChanged writes it and only submitExchange
     * reads it, so it reflects the last non-empty input.
     */
    private var amount: Long = 0

    /**
     * Only used to decide whether the rate description label is shown.
     */
    private val rates: MutableList<Double> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.fragment_exchange_custom

        // comma-separated rate list from the app config
        rates += AppConfigManager.getConfigValue(120)
            .split(",").filter { it.isNotEmpty() }.map { it.toDouble() }

        addClickIds(R.id.bt_max, R.id.bt_exchange)
    }

    override fun SearchInputBinding.onViewBound(savedInstanceState: Bundle?) {
        UserSession2.get().liveHot.observe(viewLifecycleOwner) { hot -> showHotRate(hot) }
        // The label appears only when at least one configured rate is positive.
        labelThree.isVisible = rates.any { it > 0 }
        labelThree.text = Html.fromHtml(
            getString(R.string.custom_rate_description, 1, 1)
        )
        etScoreInput.addTextChangedListener(ScoreInputWatcher(this, this@ExchangeCustomFragment))
        etScoreInput.requestFocus()

        KeyboardUtils.showKeyboardDelayed(etScoreInput, 100)
    }

    private class ScoreInputWatcher(
        private val binding: SearchInputBinding,
        private val fragment: ExchangeCustomFragment
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Clamping calls setText, which fires this watcher again with the capped text. That nested
         * pass finds no excess, so the recursion stops after one level.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 是否大于上限
            val customScore = binding.etScoreInput.text.toString()
            val maxScore = UserSession2.get().hot
            if (customScore.isNotEmpty()) {
                if (customScore.toLong() > maxScore) {
                    binding.etScoreInput.setText(maxScore.toString())
                }
            }
            // 光标重新定位到输入文本最后
            binding.etScoreInput.setSelection(binding.etScoreInput.text.length)
        }

        override fun afterTextChanged(s: Editable?) {
            val inStr = binding.etScoreInput.text.toString()
            // Strips every leading and trailing character up to and including space (whitespace
            // and control characters) before parsing.
            val inputAmount = inStr.trim { it <= ' ' }

            if (inputAmount.isNotEmpty()) {
                // 处理后，计算标砖价
                binding.resultLayout.isVisible = true
                fragment.amount = inputAmount.toLong()
                // findLast takes the last item, in list order, whose money is at most the input.
                // With items (100, 0.1) and (500, 0.2), an input of 600 matches both and picks
                // 0.2, giving 600 + 120 = 720. An input below every item's money gets rate 0.
                val rechargeRatio = fragment.viewModel.items.findLast { item -> fragment.amount >= item.money }
                val ratio = rechargeRatio?.rate ?: 0.0
                // toLong drops any fractional part of the bonus.
                fragment.amount = (fragment.amount + fragment.amount * ratio).toLong()
                binding.labelFour.text = fragment.getString(R.string.price_scores, fragment.amount)
                binding.submitButton.isEnabled = true
            } else {
                // 如果文本框为空，则隐藏积分结果界面
                binding.resultLayout.isVisible = false
                binding.submitButton.isEnabled = false
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_exchange -> {
                val inStr = binding.etScoreInput.text.toString()
                if (inStr.isNotEmpty()) {
                    submitExchange(inStr)
                }
            }
            R.id.bt_max -> {
                // Filling the field fires the watcher, which clamps if needed and recomputes
                // amount for the maximum.
                val maxScore = UserSession2.get().hot
                binding.etScoreInput.setText(maxScore.toString())
            }
        }
    }

    private fun submitExchange(inStr: String) {
        val inputAmount = inStr.toLong()
        // The dialog shows the typed amount next to the computed total, but confirming sends only
        // the typed amount.
        MessageDialogFragment.newInstance(
            getString(R.string.original_price_to_several_scores, inputAmount.toString(), amount.toString()),
            R.string.cancel,
            R.string.confirm
        ).setOnResultListener {
            // 取消，确定：充值
            if (it == DialogInterface.BUTTON_POSITIVE) {
                SocketManager.instance.sendCoin(inputAmount)
            }
        }.showDialog(childFragmentManager)
    }

    private fun SearchInputBinding.showHotRate(hot: Long?) {
        // A null value leaves the previous subtitle text in place.
        if (hot == null) return
        subtitleText.text = hot.toString()
    }

}
