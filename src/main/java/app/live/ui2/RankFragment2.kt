/*
 * Shows a ranking list in a pull-to-refresh list, with a footer row for the current user's own
 * rank. The arguments written by newInstance are read in onCreate and copied into the view model
 * before the list observes any data. After that, rankLiveData drives the screen: each emission
 * stops the refresh and load-more indicators and rebinds the list and footer. Pull-to-refresh and
 * scroll-to-end call reload and loadMore on the view model, and tapping a row opens that user's
 * profile.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.RankingAdapter
import app.databinding.RefreshListBinding
import app.device.TextFormats
import app.device.ViewUtils
import app.navigation.IntentNavigator
import app.navigation.intArgument
import app.navigation.longArgument
import app.navigation.setBottomInsetListener
import app.adapter.ItemClickListener
import app.res.R
import app.ui.base.BaseToolbarFragment
import app.viewmodel.RankListVM
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.model.RankData
import com.evleto.live.model.UserProfile
import com.evleto.live.model.UserSession2

class RankFragment2 : BaseToolbarFragment<RefreshListBinding>(), ItemClickListener<UserProfile> {
    private val viewModel: RankListVM by viewModels()
    /**
     * These keys must match the ones written in newInstance, or the delegates will not find the
     * values.
     */
    private val timeType: Int by intArgument("timeType")
    private val anchorId: Long by longArgument("anchorId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.j7)
        this.enableLightToolbar()
        this.setLayoutId(R.layout.s4)
        // The view model gets its rank type and user id here, before onBindingCreated starts
        // observing.
        viewModel.rankType = timeType
        viewModel.userIdx = anchorId
    }

    override fun RefreshListBinding.onBindingCreated(savedInstanceState: Bundle?) {
        if (context != null) {
            hideAppBar()
        }
        recyclerView.setOnLoadMoreListener { viewModel.loadMore() }
        refreshLayout.setOnRefreshListener { viewModel.reload() }
        // The inset is applied both as bottom padding and as extra height, so the footer content
        // stays above the system bar instead of being squeezed.
        viewMeRank.setBottomInsetListener { inset: Int ->
            viewMeRank.setPadding(
                viewMeRank.getPaddingLeft(),
                viewMeRank.getPaddingTop(),
                viewMeRank.getPaddingRight(),
                inset
            )
            ViewUtils.addHeight(viewMeRank, inset)
        }
        viewModel.rankLiveData
            .observe(viewLifecycleOwner) { rankData: RankData ->
                recyclerView.setLoading(false)
                refreshLayout.setRefreshing(false)
                // The adapter is built once, from the first emission's list, and later emissions
                // only call notifyDataSetChanged. Later rows therefore show only if the view model
                // changes that same list in place. A null rankList on the first emission makes !!
                // throw.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(RankingAdapter(rankData.rankList!!).also { adapter ->
                        adapter.setItemClickListener(
                            this@RankFragment2
                        )
                    })
                } else {
                    recyclerView.getAdapter()!!.notifyDataSetChanged()
                }

                // The argument is true only when rankList has at least one entry; a null or empty
                // list passes false.
                setRefreshing(!rankData.rankList.isNullOrEmpty())

                // The footer is hidden when the ranked user id equals the signed-in user's idx.
                viewMeRank.setVisibility(if (viewModel.userIdx == UserSession2.get().idx) View.GONE else View.VISIBLE)
                // The total tab shows only when rankType is 6 inside RoomActivity, though its text
                // is set in every case.
                tabFour.setVisibility(if (viewModel.rankType == 6 && activity is RoomActivity) View.VISIBLE else View.GONE)
                tabFour.setText(
                    getString(
                        R.string.Q8,
                        TextFormats.formatCountThreeDecimals(rankData.allPrice)
                    )
                )
                pictureView.loadImageSquare(rankData.myRankData?.smallpic, 34)
                tabThree.setText(rankData.myRankData?.myname)
                // When own-rank data is missing, the amount shows the formatted value of 0.
                tabOne.setText(
                    TextFormats.formatCountThreeDecimals(
                        rankData.myRankData?.sumprice ?: 0L
                    )
                )
            }
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: UserProfile,
        position: Int
    ) {
        IntentNavigator.openUserCenterIfValid(this, item.useridx)
    }

    companion object Factory {
        fun newInstance(timeType: Int, anchorId: Long): RankFragment2 {
            val fragment = RankFragment2()
            val args = Bundle()
            args.putInt("timeType", timeType)
            args.putLong("anchorId", anchorId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
