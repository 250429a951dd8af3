/*
 * Shows a paged list of MountItem2 rows from SelectableListViewModel, where each row can be
 * previewed or switched on or off. The first listLiveData emission builds a GoodsAdapter that
 * reports clicks back to this fragment, and later emissions only redraw it. A use click calls
 * viewModel.selectItem with 1 for an unused row. For a row already in use, it asks for
 * confirmation first and then passes 2. One LoadingDialog in sheet is shared by all selectItem
 * calls.
 */
package app.live.ui2

import app.adapter.GoodsAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseBindingFragment
import com.evleto.live.model.MountItem2
import app.databinding.LoadMoreFlagBinding
import app.device.ClickThrottle
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.live.ui.LoadingDialog
import app.live.ui.MessageDialogFragment
import app.live.ui.MountPreviewDialog
import app.viewmodel.SelectableListViewModel

/** Mount wardrobe. */
class ManageListFragment : BaseBindingFragment<LoadMoreFlagBinding>(),
    ItemClickListener<MountItem2>, ClickListener {
    private val viewModel: SelectableListViewModel by viewModels()
    /**
     * Created on first use and then reused, so repeated toggles never stack several dialogs.
     */
    private var sheet: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.fragment_manage_list)
    }

    private fun onUseToggle(row: Int) {
        // An out-of-range row is ignored, unlike the preview branch, which indexes list2 directly.
        if (viewModel.list2.size <= row) return
        val item = viewModel.list2[row]
        if (item.isUse) {
            val dialog = MessageDialogFragment.FACTORY.createWithButtons(
                getString(StringRes.confirm_stop_using),
                StringRes.confirm, StringRes.cancel
            )
            // Only a result of -2 sends the request; any other result leaves the item unchanged.
            dialog.setOnResultListener { which ->
                if (which == -2) {
                    // The first callback creates sheet if needed and shows it, and the second
                    // dismisses it.
                    viewModel.selectItem(2, item.id, io.reactivex.rxjava3.functions.Consumer {
                        sheet = sheet ?: LoadingDialog()
                        sheet?.let { it.showDialog(childFragmentManager) }
                    }, { sheet?.onDismissDialog() })
                }
            }
            dialog.showDialog(childFragmentManager)
        } else {
            viewModel.selectItem(1, item.id, io.reactivex.rxjava3.functions.Consumer {
                sheet = sheet ?: LoadingDialog()
                sheet?.let { it.showDialog(childFragmentManager) }
            }, { sheet?.onDismissDialog() })
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Drops the click when isClickWithin(500L) is true, so quick repeat taps do not open two
        // dialogs or send two requests.
        if (ClickThrottle.isClickWithin(500L)) return
        when (view.id) {
            ResourceIds.btn_preview -> {
                val item = viewModel.list2[position]
                val dialog = MountPreviewDialog.newInstance(item)
                dialog.showDialog(childFragmentManager)
            }
            ResourceIds.btn_use -> onUseToggle(position)
        }
    }

    /**
     * Opening a row does nothing here; only the preview and use buttons act.
     */
    override fun onItemOpen(parent: ViewGroup, view: View, item: MountItem2, position: Int) {}

    override fun onBindingCreated(binding: LoadMoreFlagBinding, savedInstanceState: Bundle?) {
        // The spinner starts only when no adapter exists yet, so a recreated view that already has
        // a list does not show it.
        if (binding.listRecycler.adapter == null) binding.refreshLayout.setRefreshing(true)
        binding.listRecycler.setOnLoadMoreListener { viewModel.loadNextPage() }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewModel.listLiveData.observe(viewLifecycleOwner) { rows ->
            binding.listRecycler.setLoading(false)
            binding.refreshLayout.setRefreshing(false)
            // rows!! is applied on every emission, so a null list throws here.
            binding.setSelected(rows!!.isNotEmpty())
            binding.listRecycler.adapter?.notifyDataSetChanged() ?: run {
                val adapter = GoodsAdapter(rows)
                adapter.setOnItemClickListener(this)
                adapter.setOnChildClickListener(this)
                binding.listRecycler.setAdapter(adapter)
            }
        }
    }
}
