/*
 * Binds mixed search results (users, families and rooms) into one shared row layout, branching on
 * each item's runtime type. Each branch sets the side picture, the name and the info text. It then
 * shows or hides the type icon, the age-sex view and the live badge picture for its kind, so a
 * recycled row does not keep views from another kind. Items of any other type leave the row as it
 * was.
 */
package app.adapter

import android.view.View
import app.databinding.AgeSexPicturesBinding
import app.device.DensityUtil
import app.device.CommonUtils
import app.navigation.loadRemoteWebp
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds
import com.evleto.live.model.FamilyItem
import com.evleto.live.model.RoomInfo3
import com.evleto.live.model.UserSummary2

//搜索结果适配
class SearchResultAdapter(searchList:List<Any>) : BaseAdapter<Any,AgeSexPicturesBinding>(searchList,LayoutRes.item_search_result) {

    /**
     * 44 dp converted to pixels, used as the load width of every side picture.
     */
    private val halfWidth = DensityUtil.dpToPx(44f)

    override fun onBind(binding: AgeSexPicturesBinding, item: Any, position: Int) {
        when(item){
            is UserSummary2 -> {
                val smallPic = item.smallPic
                // An empty small picture skips loading and clears the view, so a recycled row
                // shows no earlier picture.
                if (CommonUtils.isNotEmpty(smallPic)) {
                    binding.secondPictureView.loadImage(smallPic,halfWidth)
                } else {
                    binding.secondPictureView.setImageDrawable(null)
                }
                binding.nameText.text = item.nickname
                // The name and info texts are set selected on each bind; on a TextView, the
                // selected state is what lets marquee scrolling run when the layout enables it.
                binding.nameText.isSelected = true
                binding.ageSexView.setBirthday(item.birthday,item.gender)
                val sign  = item.sign.trim()
                // After trimming, an empty sign shows default_sign; e.g. a sign of two spaces
                // trims to empty and gets the default.
                binding.infoText.text = when(sign.isEmpty() || sign.isBlank()){
                    true -> getString(binding,StringRes.default_sign)
                    else -> sign
                }
                binding.infoText.isSelected = true
                // A liveType of 1 loads living3.webp through loadRemoteWebp and shows it; any
                // other value hides that picture.
                if (item.liveType == 1) {
                    binding.pictureView.loadRemoteWebp("living3.webp")
                    binding.pictureView.visibility = View.VISIBLE
                } else {
                    binding.pictureView.visibility = View.GONE
                }
                // User rows never show the type icon but always show the age-sex view.
                binding.iconImage.visibility = View.GONE
                binding.ageSexView.visibility = View.VISIBLE
            }
            is FamilyItem -> {
                // Family rows show the owner's nickname through family_owner_format and the family
                // icon, and they hide both the age-sex view and the live badge.
                binding.secondPictureView.loadImage(item.familyImg,halfWidth)
                binding.nameText.text = item.familyName
                binding.nameText.isSelected = true
                binding.infoText.text = getString(binding,StringRes.family_owner_format,item.nickname)
                binding.iconImage.setImageResource(ViewIds.ic_search_family)
                binding.iconImage.visibility = View.VISIBLE
                binding.ageSexView.visibility = View.GONE
                binding.pictureView.visibility = View.GONE
            }
              is RoomInfo3 -> {
                binding.secondPictureView.loadImage(item.roomPic,halfWidth)
                binding.nameText.text = item.name
                binding.nameText.isSelected = true
                binding.infoText.text = item.notice
                binding.iconImage.setImageResource(ViewIds.ic_search_room)
                binding.iconImage.visibility = View.VISIBLE
                binding.ageSexView.visibility = View.GONE
                // A room whose online() returns true shows the multiLiving.webp badge; otherwise
                // the badge is hidden.
                when (item.online()) {
                    true -> {
                        binding.pictureView.loadRemoteWebp("multiLiving.webp")
                        binding.pictureView.visibility = View.VISIBLE
                    }
                    else -> binding.pictureView.visibility = View.GONE
                }
            }

        }
    }
}
