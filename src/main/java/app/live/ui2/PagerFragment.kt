/*
 * Shows one GiftFragment page per key of EmojiManager.emojisByPage in a ViewPager, with an
 * optional category strip above it. Swiping sets the strip's highlighted position, and tapping a
 * category highlights it and moves the pager. A page index is used directly as a category
 * position, so both lists must be in the same order.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.adapter.CoverSelectAdapter
import app.config.EmojiManager
import app.databinding.PagerBinding2
import app.adapter.ItemClickListener
import app.navigation.createPagerAdapter
import app.res.LayoutRes
import app.ui.base.BaseBindingFragment
import com.evleto.live.model.ItemCategory

class PagerFragment : BaseBindingFragment<PagerBinding2>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = LayoutRes.fragment_pager
    }

    override fun onBindingCreated(binding: PagerBinding2, savedInstanceState: Bundle?) {
        val pagesByKey = EmojiManager.emojisByPage
        // The keys are copied to a list so that a page index maps to a key, in the map's iteration
        // order.
        val pageKeys = pagesByKey.keys.toList()
        binding.viewPager.setAdapter(createPagerAdapter(this, pagesByKey.keys.size) { index ->
            GiftFragment.newInstance(pageKeys[index])
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The safe cast makes this do nothing when the strip has no adapter because there is
            // one category or none.
            override fun onPageSelected(position: Int) {
                (binding.recyclerView.adapter as? CoverSelectAdapter)?.setSelectedPosition(position)
            }
        })
        val categories = ArrayList(EmojiManager.emojiCategories)
        // The category tab strip is only shown when there is more than one category
        if (categories.size > 1) {
            val adapter = CoverSelectAdapter(categories)
            adapter.setItemClickListener(object : ItemClickListener<ItemCategory> {
                override fun onItemClick(parent: ViewGroup, view: View, item: ItemCategory, position: Int) {
                    // The selection is set here too, because setCurrentItem does not fire
                    // onPageSelected when the tapped page is already current.
                    adapter.setSelectedPosition(position)
                    binding.viewPager.setCurrentItem(position)
                }
            })
            binding.recyclerView.setAdapter(adapter)
            binding.recyclerView.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }
    }
}
