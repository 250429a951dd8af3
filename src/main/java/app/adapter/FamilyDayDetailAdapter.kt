package app.adapter

import app.databinding.FamilyDayDetailAdapterBinding
import app.res.LayoutRes
import com.evleto.live.R
import com.evleto.live.model.RankItem

/** The family's anchors of one day: place in the day's gift ranking, name, coins received, minutes on air. */
class FamilyDayDetailAdapter(data: List<RankItem>) :
    BaseBindingAdapter<RankItem, FamilyDayDetailAdapterBinding>(data, LayoutRes.family_day_detail_adapter) {

    override fun bindItem(binding: FamilyDayDetailAdapterBinding, item: RankItem, position: Int) {
        val context = binding.root.context
        binding.rankText.text = context.getString(R.string.family_day_rank, item.rank)
        binding.nameText.text = item.anchorName
        binding.flowText.text = context.getString(R.string.family_day_flow, item.liushui)
        binding.timeText.text = context.getString(R.string.family_day_minutes, item.liveTime)
    }
}
