/*
 * Shows a ranking of user profiles in a pull-to-refresh grid whose data comes from RankingListVM.
 * The rank type is fixed by the fragment argument. The time range is switched by the tab views,
 * and each switch pushes timeType to the view model and refreshes it. Each list the view model
 * emits stops the spinner and fills the adapter, and tapping a user opens their user center, while
 * scrolling shifts the header views along with the list.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UserRankAdapter
import app.databinding.RefreshHeaderBinding
import app.adapter.ItemClickListener
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPadding
import app.navigation.intArgument
import app.res.LayoutRes
import app.res.ResourceIds
import app.ui.base.BaseBindingFragment
import app.viewmodel.RankingListVM
import com.evleto.live.model.UserProfile

class RankFragment : BaseBindingFragment<RefreshHeaderBinding>(),
    ItemClickListener<UserProfile> {

    private val viewModel: RankingListVM by viewModels()
    /**
     * Read from the "rankType" argument that create writes, so the key string must match in both
     * places.
     */
    private val rankTypeArg by intArgument("rankType")

    /**
     * Time range sent to the view model as timeType; it starts at 1 and onClick sets it to 1 or 2
     * from the tab clicked.
     */
    private var selectedRankType = 1
    /**
     * Running sum of negated vertical scroll deltas, used directly as translationY and never
     * clamped.
     */
    private var scrollOffset = 0f

    companion object {
        fun create(rankType: Int): RankFragment {
            return RankFragment().apply {
                arguments = Bundle().apply {
                    putInt("rankType", rankType)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.fragmentRank)
        // Both filters are set here, before the view exists, so the first load already uses them.
        viewModel.rankType = rankTypeArg
        viewModel.timeType = selectedRankType
    }

    override fun onBindingCreated(b: RefreshHeaderBinding, savedInstanceState: Bundle?) {
        b.clickListener = this
        b.titleText.isSelected = true
        b.refreshLayout.isRefreshing = true

        val recyclerView = b.itemList
        recyclerView.applyBottomInsetPadding()

        b.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        // With two spans, position 0 fills a row, positions 1 and 2 share the next row, and
        // position 3 onward each fill a row.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions 1 and 2 share a row; every other item spans the full row
                    return if (position == 1 || position == 2) 1 else 2
                }
            })
        }
        // The first emission builds the adapter with that list; later emissions keep the same
        // adapter and only ask it to redraw.
        viewModel.listLiveData.observe(viewLifecycleOwner) { list ->
            b.refreshLayout.isRefreshing = false
            val adapter = b.itemList.adapter
            if (adapter == null) {
                UserRankAdapter(list).apply {
                    setMode(rankTypeArg)
                    setItemClickListener(this@RankFragment)
                }.also { b.itemList.adapter = it }
            } else {
                adapter.notifyDataSetChanged()
            }
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling down 30px and then up 10px gives an offset of -20, so the content and
                // back icon sit 20px above where they started.
                scrollOffset -= dy
                b.contentLayout.translationY = scrollOffset
                b.backIcon.translationY = scrollOffset
            }
        })
    }

    override fun onItemClick(
        adapterView: ViewGroup, view: View,
        item: UserProfile, position: Int
    ) {
        IntentNavigator.openUserCenterIfValid(this, item.useridx)
    }

    override fun onClick(v: View) {
        val b = binding
        // Ids other than the two tabs keep the current range, yet the refresh below still runs.
        selectedRankType = when (v.id) {
            ResourceIds.rankTabFirst -> 1
            ResourceIds.rankTabSecond -> 2
            else -> selectedRankType
        }
        val tabs = arrayOf(b.titleText, b.emptyText)
        // Only the clicked view among titleText and emptyText ends up selected, and the other is
        // cleared.
        tabs.forEach { tab -> tab.isSelected = (tab === v) }
        viewModel.timeType = selectedRankType
        viewModel.refresh()
    }
}
