/*
 * Binds a moment feed row: the poster's square avatar at size 44, the nickname, a relative time
 * from timestamp and the title, followed by at most one preview of the moment.
 */
package app.adapter

import app.databinding.FourPictureBinding
import app.device.TimeFormatUtils
import app.res.R
import com.evleto.live.model.MomentItem
import android.view.View

class MomentAdapter(
    data: MutableList<MomentItem>
) : BaseBindingAdapter<MomentItem, FourPictureBinding>(data, R.layout.activity_picture_detail) {


    override fun FourPictureBinding.bindItem(item: MomentItem, position: Int) {
        pictureView2.loadImageSquare(item.headPic, 44)
        priceText.text = item.nickname
        countText.text = TimeFormatUtils.formatRelativeTime(item.timestamp)
        titleText.text = item.title
        val text = item.momentInfo.content
        val uri = item.momentInfo.url
        // Text takes priority over the image. A non-empty url shows a size-60 square picture only
        // when content is empty, and when both are empty neither preview view is visible.
        if (text.isNotEmpty()) {
            subtitleText.text = text
            subtitleText.visibility = View.VISIBLE
            pictureView.visibility = View.GONE
        } else if (uri.isNotEmpty()) {
            pictureView.loadImageSquare(uri, 60)
            subtitleText.visibility = View.GONE
            pictureView.visibility = View.VISIBLE
        } else {
            subtitleText.visibility = View.GONE
            pictureView.visibility = View.GONE
        }
    }
}
