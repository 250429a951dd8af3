/*
 * Lets the user write a moment and attach photos, then posts it through the shared
 * DynamicViewModel. The dialog closes once the upload flow emits. photos backs the grid adapter,
 * so each change to it is followed by a notify call on photoAdapter. Picker results are accepted
 * only with request code 100 and are capped so photos holds at most MAX_PHOTOS entries.
 */
package fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ClickListener
import app.adapter.MixedImageAdapter
import app.databinding.ChatInputBinding
import app.dialog.BindingDialogFragment
import app.error.ErrorHandler
import app.media.MediaItem
import app.navigation.getSelectPhotoList
import app.navigation.openMediaPicker
import app.res.LayoutRes
import app.viewmodel.DynamicViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.io.File

/**
 * Posts a moment: the typed text and the picked photos go to AddMoments through
 * DynamicViewModel.addDynamic, which refreshes the moment list once the server answers.
 * firstIcon closes, secondIcon opens the photo picker, secondText posts; a photo's media_action
 * removes it again.
 */
class AddDynamicDialog : BindingDialogFragment<ChatInputBinding>(), ClickListener {

    /**
     * Scoped to the host activity, so this dialog shares the view model instance with that
     * activity.
     */
    private val viewModel: DynamicViewModel by activityViewModels()

    private val photos = ArrayList<Any>()

    private val photoAdapter = MixedImageAdapter(photos)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.add_dynamic_df)
    }

    override fun onViewBound(binding: ChatInputBinding, savedInstanceState: Bundle?) {
        binding.setClick(this)
        photoAdapter.setClickListener(this)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = photoAdapter
    }

    override fun onClick(view: View) {
        when (view) {
            binding.firstIcon -> onDismissDialog()
            // The moment list shows at most six photos per moment.
            binding.secondIcon -> openMediaPicker(maxCount = MAX_PHOTOS - photos.size, imageOnly = true)
            binding.secondText -> post()
        }
    }

    override fun onItemChildClick(view: View, position: Int) {
        // position comes from the adapter's child click, so it indexes photos directly. Later
        // photos shift down by one.
        photos.removeAt(position)
        photoAdapter.notifyItemRemoved(position)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A result without a photo list leaves photos unchanged.
            val list = getSelectPhotoList(data) ?: return
            // take trims the pick to the free slots. For example, with 4 photos held and 5 picked,
            // only the first 2 are added.
            photos.addAll(list.take(MAX_PHOTOS - photos.size))
            photoAdapter.notifyDataSetChanged()
        }
    }

    private fun post() {
        // The text is trimmed and sent even when empty.
        val content = binding.search.text.toString().trim()
        val files = ArrayList<File>()
        // Only MediaItem entries become upload files. Any other entry in photos is skipped.
        photos.forEach { if (it is MediaItem) files.add(File(it.path)) }
        val param = mapOf<String, Any>("content" to content)
        // lifecycleScope cancels the upload if the dialog is destroyed before it finishes.
        lifecycleScope.launch {
            // Errors go to ErrorHandler and leave the dialog open. Each emitted value dismisses
            // it.
            viewModel.addDynamic(param, files) { }
                .catch { ErrorHandler.handle(it) }
                .collect { onDismissDialog() }
        }
    }

    companion object {
        private const val MAX_PHOTOS = 6
    }
}
