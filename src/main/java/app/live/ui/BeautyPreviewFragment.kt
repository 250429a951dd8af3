/*
 * Shows one entry of list2, held by the ItemSelectVM that belongs to the parent ShopListFragment,
 * at the position stored through newInstance, and dismisses when the second image is tapped.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.R
import app.databinding.BeautyPreviewBinding
import app.dialog.ClickableBindingDialogFragment
import app.live.ui2.ShopListFragment
import app.viewmodel.ItemSelectVM

class BeautyPreviewFragment : ClickableBindingDialogFragment<BeautyPreviewBinding>() {
    companion object {
        fun newInstance(position: Int): BeautyPreviewFragment {
            return BeautyPreviewFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        onDismissDialog()
    }

    override fun BeautyPreviewBinding.onBindingCreated(savedInstanceState: Bundle?) {
        val parentFragment = parentFragment
        // Under any other parent the preview is left unbound, but the close listener is still set.
        if (parentFragment is ShopListFragment) {
            // The view model is shared with the parent list fragment
            val itemVM: ItemSelectVM by viewModels({ parentFragment })
            val list = itemVM.list2
            // Without arguments the position falls back to 0, and it must be a valid index of
            // list2 because list indexing throws otherwise.
            val position = arguments?.getInt("position") ?: 0
            preview.bind(list[position])
        }
        secondImage.setOnClickListener(this@BeautyPreviewFragment::onCloseClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.P
    }
}
