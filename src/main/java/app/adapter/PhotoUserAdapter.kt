/*
 * Binds room members into an avatar row with the photo, the nickname and a formatted id, and
 * registers the avatar item click id in init.
 */
package app.adapter

import app.databinding.DraweeButtonBinding2
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import com.evleto.live.model.RoomMember

class PhotoUserAdapter(data: List<RoomMember>) : BaseBindingAdapter<RoomMember, DraweeButtonBinding2>(data, LayoutRes.itemPhotoUser) {

    init {
        addClickViewIds(ResourceIds.avatarItemClick)
    }

    override fun bindItem(binding: DraweeButtonBinding2, item: RoomMember, position: Int) {
        binding.avatarView.setImageURI(item.photo)
        binding.infoText.text = item.nickname
        // nameText receives useridx through the shared idFormat string, while infoText holds the
        // nickname.
        binding.nameText.text = binding.getString(StringRes.idFormat, item.useridx)
    }
}
