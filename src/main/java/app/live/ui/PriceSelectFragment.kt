/*
 * Shows a dialog listing the amounts from AppConfigManager.amountList, above the room photo from
 * the shared LivePreviewVM. The row whose text equals the "price" argument starts selected, and
 * tapping a row stores its number in selectedPrice. Done passes selectedPrice to a
 * RoomSettingsFragment2 parent through setPageNumber and closes the dialog. The reminder button
 * opens the web dialog on the entrance-ticket rule URL.
 */
package app.live.ui

import app.adapter.TextListAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dialog.BindingDialogFragment
import app.config.AppConfigManager
import app.databinding.PictureListBinding
import app.adapter.ItemClickListener
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.intArgument
import app.net.ApiRequest
import net.of
import res.R
import app.viewmodel.LivePreviewVM as LivePreviewViewModel
import app.live.ui.WebGameFragment as PriceChooserDialog

internal class PriceSelectFragment : BindingDialogFragment<PictureListBinding>(), ItemClickListener<String> {

    /**
     * Holds the price that Done returns; onViewCreated sets it to the starting price.
     */
    private var selectedPrice: Int = 0

    companion object {

        /**
         * Stores price under the "price" key, which the intArgument delegate reads back.
         */
        fun newInstance(price: Int): PriceSelectFragment {
            val fragment = PriceSelectFragment()
            val arguments = Bundle()
            arguments.putInt("price", price)
            fragment.arguments = arguments
            return fragment
        }
    }

    private val viewModel: LivePreviewViewModel by activityViewModels()

    /**
     * Falls back to 2000 when the "price" argument is missing.
     */
    private val price: Int by intArgument("price", defaultValue = 2000)

    override fun PictureListBinding.onViewClick(v: View) {
        when (v.id) {
            R.id.setting_tv_done ->
            {
                val parent = parentFragment
                // Done does nothing beyond closing when the parent is any other type.
                if (parent is RoomSettingsFragment2) {
                    parent.setPageNumber(selectedPrice)
                }
                onDismissDialog()
            }
            // The aspectRatio query value is 9036/10_000.0 = 0.9036.
            R.id.setting_tv_reminder -> { PriceChooserDialog.newInstance(ApiRequest.create("/rule/entranceTicket").of("aspectRatio", 9036/10_000.0).toUrl()).showDialog(getChildFragmentManager())}
        }
    }

    override fun onItemSelected(parent: ViewGroup, view: View, item: String, position: Int) {
        // The row text is parsed as the price number.
        selectedPrice = item.toInt()
        val adapter = binding.recyclerView.adapter as? TextListAdapter ?: return
        adapter.selectIndex(position)
        // Redraws every row so the old highlight clears and the new one shows.
        adapter.notifyDataSetChanged()
    }

    override fun PictureListBinding.onViewCreated(savedInstanceState: Bundle?) {
        root.applyBottomInsetPaddingOffset()
        viewModel.roomInfoLiveData.observe(viewLifecycleOwner) {
            photoView.setImage(it.photo)
        }
        val list = AppConfigManager.amountList
        recyclerView.apply {
            val titleAdapter = TextListAdapter(list)
            var selectedIndex = -1
            for (i in list.indices) {
                // Rows are matched as strings, so 2000 matches the row "2000". If no row matches,
                // -1 is passed.
                if (list[i] == price.toString()) {
                    selectedIndex = i
                    break
                }
            }
            titleAdapter.selectIndex(selectedIndex)
            titleAdapter.setOnItemClickListener(this@PriceSelectFragment)
            adapter = titleAdapter
        }
        // If no row is tapped, Done returns the starting price even when it isn't in the list.
        selectedPrice = price
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.picture_list
        addClickIds(R.id.setting_tv_done, R.id.setting_tv_reminder)
    }
}
