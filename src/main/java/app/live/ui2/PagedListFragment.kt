/*
 * Shows the view model's paged list of BagItem entries in a pull-to-refresh, load-more list and
 * lets the user act on an item through its use button. The view model's list LiveData drives the
 * screen: each emission stops both spinners and either creates the adapter or tells it to redraw.
 * A use-button tap is throttled, then handleItemAction calls applyHeadSelection with mode 2 after
 * a confirmation dialog when the item is already in use, or with mode 1 directly. A single
 * LoadingDialog is created lazily and reused across requests.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.MediaItemAdapter
import app.databinding.LoadMoreRefreshBinding3
import app.device.ClickThrottle
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.live.ui.LoadingDialog
import app.live.ui.MessageDialogFragment
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.ui.base.BaseBindingFragment
import app.viewmodel.HeadListVM
import com.evleto.live.model.BagItem

class PagedListFragment : BaseBindingFragment<LoadMoreRefreshBinding3>(), ItemClickListener<BagItem>,
    ClickListener {
    /**
     * Held so the same loading dialog can be shown again and dismissed later; stays null until the
     * first request.
     */
    private var dialog: LoadingDialog? = null

    private val viewModel: HeadListVM by viewModels()

    private fun handleItemAction(position: Int) {
        val list = viewModel.list2
        // Ignores stale positions, for example position 3 in a list of size 3.
        if (list.size <= position) {
            return
        }
        val item = list[position]
        if (item.isUse) {
            val dialog = MessageDialogFragment.createWithButtons(getString(StringRes.item_in_use_message),
                StringRes.dialog_left_button, StringRes.dialog_right_button)
            // Only a result of -2 sends the request; any other result just closes the
            // confirmation.
            dialog.setOnResultListener { which ->
                if (which == -2) {
                    // The first callback shows the loading dialog and the second dismisses it.
                    viewModel.applyHeadSelection(2, item.id, {
                        if (this.dialog == null) {
                            this.dialog = LoadingDialog()
                        }
                        this.dialog?.let { dialog ->
                            dialog.showDialog(childFragmentManager)
                        }
                    }, {
                        dismissDialog()
                    })
                }
            }
            dialog.showDialog(childFragmentManager)
        } else {
            viewModel.applyHeadSelection(1, item.id, {
                if (dialog == null) {
                    dialog = LoadingDialog()
                }
                dialog?.let { dialog ->
                    dialog.showDialog(childFragmentManager)
                }
            }, {
                dismissDialog()
            })
        }
    }

    override fun onItemClick(v: View, position: Int) {
        // A second tap within 500 ms of the last one is dropped.
        if (ClickThrottle.isClickWithin(500)) {
            return
        }
        when (v.id) {
            ResourceIds.use_button -> handleItemAction(position)
        }
    }

    override fun onClick(parent: ViewGroup, v: View, item: BagItem, position: Int) {
    }

    override fun onBindingCreated(binding: LoadMoreRefreshBinding3, savedInstanceState: Bundle?) {
        // The spinner is shown only on first creation, until the first emission clears it.
        if (binding.recyclerView.adapter == null) {
            binding.refreshLayout.isRefreshing = true
        }
        binding.recyclerView.setOnLoadMoreListener {
            // The view model's answer tells the list whether more pages can be loaded.
            val canLoadMore: Boolean = viewModel.loadNextPage()
            return@setOnLoadMoreListener canLoadMore
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        val data = viewModel.listLiveData
        data.observe(viewLifecycleOwner) { cache: List<BagItem>? ->
            binding.recyclerView.isLoading = false
            binding.refreshLayout.isRefreshing = false
            // The list is non-null here; this flag is true only when there are items.
            binding.isLoading = !cache!!.isEmpty()
            val adapter = binding.recyclerView.adapter
            // The adapter is built once from the first emitted list, and later emissions only call
            // notifyDataSetChanged, so they show up only if that same list is changed in place.
            if (adapter == null) {
                binding.recyclerView.adapter = MediaItemAdapter(cache).also {
                    it.setClickListener(this)
                    it.setItemClickListener(this)
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the layout is known before the fragment's view is created.
        layoutId = LayoutRes.fragment_paged_list
    }

    /**
     * Does nothing if no loading dialog was ever created.
     */
    private fun dismissDialog() {
        dialog?.onDismissDialog()
    }
}
