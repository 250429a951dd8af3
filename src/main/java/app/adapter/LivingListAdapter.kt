/*
 * Shows a mixed list in which UserInfo items become anchor rows and every other item becomes a
 * remind row. The remind row expects an Int string resource id. Both layouts and the anchor child
 * click id are registered in init. getItemViewType picks the layout, and bindMultiItem casts the
 * item to match the binding it receives.
 */
package app.adapter

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.databinding.AgeSexBinding2
import app.databinding.NoticeBinding
import app.navigation.loadRemoteWebp
import app.res.LayoutRes
import app.res.ResourceIds
import com.evleto.live.model.UserInfo

class LivingListAdapter(list: MutableList<Any>) : BaseMultiBindingAdapter<Any>(list) {

    companion object {
        private const val ITEM_VIEW_TYPE_REMIND = 0
        private const val ITEM_VIEW_TYPE_ANCHOR = 1
    }

    init {
        addItemType(ITEM_VIEW_TYPE_REMIND, LayoutRes.itemLivingRemind)
        addItemType(ITEM_VIEW_TYPE_ANCHOR, LayoutRes.itemLivingAnchor)

        addChildClickViewIds(ResourceIds.livingAnchorClick)
    }

    override fun getItemViewType(position: Int): Int {
        // Decides by item class alone: a UserInfo gives ITEM_VIEW_TYPE_ANCHOR, and anything else
        // gives ITEM_VIEW_TYPE_REMIND.
        return if (getItems()[position] is UserInfo) ITEM_VIEW_TYPE_ANCHOR else ITEM_VIEW_TYPE_REMIND
    }

    override fun bindMultiItem(binding: ViewDataBinding, item: Any, position: Int) {
        if (binding is AgeSexBinding2) {
            // This cast relies on getItemViewType having sent only UserInfo items to the anchor
            // layout.
            val anchor = item as UserInfo
            binding.avatarView.setImageURI(anchor.smallpic)
            binding.nameText.text = anchor.nickname
            binding.ageText.text = anchor.allnum.toString()
            binding.ageSexLayout.setAgeGender(anchor.birthday, anchor.gender)
            // The live indicator and sexText are shown or hidden together, so a recycled row
            // always resets both.
            if (anchor.living()) {
                binding.ivLiving.loadRemoteWebp("pk_live.webp")
                binding.ivLiving.isVisible = true
                binding.sexText.isVisible = true
            } else {
                binding.ivLiving.isVisible = false
                binding.sexText.isVisible = false
            }
        } else if (binding is NoticeBinding) {
            // Remind items must be Int resource ids; an item of any other type throws
            // ClassCastException here.
            binding.messageText.setText(item as Int)
        }
    }
}
