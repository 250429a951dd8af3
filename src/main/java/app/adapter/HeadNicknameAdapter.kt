/*
 * Lists the users who liked a moment, each with a square avatar and a nickname.
 */
package app.adapter

import app.databinding.PictureTextBinding6
import app.res.LayoutRes
import com.evleto.live.model.Moment

/**
 * 動態點讚人列表
 *
 */
class HeadNicknameAdapter(data: List<Moment.MomentLikeUser>) :
    BaseBindingAdapter<Moment.MomentLikeUser, PictureTextBinding6>(data, LayoutRes.itemMomentLikeUser) {

    override fun convert(holder: PictureTextBinding6, item: Moment.MomentLikeUser, position: Int) {
        // The head picture loads as a square at size 44, the same size as the other small avatar
        // rows.
        holder.coverView.loadImageSquare(item.headPic, 44)
        holder.titleText.text = item.nickname
    }
}
