/*
 * Shows a ticket purchase sheet with the price and, for users at level 35 or 39, a choice between
 * two modes, then sends the chosen mode number through SocketManager. The price and freeTimes
 * values come from the bundle built by newInstance and are read back by the intArgument delegates.
 * selectedMode is the shared state: setMode writes it and the confirm click reads it. On Android
 * 12 and later, onBindingCreated blurs the host activity's content_root and onDestroyView removes
 * that blur, so the two steps must stay paired.
 */
package app.live.ui2

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import app.databinding.BuyTicketBinding
import app.net.ApiRequest
import app.net.withParams
import app.live.ui.WebGameFragment
import app.navigation.dpToPxInt
import app.navigation.intArgument
import app.res.DrawableIds
import app.res.LayoutRes
import app.res.StringIds
import app.res.StringRes
import app.res.ViewIds
import app.socket.SocketManager
import app.ui.base.BaseBindingFragment
import com.evleto.live.model.UserSession2

/**
 * 购票页：价格 + 付费模式选择（模式 1 / 模式 2 免费次数）
 */
class BuyTicketFragment : BaseBindingFragment<BuyTicketBinding>() {

    /**
     * Reads the "price" key that newInstance writes, so the key strings in both places must match
     * exactly.
     */
    private val price by intArgument("price")
    /**
     * Used only in the level UI, where it picks the default mode, sets the tip text, and decides
     * whether confirm is enabled in mode 2.
     */
    private val freeTimes by intArgument("freeTimes")

    /** 当前选择的付费模式 */
    private var selectedMode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.fragment_buy_ticket)
        addClickIds(
            ViewIds.iv_close,
            ViewIds.tv_rule,
            ViewIds.tv_buy_normal,
            ViewIds.tv_confirm,
            ViewIds.iv_rule,
            ViewIds.layout_paid,
            ViewIds.layout_free,
            ViewIds.tv_paid,
            ViewIds.tv_free
        )
    }

    override fun onBindingCreated(binding: BuyTicketBinding, savedInstanceState: Bundle?) {
        // 设置门票价格
        binding.tvPrice.text = price.toString()

        // 根据用户等级切换 UI
        val level = UserSession2.get().level
        if (level == 35 || level == 39) {
            // 等级 35 / 39 的 UI
            binding.tvPriceLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutLevel.visibility = View.VISIBLE
            binding.layoutNormal.visibility = View.GONE

            // 设置等级图标
            binding.ivLevel.setImageResource(
                if (level == 35) DrawableIds.ic_level_35
                else DrawableIds.ic_level_39
            )

            // With freeTimes of 0 or less, setMode is not called here, so selectedMode stays 1 and
            // the check views keep their layout state. With freeTimes 3, mode 2 is preselected and
            // confirm is enabled.
            if (freeTimes > 0) {
                // 有免费次数，默认选模式 2 并展示免费提示文案
                setMode(binding, 2)
                // getString formats freeTimes into the resource string, and Html.fromHtml renders
                // any markup inside it.
                binding.tvFreeTips.text = Html.fromHtml(getString(StringRes.free_ticket_times, freeTimes))
            } else {
                binding.tvFreeTips.setText(StringRes.no_free_ticket)
            }
        } else {
            // 普通 UI
            binding.layoutLevel.visibility = View.GONE
            binding.layoutNormal.visibility = View.VISIBLE
        }

        // 背景模糊（Android 12+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The radius is 100 dp converted to pixels and used on both axes. CLAMP repeats the
            // edge pixels past the bounds.
            val radius = dpToPxInt(100).toFloat()
            val blurEffect = android.graphics.RenderEffect.createBlurEffect(
                radius, radius, android.graphics.Shader.TileMode.CLAMP
            )
            // The effect goes on a view owned by the activity, not this fragment, so it stays
            // there unless onDestroyView clears it.
            activity?.findViewById<View>(ViewIds.content_root)?.setRenderEffect(blurEffect)
        }
    }

    override fun onBindingClick(binding: BuyTicketBinding, view: View) {
        when (view.id) {
            ViewIds.iv_close -> {
                // 关闭
                activity?.finish()
            }
            // Builds the rule URL with aspectRatio -1 and shows it as a dialog under
            // childFragmentManager.
            ViewIds.tv_rule, ViewIds.iv_rule -> {
                // 查看购票说明
                WebGameFragment.createWithParams(
                    ApiRequest.factory.newRequest("/rule/buyEntranceTicket").build()
                        .withParams("aspectRatio", -1)
                        .toUrl()
                ).showDialog(childFragmentManager)
            }
            // Sends mode 1 no matter what selectedMode holds.
            ViewIds.tv_buy_normal -> {
                // 以模式 1 发送
                SocketManager.instance.sendMode(1)
            }
            // selectedMode is 1 unless setMode has changed it.
            ViewIds.tv_confirm -> {
                // 按当前选择的模式发送
                SocketManager.instance.sendMode(selectedMode)
            }
            ViewIds.layout_paid, ViewIds.tv_paid -> {
                // 选择模式 1
                setMode(binding, 1)
            }
            ViewIds.layout_free, ViewIds.tv_free -> {
                // 选择模式 2
                setMode(binding, 2)
            }
        }
    }

    /** 统一管理模式选中态 */
    private fun setMode(binding: BuyTicketBinding, mode: Int) {
        selectedMode = mode
        // Any mode other than 1 is handled as mode 2.
        if (mode == 1) {
            binding.ivPaidCheck.setImageResource(DrawableIds.ic_mode_checked)
            binding.ivFreeCheck.setImageResource(DrawableIds.ic_mode_unchecked)
            binding.tvConfirm.setBackgroundResource(DrawableIds.bg_btn_buy)
            binding.tvConfirm.setTextColor(resources.getColor(StringIds.btn_buy_text))
            binding.tvConfirm.setText(StringRes.buy_ticket)
            binding.tvConfirm.isEnabled = true
        } else {
            binding.ivPaidCheck.setImageResource(DrawableIds.ic_mode_unchecked)
            binding.ivFreeCheck.setImageResource(DrawableIds.ic_mode_checked)
            binding.tvConfirm.setBackgroundResource(DrawableIds.bg_btn_free)
            binding.tvConfirm.setText(StringRes.use_free_ticket)
            // Mode 2 can still be selected with no free times, but confirm is then disabled and
            // greyed, so tv_confirm cannot send mode 2. Switching back to mode 1 re-enables it.
            binding.tvConfirm.isEnabled = freeTimes > 0
            binding.tvConfirm.setTextColor(
                Color.parseColor(if (freeTimes > 0) "#FFE0C0" else "#999999")
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Removes the blur set in onBindingCreated, behind the same API 31 guard that
            // setRenderEffect requires.
            activity?.findViewById<View>(ViewIds.content_root)?.setRenderEffect(null)
        }
    }

    companion object {
        /**
         * The keys "price" and "freeTimes" must match the ones the intArgument delegates read.
         */
        fun newInstance(price: Int, freeTimes: Int): BuyTicketFragment {
            val fragment = BuyTicketFragment()
            fragment.arguments = Bundle().apply {
                putInt("price", price)
                putInt("freeTimes", freeTimes)
            }
            return fragment
        }
    }
}
