/*
 * Lists reward counters and gift tasks with progress bars. getItemViewType picks a layout from the
 * item's class, and for CountStatus also from whether it is complete. bind then dispatches on the
 * binding class created for that layout, casting the item to the type that layout expects.
 * Completed tasks are drawn at full opacity with a cover image, and pending ones are dimmed.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.ImageTextsBinding
import app.databinding.ProgressBinding
import app.databinding.TextPairBinding2
import app.res.LayoutRes
import com.evleto.live.model.CountStatus
import com.evleto.live.model.GiftProgress2

class RewardProgressAdapter(data: MutableList<Any>) : BaseMultiItemAdapter<Any>(data) {

    private fun bindCount(binding: TextPairBinding2, dto: CountStatus, position: Int) {
        binding.subtitleText.text = dto.count.toString()
    }

    private fun bindSecondCount(binding: ImageTextsBinding, dto: CountStatus, position: Int) {
        binding.subtitleView.text = dto.count.toString()
    }

    private fun bindTaskItem(binding: ProgressBinding, dto: GiftProgress2, position: Int) {
        binding.root.isSelected = dto.isComplete
        if (dto.isComplete) {
            binding.pictureView.alpha = 1.0f
            binding.coverPictureView.visibility = View.VISIBLE
            binding.coverPictureView.setImage(dto.smallpic)
            // Completed and pending tasks use different fixed title colors.
            binding.subtitleText.setTextColor(Color.parseColor("#48613A"))
        } else {
            binding.pictureView.alpha = 0.5f
            binding.coverPictureView.visibility = View.GONE
            binding.subtitleText.setTextColor(Color.parseColor("#212444"))
        }
        binding.pictureView.setImage(dto.icon)
        binding.subtitleText.text = dto.name
        // Progress values are truncated to Int. ProgressBar clamps progress to max, so an
        // over-filled task shows as full.
        binding.progressBar.max = dto.sumNum.toInt()
        binding.progressBar.progress = dto.receiveNum.toInt()
        // Only large overshoots are abbreviated. For example, sumNum 50 and receiveNum 60 show
        // "50+", while sumNum 10 and receiveNum 20 show "20" because 20 is not above 50.
        binding.titleText.text = if (dto.receiveNum > dto.sumNum && dto.receiveNum > 50) {
            "${dto.sumNum}+"
        } else {
            dto.receiveNum.toString()
        }
        binding.countText.text = "/" + dto.sumNum
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is a completed counter, 1 a pending counter, and 2 any other item, which bind
        // treats as a GiftProgress2.
        val entity = data[position]
        return if (entity is CountStatus) {
            if (entity.complete) 0 else 1
        } else {
            2
        }
    }

    override fun bind(binding: ViewDataBinding, dto: Any, position: Int) {
        if (binding is ProgressBinding) {
            bindTaskItem(binding, dto as GiftProgress2, position)
        } else if (binding is TextPairBinding2) {
            bindCount(binding, dto as CountStatus, position)
        } else if (binding is ImageTextsBinding) {
            bindSecondCount(binding, dto as CountStatus, position)
        }
    }

    init {
        addItemType(0, LayoutRes.itemRewardCountComplete)
        addItemType(1, LayoutRes.itemRewardCount)
        addItemType(2, LayoutRes.itemRewardTask)
    }
}
