/*
 * Lists two fixed menu entries and opens a different dialog for each. onViewBound builds the items
 * and registers this fragment as the adapter's item click listener. onItemClick then maps the
 * item's id to the dialog it shows.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.adapter.IconTitleAdapter
import app.adapter.ItemClickListener
import app.databinding.MenuBinding
import app.dialog.BindingDialogFragment
import app.navigation.applyBottomInsetPaddingOffset
import com.evleto.live.model.HintItem
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds

class MenuFragment : BindingDialogFragment<MenuBinding>(), ItemClickListener<HintItem> {

    companion object{

    }

    override fun onViewBound(binding: MenuBinding, savedInstanceState: Bundle?) {
        binding.recyclerView.applyBottomInsetPaddingOffset()
        // The first HintItem value is the id that onItemClick switches on. Ids 1 and 2 here must
        // stay in step with the branches below, or a tap does nothing.
        val dataList = mutableListOf(
            HintItem(
                1,
                ViewIds.viewIdLowerN2,
                getString(StringRes.f7),
                getString(StringRes.g7),
            ),
            HintItem(
                2,
                ViewIds.viewIdW,
                getString(StringRes.u2),
                getString(StringRes.v2),
            )
        )
        binding.recyclerView.adapter = IconTitleAdapter(dataList).also {
            it.setItemClickListener(this)
        }
    }

    /**
     * Dialogs are shown through childFragmentManager, so they are nested under this menu's
     * fragment. An id other than 1 or 2 is ignored.
     */
    override fun onItemClick(parent: ViewGroup, view: View, item: HintItem, position: Int) {
        when (item.id) {
            1->{
                RadarToggleFragment().showDialog(childFragmentManager)
            }
            2->{
                ProfileEditFragment().showDialog(childFragmentManager)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.K2)
    }
}
