/*
 * Binds user cash entries into a ranking row with an 18-sized square avatar, the nickname and the
 * formatted cash amount.
 */
package app.adapter

import app.databinding.PictureTwoTextBinding
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.UserCashInfo

class CashRankAdapter(data: List<UserCashInfo>) :
    BaseBindingAdapter<UserCashInfo, PictureTwoTextBinding>(data, LayoutRes.itemCashRank) {

    /**
     * Overrides the payload variant but never reads payloads, so a partial update rebinds every
     * field of the row.
     */
    override fun bindItemWithPayloads(
        binding: PictureTwoTextBinding,
        item: UserCashInfo,
        position: Int,
        payloads: List<Any>
    ) {
        binding.pictureView.loadImageSquare(item.head, 18)
        binding.descText.text = item.nickname
        binding.titleText.text = binding.getString(StringRes.cashFormat, item.cash)
    }
}
