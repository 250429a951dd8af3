/*
 * Binds each AnchorInfo into a ranking card with avatar, name, level and grade views, gender and a
 * follow button; the follow button id is registered for child clicks.
 */
package app.adapter

import app.databinding.UserCardBinding5
import app.res.LayoutRes
import app.res.StringRes
import app.res.ResourceIds
import com.evleto.live.model.AnchorInfo

class AnchorRankAdapter(data:List<AnchorInfo>) : BaseAdapter<AnchorInfo, UserCardBinding5>(data,LayoutRes.item_anchor_rank){

    init {
        addChildClickViewIds(ResourceIds.follow_button)
    }

    override fun onBind(binding: UserCardBinding5, item: AnchorInfo, position: Int) {
        binding.avatarView.setImageURI(item.bigPic)
        binding.nameText.text = item.anchorName
        binding.vipImageView.setLevel(item.level)
        binding.levelLayout.setLevel(item.gradeLevel)
        binding.ageSexView.setBirthday(null,item.gender)
        // A positive eachFans means followed, so the button is unselected with the selected_state
        // label; zero or a negative value selects it and shows the follow label.
        val hasFollowed: Boolean = item.eachFans > 0
        //关注按钮
        binding.followButton.isSelected = !hasFollowed
        binding.followButton.text = getString(binding, if(hasFollowed) StringRes.selected_state else StringRes.follow)
    }
}
