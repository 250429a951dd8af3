/*
 * Shows family entries in two layouts, chosen per item by roomId. Both view types are registered
 * in init. bindMultiItem fills only PictureGridBinding layouts with the family image, name, owner,
 * member count and up to three anchor avatars.
 */
package app.adapter

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.databinding.PictureGridBinding
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.FamilyDetail

class FamilyAdapter(data: List<FamilyDetail>) : BaseMultiBindingAdapter<FamilyDetail>(data) {

    companion object {
        private const val ITEM_VIEW_TYPE_MINE = 0
        private const val ITEM_VIEW_TYPE_OTHER = 1
    }

    init {
        addItemType(ITEM_VIEW_TYPE_MINE, LayoutRes.itemFamilyMine)
        addItemType(ITEM_VIEW_TYPE_OTHER, LayoutRes.itemFamilyOther)
    }

    override fun getItemViewType(position: Int): Int {
        // A roomId of 0L picks ITEM_VIEW_TYPE_OTHER. Any other value, such as 42L, picks
        // ITEM_VIEW_TYPE_MINE.
        return if (getItems()[position].roomId == 0L) ITEM_VIEW_TYPE_OTHER else ITEM_VIEW_TYPE_MINE
    }

    override fun bindMultiItem(binding: ViewDataBinding, item: FamilyDetail, position: Int) {
        if (binding is PictureGridBinding) {
            binding.pictureViewA.loadImageSquare(item.familyImg, 55)
            binding.textA.text = item.familyName
            binding.textB.text = binding.formatString(StringRes.familyOwnerFormat, item.nickname)
            binding.textC.text = binding.formatString(StringRes.familyCountFormat, item.allCount)
            val views = arrayOf(binding.pictureViewB, binding.pictureViewC, binding.pictureViewD)
            val hostList = item.anchorInfo
            val count = hostList.size
            // Walks three fixed slots. With two anchors, slots 0 and 1 load photos and slot 2 is
            // hidden, and anchors past the third are never shown. Hiding unused slots stops a
            // recycled row from showing stale avatars.
            for (pos in 0..2) {
                val view = views[pos]
                if (pos < count) {
                    view.loadImageSquare(hostList[pos].photo, 35)
                    view.isVisible = true
                } else {
                    view.isVisible = false
                }
            }
        }
    }
}
