/*
 * Shows a paged list of records in a dialog 415 dp wide. Scrolling to the end asks
 * PkRecordViewModel for the next page, and the retry button asks it to refresh. Every emission of
 * listLiveData ends the loading state and redraws the RecyclerView.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.BattleRecordAdapter
import app.databinding.RecyclerListBinding3
import app.dialog.BindingDialogFragment
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.dpToPxInt
import app.res.LayoutRes
import app.res.ResourceIds
import app.viewmodel.PkRecordViewModel

class LoadMoreListFragment : BindingDialogFragment<RecyclerListBinding3>() {
    private val viewModel: PkRecordViewModel by viewModels()

    override fun onBindingViewCreated(binding: RecyclerListBinding3, savedInstanceState: Bundle?) {
        binding.recyclerView.applyBottomInsetPaddingOffset()
        binding.recyclerView.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        viewModel.listLiveData.observe(viewLifecycleOwner) { list ->
            binding.recyclerView.setLoading(false)
            // Loading more is turned off when the list is null or empty.
            binding.setLoadingEnabled(!list.isNullOrEmpty())
            // The adapter is built only from the first emitted list. Later emissions only call
            // notifyDataSetChanged and never hand the adapter a new list.
            binding.recyclerView.adapter?.notifyDataSetChanged() ?: run {
                binding.recyclerView.adapter = BattleRecordAdapter(list!!)
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == ResourceIds.retryButton) {
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(LayoutRes.fragmentLoadMoreList)
        // The retry button is registered here, which is how its clicks reach onClick.
        setClickViewIds(ResourceIds.retryButton)
        setDialogWidth(dpToPxInt(415))
    }
}
