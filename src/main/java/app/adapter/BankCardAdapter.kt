/*
 * Binds bank entries into a caption and label pair that show the bank code and the bank name.
 */
package app.adapter

import androidx.core.view.isVisible
import app.databinding.ViewTextPairBinding
import app.res.LayoutRes
import com.evleto.live.model.BankInfo

class BankCardAdapter(data: List<BankInfo>) : BaseBindingAdapter<BankInfo, ViewTextPairBinding>(data, LayoutRes.itemBankCard) {

    override fun bindItem(binding: ViewTextPairBinding, item: BankInfo, position: Int) {
        binding.caption.text = item.bankCode
        binding.label.text = item.bankName
        // Hides the first row's container and shows it on every later row.
        binding.container.isVisible = position != 0
    }
}
