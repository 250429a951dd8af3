/*
 * Lists the view model's VideoRecord entries with pull-to-refresh. A tap on an item's button
 * removes that record through the view model, and a tap on the item opens the user centre for its
 * useridx. Each list emission stops the spinners, then creates the FansAdapter once or asks it to
 * redraw.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.FansAdapter
import app.databinding.LoadMoreBinding2
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.navigation.IntentNavigator
import app.res.LayoutRes
import app.ui.base.BaseBindingFragment
import app.viewmodel.BlackListViewModel
import com.evleto.live.model.VideoRecord

class RecordListFragment2 : BaseBindingFragment<LoadMoreBinding2>(), ItemClickListener<VideoRecord>,
    ClickListener {

    private val viewModel: BlackListViewModel by viewModels()

    private fun refreshList() {
        viewModel.refresh()
    }

    override fun onClick(v: View, position: Int) {
        val list = viewModel.list2
        // The position comes from the adapter and is used to index the view model's list directly.
        viewModel.removeBlackUser(list[position])
    }

    override fun onItemClick(parent: ViewGroup, v: View, item: VideoRecord, position: Int) {
        val id: Long = item.useridx
        IntentNavigator.openUserCenterIfValid(this, id)
    }

    override fun onBindingCreated(binding: LoadMoreBinding2, savedInstanceState: Bundle?) {
        val data = viewModel.listLiveData
        data.observe(viewLifecycleOwner) { list: List<VideoRecord>? ->
            binding.isRefreshing = !list.isNullOrEmpty()
            binding.recyclerView.isLoading = false
            binding.refreshLayout.isRefreshing = false
            val adapter = binding.recyclerView.adapter
            if (adapter == null) {
                // The first emission must be non-null, or this throws.
                binding.recyclerView.adapter = FansAdapter(list!!).also {
                    it.setClickListener(this)
                    it.setItemClickListener(this)
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        binding.refreshLayout.setOnRefreshListener { refreshList() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = LayoutRes.fragment_record_list
    }

}
