/*
 * Binds each live room user as a row with a size-44 square avatar, the nickname and a title string
 * formatted with idx.
 */
package app.adapter

import android.view.View
import app.databinding.PictureTextBinding8
import app.navigation.loadAssetWebp
import app.res.R
import com.evleto.live.model.LiveRoomInfo

class OnlineUserAdapter(
    data: List<LiveRoomInfo>
) : BaseBindingAdapter<LiveRoomInfo, PictureTextBinding8>(data, R.layout.chat_dialog) {


    override fun PictureTextBinding8.bindItem(item: LiveRoomInfo, position: Int) {
        pictureOne.loadImageSquare(item.photo, 44)
        subtitleText.text = item.nickname
        titleText.text = getString(  R.string.app_name, item.idx)
        // Any nonzero online value shows living1.webp from assets, and zero hides that view.
        if (item.online != 0) {
            pictureTwo.loadAssetWebp("living1.webp")
            pictureTwo.visibility = View.VISIBLE
        } else {
            pictureTwo.visibility = View.GONE
        }
    }
}
