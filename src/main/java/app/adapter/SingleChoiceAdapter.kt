/*
 * Binds names as radio rows and checks only the row whose position equals the stored selected
 * index.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RadioTextBinding
import app.res.LayoutRes

class SingleChoiceAdapter(private val nameList: List<String>) :
    BaseBindingAdapter<String, RadioTextBinding>(nameList, LayoutRes.itemSingleChoice) {

    /**
     * Starts at NO_POSITION, so no row is checked until setSelectedIndex is called.
     */
    private var selectedIndex: Int = RecyclerView.NO_POSITION

    fun setSelectedIndex(position: Int) {
        // Only stores the index. Rows are not rebound here, so the caller must notify the adapter
        // before the change shows.
        this.selectedIndex = position
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    override fun bindItem(binding: RadioTextBinding, item: String, position: Int) {
        binding.titleText.setText(nameList[position])
        binding.radioButton.isChecked = selectedIndex == position
    }
}
