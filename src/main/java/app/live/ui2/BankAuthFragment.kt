/*
 * The opt-in allows typeOf(...).javaType, which turns a generic type such as List<BankInfo> into
 * the reflection Type the parser needs. All three requests run through RxHttp, are bound to the
 * view's lifecycle on the main thread, and send failures to ErrorHandler. The bank list fills
 * banks in place, and the adapter shows it from there. A picked row is stored in bank, and
 * bindCard reads bank together with the two inputs. After a successful bind, the server's reply is
 * shown as a toast and the bound card is fetched again.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.adapter.BankCardAdapter
import app.adapter.ItemClickListener
import app.databinding.InfoTypeInFragmentBinding
import app.device.ToastUtils
import app.error.ErrorHandler
import app.res.LayoutRes
import app.ui.base.BaseToolbarFragment
import com.evleto.live.R
import com.evleto.live.model.BankInfo
import com.evleto.live.model.IdentityInfo
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 银行卡绑定：the card the user's income is paid out to. Shows the card bound now (/UserInfo/GetBankInfo), lets the
 * user pick a bank from the server's list (/UserInfo/GetBankList) and binds the card (/UserInfo/BindBankCard).
 */
class BankAuthFragment : BaseToolbarFragment<InfoTypeInFragmentBinding>(), ItemClickListener<BankInfo> {

    /**
     * BankCardAdapter holds this same list object. The list must be cleared and refilled, not
     * replaced, or the adapter would keep showing the old one.
     */
    private val banks = ArrayList<BankInfo>()
    /**
     * Stays null until a row is picked; while it is null, bindCard refuses to send.
     */
    private var bank: BankInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.bank_card_title)
        setLayoutId(LayoutRes.info_type_in_fragment)
        addClickIds(R.id.bankText, R.id.bindButton)
    }

    override fun InfoTypeInFragmentBinding.onBindingCreated(savedInstanceState: Bundle?) {
        bankList.adapter = BankCardAdapter(banks).also { it.setItemClickListener(this@BankAuthFragment) }
        // Runs each time the view is created, so a recreated view fetches the list again.
        RxHttp.get("/UserInfo/GetBankList")
            .toObservable<List<BankInfo>>(typeOf<List<BankInfo>>().javaType)
            .lifeOnMain(viewLifecycleOwner)
            .subscribe({
                banks.clear()
                banks.addAll(it)
                bankList.adapter?.notifyDataSetChanged()
            }, { ErrorHandler.handle(it) })
        loadBoundCard()
    }

    /** Shows the bound card: its bank, the last four digits and the holder. */
    private fun loadBoundCard() {
        RxHttp.get("/UserInfo/GetBankInfo")
            .toObservable<IdentityInfo>(typeOf<IdentityInfo>().javaType)
            .lifeOnMain(viewLifecycleOwner)
            .subscribe({ info ->
                val card = info.bankCard.orEmpty()
                // takeLast(4) of "1234567890123456" gives "3456"; a card shorter than four
                // characters is shown whole.
                binding.boundText.text = if (card.isEmpty()) getString(R.string.bank_card_none)
                else getString(R.string.bank_card_bound, info.bankName, card.takeLast(4), info.bankUser)
            }, { ErrorHandler.handle(it) })
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: BankInfo, position: Int) {
        bank = item
        binding.bankText.text = item.bankName
        binding.bankList.isVisible = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The bank field works as a toggle: each tap opens or folds the list.
            R.id.bankText -> binding.bankList.isVisible = !binding.bankList.isVisible
            R.id.bindButton -> bindCard()
        }
    }

    /** Sends the form; the server checks the card number. An empty field is not sent. */
    private fun bindCard() {
        val picked = bank
        val card = binding.cardInput.text.toString().trim()
        val holder = binding.holderInput.text.toString().trim()
        // Both inputs are trimmed first, so a field holding only spaces counts as empty.
        if (picked == null || card.isEmpty() || holder.isEmpty()) {
            ToastUtils.showToast(getString(R.string.bank_card_missing))
            return
        }
        RxHttp.postForm("/UserInfo/BindBankCard")
            .add("bankCode", picked.bankCode)
            .add("bankCard", card)
            .add("bankUser", holder)
            .toObservable<String>(typeOf<String>().javaType)
            .lifeOnMain(viewLifecycleOwner)
            .subscribe({
                ToastUtils.showToast(it)
                // Fetches the bound card again so the summary line shows the card just bound.
                loadBoundCard()
            }, { ErrorHandler.handle(it) })
    }
}
