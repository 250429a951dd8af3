package app.live.ui2

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.adapter.FamilyDayDetailAdapter
import app.databinding.RankListFragmentBinding
import app.navigation.IntentNavigator
import app.res.LayoutRes
import app.ui.base.BaseToolbarFragment
import app.device.TimeUtils
import app.viewmodel.FamilyDayDetailViewModel
import com.evleto.live.R
import com.evleto.live.model.UserSession

/**
 * 家族日详情：the family's anchors on air on one day (the activity's extras: "roomId" the family's room, "date"
 * yyyy-MM-dd, "type"), most coins first, each with its place in the day's gift ranking.
 */
class RankListFragment : BaseToolbarFragment<RankListFragmentBinding>() {

    private val viewModel: FamilyDayDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.rank_list_fragment)
    }

    override fun RankListFragmentBinding.onBindingCreated(savedInstanceState: Bundle?) {
        val intent = requireActivity().intent
        val roomId = IntentNavigator.getLongExtraSafe(intent, "roomId", UserSession.get().roomId)
        val date = intent.getStringExtra("date") ?: TimeUtils.getTodayDate()
        dateText.text = getString(R.string.family_day_title, date)
        viewModel.rankList.observe(viewLifecycleOwner) { list ->
            recyclerView.adapter = FamilyDayDetailAdapter(list)
        }
        viewModel.loadRank(intent.getIntExtra("type", 0), date, roomId)
    }
}
