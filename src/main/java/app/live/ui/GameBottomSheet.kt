/*
 * Shows the activity-shared game list in a bottom dialog and opens a chosen game in a web dialog.
 * Each list emission from BsGameViewModel reaches the observer in onBindingViewCreated, which
 * builds the adapter once and registers this fragment as its click listener. A click then resolves
 * the game URL inside a coroutine while a loading dialog is up.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.ItemClickListener
import app.config.getBsGameUrl
import app.databinding.RecyclerListBinding2
import app.device.ToastUtils
import app.dialog.BindingDialogFragment
import app.navigation.applyBottomInsetPaddingOffset
import app.viewmodel.BsGameViewModel
import com.evleto.live.model.GameEntry
import kotlinx.coroutines.launch

class GameBottomSheet : BindingDialogFragment<RecyclerListBinding2>(), ItemClickListener<GameEntry> {

    private val viewModel: BsGameViewModel by activityViewModels()

    override fun onItemClick(parent: ViewGroup, view: View, item: GameEntry, position: Int) {
        // Runs in this fragment's lifecycleScope, and the loading dialog is dismissed after either
        // branch below.
        lifecycleScope.launch {
            val progress = LoadingDialog()
            progress.showDialogNow(childFragmentManager)
            val url = getBsGameUrl(item.linkUrl, item.id)
            // A null or blank URL only shows a toast, and no game dialog opens.
            if (url.isNullOrBlank()) {
                ToastUtils.showToast("Game load fail..")
            } else {
                val fragment = WebGameFragment.FACTORY.createWithParams(url)
                // Shown through the parent manager, so the game dialog is not a child of this
                // sheet.
                fragment.showDialog(parentFragmentManager)
            }
            progress.onDismissDialog()
        }
    }

    override fun onBindingViewCreated(
        binding: RecyclerListBinding2,
        savedInstanceState: Bundle?
    ) {
        val recyclerView = binding.recyclerView

        recyclerView.applyBottomInsetPaddingOffset()

        viewModel.listLiveData.observe(viewLifecycleOwner) {
            var adapter = recyclerView.adapter
            // Only the first emission builds the adapter. Later emissions only call
            // notifyDataSetChanged, so the adapter redraws from the list it was first built with.
            if (adapter == null) {
                adapter = ItemAdapter(it)
                adapter.setItemClickListener(this)
                recyclerView.adapter = adapter
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = app.res.LayoutRes.dialog_game_list
    }
}
