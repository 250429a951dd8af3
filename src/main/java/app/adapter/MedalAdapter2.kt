/*
 * Binds each medal row: a square icon at size 45 and a caption whose text and opacity depend on
 * medalBright. A value of 1 gives full opacity; any other value gives half transparency.
 */
package app.adapter

import app.databinding.PictureCaptionBinding2
import app.res.R
import com.evleto.live.model.MedalInfo

class MedalAdapter2(
    data: List<MedalInfo>
) : BaseBindingAdapter<MedalInfo, PictureCaptionBinding2>(data, R.layout.view_navigation) {


    override fun PictureCaptionBinding2.bindItem(item: MedalInfo, position: Int) {
        if (item.medalBright == 1) {
            captionView.text = getString( R.string.connecting)
            captionView.alpha = 1.0f
        } else {
            captionView.text = getString(R.string.u2716)
            captionView.alpha = .5f
        }
        pictureView.loadImageSquare(item.medalIcon, 45)
    }
}
