/*
 * Shows a paged, pull-to-refresh list of MountDetail items from ItemSelectVM and lets the user
 * preview each one or act on it. Refresh and load-more gestures call the view model, and each list
 * emission clears both loading indicators and then either builds the adapter or redraws it. Row
 * clicks are throttled and then routed by view id to a preview dialog or to handleItemAction. That
 * method picks its action from the item's isUse and isSend flags and calls selectItem with two
 * callbacks: the first updates UserSession2 and shows the shared loading dialog, and the second
 * dismisses it.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.ChannelSelectAdapter
import app.adapter.ClickListener
import app.adapter.ItemClickListener
import app.databinding.RefreshListBinding4
import app.device.ClickThrottle
import app.live.ui.BagGoodsFragment
import app.live.ui.BeautyPreviewFragment
import app.live.ui.LoadingDialog
import app.live.ui.MessageDialogFragment
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.ui.base.BaseBindingFragment
import app.viewmodel.ItemSelectVM
import com.evleto.live.model.MountDetail
import com.evleto.live.model.UserSession2

class BreakEggChat: BaseBindingFragment<RefreshListBinding4>(),
    ItemClickListener<MountDetail>,
    ClickListener {

    private val viewModel by viewModels<ItemSelectVM>()
    /**
     * Created lazily in the first selectItem callback and reused afterwards, so before any
     * selection the dismiss call in the second callback does nothing.
     */
    private var sheet: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = LayoutRes.N
    }

    override fun onBindingCreated(binding: RefreshListBinding4, savedInstanceState: Bundle?) {
        // The spinner is started by hand only while no adapter is attached, which is the state
        // before the first list emission.
        if (binding.listView.adapter == null) {
            binding.refreshLayout.isRefreshing = true
        }
        binding.listView.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.listLiveData.observe(viewLifecycleOwner) {
            binding.listView.setLoading(false)
            binding.refreshLayout.isRefreshing = false
            // This binding flag is true when the list has items, not when the spinner is running.
            binding.isRefreshing = it.isNotEmpty()
            var adapter = binding.listView.adapter
            // The adapter is built once from the first emitted list. Later emissions only call
            // notifyDataSetChanged and never pass it the new list.
            if (adapter == null) {
                adapter = ChannelSelectAdapter(it)
                adapter.setClickListener(this)
                adapter.setItemClickListener(this)
                binding.listView.adapter = adapter
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // A click that ClickThrottle reports within 500 ms is dropped, so a double tap cannot open
        // two dialogs or send two requests.
        if (ClickThrottle.isClickWithin(500)) return
        if (view.id == ResourceIds.U) {
            BeautyPreviewFragment.newInstance(position).show(childFragmentManager)
        } else if (view.id == ResourceIds.C) {
            handleItemAction(position)
        }
    }

    override fun onBindItem(parent: ViewGroup, itemView: View, model: MountDetail, position: Int) {
    }

    private fun handleItemAction(position: Int) {
        val array = viewModel.list2
        // Skips positions past the end of list2; for example, with 3 items, position 3 returns.
        if (array.size <= position) return
        val item = array[position]
        if (item.isUse) {
            val dialog = MessageDialogFragment.factory.createWithButtons(
                getString(StringRes.p0), StringRes.o0, StringRes.Y0
            )
            dialog.setOnResultListener { which ->
                if (which == -2) {
                    viewModel.selectItem(2, item.id, {
                        UserSession2.get().shortIdx = 0
                        if (sheet == null) sheet = LoadingDialog()
                        sheet?.show(childFragmentManager)
                    }) {
                        sheet?.onDismissDialog()
                    }
                }
            }
            dialog.show(childFragmentManager)
        } else if (item.isSend) {
            BagGoodsFragment.newInstance(item.id).show(childFragmentManager)
        } else {
            // Mode 1 copies the item's configId, fontColor and shortIdx into the session before
            // the loading dialog appears.
            viewModel.selectItem(1, item.id, {
                if (sheet == null) sheet = LoadingDialog()
                UserSession2.get().apply {
                    setShortGoodsId(item.configId)
                    shortColor = item.fontColor
                    shortIdx = item.shortIdx
                }
                sheet?.show(childFragmentManager)
            }) {
                sheet?.onDismissDialog()
            }
        }
    }
}
