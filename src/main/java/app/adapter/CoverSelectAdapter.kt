/*
 * Shows each ItemCategory's cover image and marks one selected row with a border. selectedPosition
 * starts at 0; setSelectedPosition moves it and refreshes both the old and the new row. onBind
 * then adds a border to the selected row's rounding params or clears it on every other row.
 */
package app.adapter

import android.graphics.Color
import app.databinding.PictureBinding
import app.device.DensityUtil
import app.res.LayoutRes
import com.evleto.live.model.ItemCategory
import com.facebook.drawee.generic.RoundingParams

//封面选择适配
class CoverSelectAdapter(data:List<ItemCategory>):BaseAdapter<ItemCategory,PictureBinding>(data,LayoutRes.item_cover_select) {

    /**
     * One dp converted to pixels, used as the border width of the selected row.
     */
    private val borderWidth = DensityUtil.dpToPx(1f)
    //选择的项下标
    private var selectedPosition = 0

    override fun onBind(binding: PictureBinding, item: ItemCategory, position: Int) {
        binding.picture.setImage(item.coverImg)
        /**选中项添加 边框并设置颜色 */
        if (selectedPosition == position){
            // When getRoundingParams() returns null a new RoundingParams is made, so the selected
            // row always gets its settings applied.
            val roundingParams = (binding.picture.hierarchy.roundingParams ?: RoundingParams())
            roundingParams.setBorderColor(Color.parseColor("#FF69C6"))
            roundingParams.setBorderWidth(borderWidth.toFloat())
            binding.picture.hierarchy.roundingParams = roundingParams
        }else{
            /** 清除边框 */
            val roundingParams = binding.picture.hierarchy.roundingParams
            // A row without rounding params has no border to clear, so it is left as it is.
            if (roundingParams != null) {
                roundingParams.setBorderWidth(0f)
                binding.picture.hierarchy.roundingParams = roundingParams
            }
        }
    }

    fun setSelectedPosition(next: Int) {
        // Re-selecting the current row does nothing; otherwise both the previous row and the new
        // one are redrawn, so the border moves from one to the other.
        if (next==selectedPosition) return
        val prev = selectedPosition
        this.selectedPosition = next
        notifyItemChanged(prev)
        notifyItemChanged(selectedPosition)
    }
}
