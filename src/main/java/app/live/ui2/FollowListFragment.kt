/*
 * Shows a paged list of anchors from PagedItemViewModel's list LiveData, with swipe-to-refresh and
 * a follow button on each row. A button click picks follow or unfollow from the row's eachFans
 * value and asks for confirmation before an unfollow. It then calls HttpWrapper.setFollowing and
 * updates that row in place on success. Tapping the row itself opens that user's center page.
 */
package app.live.ui2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.AnchorAdapter
import app.databinding.RefreshListBinding3
import app.device.ToastUtils
import app.error.handleErrorWithRes
import app.live.ui.MessageDialogFragment
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPaddingOffset
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.res.StringRes
import app.ui.base.BaseToolbarFragment
import app.viewmodel.PagedItemViewModel
import com.evleto.live.model.AnchorInfo
import com.evleto.live.model.FollowStats
import live.http.HttpWrapper
import com.rxjava.rxlife.life

class FollowListFragment : BaseToolbarFragment<RefreshListBinding3>(),
    ItemClickListener<AnchorInfo>, ClickListener {

    private val viewModel by viewModels<PagedItemViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(StringRes.B2)
        setLayoutId(LayoutRes.A1)
    }

    override fun onViewCreated(binding: RefreshListBinding3, savedInstanceState: Bundle?) {
        // When this fragment is embedded in another fragment, its own app bar is hidden.
        if (parentFragment != null) {
            hideAppBar()
        }
        binding.recyclerView.applyBottomInsetPaddingOffset()
        viewModel.listLiveData.observe(viewLifecycleOwner) { dataList ->
            binding.setRefreshing(dataList.isNullOrEmpty().not())
            binding.refreshLayout.isRefreshing = false
            val adapter = binding.recyclerView.adapter
            // The adapter is created once, from the first emitted list, with this fragment as both
            // click listeners. Later emissions only call notifyDataSetChanged, so the adapter
            // keeps showing the list it was first given.
            if (adapter == null) {
                binding.recyclerView.adapter =
                    AnchorAdapter(dataList!!).apply {
                        setClickListener(this@FollowListFragment)
                        setItemClickListener(this@FollowListFragment)
                    }
            } else {
                adapter.notifyDataSetChanged()
            }
        }

        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
    }

    /**
     * The request is bound to this fragment's lifecycle through life(this). On success, eachFans
     * becomes 1 for state 1 and 0 for any other state, and the list is redrawn. The toast and the
     * error message appear only for state 1, so a failed state 2 request shows nothing.
     */
    private fun toggleEachFans(data: AnchorInfo, followState: Int) {
        HttpWrapper.setFollowing(data.userIdx, followState).life(this)
            .subscribe(io.reactivex.rxjava3.functions.Consumer<FollowStats> {
                if (followState ==  1) {
                    ToastUtils.showResToast(StringRes.H2)
                }
                data.eachFans = if (followState == 1) 1 else 0
                binding.recyclerView.adapter?.notifyDataSetChanged()

            }, io.reactivex.rxjava3.functions.Consumer<Throwable> {
                if (followState == 1) {
                    it.handleErrorWithRes(StringRes.I2)
                }
            })
    }

    override fun onClick(view: View, position: Int) {
        val anchor = viewModel.list[position]
        // For example, eachFans 1 gives state 2, which first shows a confirmation dialog; eachFans
        // 0 gives state 1 and sends the request at once.
        val followState = if (anchor.eachFans > 0) 2 else 1
        if (followState == 2) {
            val dialog = MessageDialogFragment
                .createWithButtons(
                    getString(StringRes.x8, anchor.anchorName),
                    StringRes.W0
                )
            dialog.setOnResultListener {
                // Only the positive button goes on; any other result leaves the row unchanged.
                if (it == DialogInterface.BUTTON_POSITIVE) {
                    toggleEachFans(anchor, followState)
                }
            }
            dialog.showDialogInternal(childFragmentManager)
        } else {
            toggleEachFans(anchor, followState)
        }
    }

    override fun onItemClick(itemView: ViewGroup, subview: View, item: AnchorInfo, position: Int) {
        IntentNavigator.openUserCenterIfValid(this, item.userIdx)
    }
}
