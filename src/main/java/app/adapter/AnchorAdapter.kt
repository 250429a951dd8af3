/*
 * Binds each AnchorInfo into a user card row showing avatar, name, two level views, gender and a
 * follow button; the follow button id is registered for child clicks.
 */
package app.adapter

import app.databinding.UserCardBinding2
import app.res.LayoutRes
import app.res.StringRes
import app.res.ResourceIds
import com.evleto.live.model.AnchorInfo

class AnchorAdapter(data:List<AnchorInfo>) : BaseAdapter<AnchorInfo, UserCardBinding2>(data,LayoutRes.item_anchor){


    init {
        addChildClickViewIds(ResourceIds.follow_button)
    }



    override fun onBind(binding: UserCardBinding2, item: AnchorInfo, position: Int) {
        binding.avatar.setImageURI(item.bigPic)
        binding.nameText.text = item.anchorName
        binding.levelLayout.setLevel(item.level)
        binding.vipBadge.setLevel(item.gradeLevel)
        binding.ageSex.setBirthday(null, item.gender)
        // Any positive eachFans counts as followed, which leaves the button unselected with the
        // selected_state label; zero or less selects it and shows the follow label.
        val hasFollowed: Boolean = item.eachFans > 0
        binding.actionButton.isSelected = !hasFollowed
        binding.actionButton.text = getString(binding, if(hasFollowed) StringRes.selected_state else StringRes.follow)
    }
}
