/*
 * Shows a paged list of moments whose items belong to InteractViewModel. The adapter reads the
 * view model's item list directly, load-more requests go to the view model, and its update
 * callback refreshes the RecyclerView. Tapping a row opens the moment's detail screen by its id.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.ItemClickListener
import app.adapter.MomentAdapter
import app.data.chat.ChatRepository
import app.databinding.LoadMoreListBinding3
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPaddingOffset
import app.res.LayoutRes
import app.res.StringRes
import app.ui.base.BaseToolbarFragment
import app.viewmodel.InteractViewModel
import com.evleto.live.component.view.LoadMoreRecyclerView
import com.evleto.live.model.MomentItem
import com.evleto.live.model.UpdateOp
import viewmodel.ListUpdateCallback

class MomentListFragment : BaseToolbarFragment<LoadMoreListBinding3>(), ItemClickListener<MomentItem> {
    private val viewModel by viewModels<InteractViewModel>()
    override fun onViewCreated(
        binding: LoadMoreListBinding3,
        savedInstanceState: Bundle?
    ) {
        val recyclerView = binding.recyclerView
        recyclerView.applyBottomInsetPaddingOffset()
        // The adapter and the view model share one item list, so changes must be reported through
        // the update callback below.
        val momentAdapter = MomentAdapter(viewModel.items)
        momentAdapter.setItemClickListener(this@MomentListFragment)
        binding.recyclerView.adapter = momentAdapter
        recyclerView.setOnLoadMoreListener(object : LoadMoreRecyclerView.OnLoadMoreListener {
            override fun onLoadMore2(): Boolean {
                // The returned Boolean is handed back to LoadMoreRecyclerView as the answer of
                // this load-more call.
                return viewModel.reloadAndReturn()
            }
        })
        viewModel.setUpdateCallback(object: ListUpdateCallback(recyclerView) {
            override fun onDataUpdated(value: UpdateOp) {
                super.onDataUpdated(value)
                // After the default list update, refreshing is set to true when any items are
                // present and false when the list is empty.
                binding.refreshing = !viewModel.items.isEmpty()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletes the conversation with the fixed id 10101 each time this fragment is destroyed.
        ChatRepository.deleteConversation(10101)
    }

    override fun onItemClick(
        viewGroup: ViewGroup,
        view: View,
        momentItem: MomentItem,
        i: Int
    ) {
        IntentNavigator.openDynamicDetail(
            this,
            momentItem.momentInfo.id
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(StringRes.moment_list_title)
        // Title and layout are set in onCreate, before the view is created.
        setLayoutId(LayoutRes.moment_list)
    }
}
