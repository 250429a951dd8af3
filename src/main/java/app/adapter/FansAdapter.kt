/*
 * Binds video records into an avatar row with the small picture, the name and a formatted id, and
 * registers the avatar item click id in init.
 */
package app.adapter

import app.databinding.AvatarButtonBinding
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.VideoRecord

class FansAdapter(data: List<VideoRecord>) : BaseBindingAdapter<VideoRecord, AvatarButtonBinding>(data, LayoutRes.itemFans) {

    init {
        addClickViewIds(ResourceIds.avatarItemClick)
    }

    override fun bindItem(binding: AvatarButtonBinding, item: VideoRecord, position: Int) {
        binding.avatarImage.setImageURI(item.smallpic)
        binding.descText.text = item.myname
        // nameText receives the formatted useridx, while descText holds myname.
        binding.nameText.text = binding.getString(StringRes.idFormat, item.useridx)
    }
}
