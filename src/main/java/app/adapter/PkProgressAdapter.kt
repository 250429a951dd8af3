/*
 * Shows a PK pairing of two anchors with their pictures, names and PK cash. The left anchor's
 * share of the combined cash is set on a progress bar as a percentage.
 */
package app.adapter

import app.databinding.PkBinding2
import app.display.DisplayInfo
import app.res.LayoutRes
import app.res.ResourceIds
import com.evleto.live.model.AnchorPair

/**
 * PK 專用Adapter
 *
 */

class PkProgressAdapter(data: List<AnchorPair>) :
    BaseBindingAdapter<AnchorPair, PkBinding2>(data, LayoutRes.itemPkProgress) {

    init {
        addChildClickViewIds(ResourceIds.pkFromAnchorView, ResourceIds.pkToAnchorView)
    }


    override fun convert(holder: PkBinding2, item: AnchorPair, position: Int) {
        val fromAnchor = item.fromAnchor
        var progress: Float
        holder.pictureViewA.loadImage(fromAnchor.bigPic, halfWidth)
        holder.textA.text = fromAnchor.anchorName
        val fromAnchorIncome = fromAnchor.pkCash
        holder.textB.text = fromAnchorIncome.toString()
        val toAnchor = item.toAnchor
        holder.pictureViewB.loadImage(toAnchor.bigPic, halfWidth)
        holder.textD.text = toAnchor.anchorName
        val toAnchorIncome = toAnchor.pkCash
        holder.textC.text = "$toAnchorIncome"

        // With both sides at 0 the bar sits at 50, which avoids dividing by zero.
        progress = if (fromAnchorIncome == 0L && toAnchorIncome == 0L) {
            50f
        } else {
            (100f * fromAnchorIncome.toFloat()) / (1f * (fromAnchorIncome + toAnchorIncome))
        }
        // The result is clamped to 5 through 95, so each side always keeps a visible part. Cash of
        // 30 against 70 gives 30, while 1 against 99 gives 1, which is raised to 5.
        progress = progress.coerceAtLeast(5f).coerceAtMost(95f)
        holder.progressBar.setProgress(progress)
    }

    companion object {
        /**
         * Computed once from the screen width, the first time the companion is used.
         */
        private val halfWidth = DisplayInfo.screenWidth() / 2
    }

}
