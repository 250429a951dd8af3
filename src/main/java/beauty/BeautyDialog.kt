/*
 * Shows four tabs of beauty, shape, filter and makeup items with a slider, and forwards each
 * choice to a BeautyEffects found as the LiveControls fragment. onCreate turns the saved slider
 * values into per-tab item lists. onBindingViewCreated builds the tabs, adapter and slider for the
 * saved tab, and showTab, onItemClick and onValueChange keep selectedItem, positions and the
 * slider in step. onDismiss writes the tab index, the per-tab choices and the slider values back
 * to PrefsUtils, in the same comma-separated order that onCreate reads them.
 */
package beauty

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import app.adapter.ItemClickListener
import app.databinding.SliderTabBinding
import app.dialog.BindingDialogFragment
import app.device.PrefsUtils
import app.live.LiveControls
import app.navigation.applyBottomInsetPaddingOffset
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.res.ViewIds
import beauty.BeautyAdapter as BeautySelectAdapter

open class BeautyDialog : BindingDialogFragment<SliderTabBinding>(), ItemClickListener<BeautyItem>,
    Slider.OnChangeListener {
    /**
     * Beauty effects interface.
     */
    private var effects: BeautyEffects? = null

    /**
     * Selected item from adapter.
     */
    private var selectedItem: BeautyItem? = null

    /**
     * Selected item type of each tab.
     */
    private val positions: MutableList<Int> by lazy {
        // Loaded on first access. The list is indexed by tab position (0 to 3) and holds the type
        // chosen in that tab, so the default "101, 200, 300, 400" means item 101 in tab 0 and the
        // "none" item in each other tab.
        ArrayList(
            PrefsUtils.getValue("beauty_positions", "101, 200, 300, 400").split(", ")
                .map({ it.toInt() })
        )
    }

    /**
     * All data of different tabs.
     */
    private val itemsByTab: MutableMap<Int, MutableList<BeautyItem>> =
        LinkedHashMap()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setLayoutId(LayoutRes.dialog_beauty)
        addClickIds(ViewIds.reset)
        // The 21 values cover, in order, the six tab-0 items, the five tab-1 items and the ten
        // tab-2 items. The "none" items and the makeup tab take no saved value.
        val savedParams = PrefsUtils.getValue(
            "beauty_params",
            "60, 60, 40, 30, 40, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50"
        )
        buildItems(itemsByTab, savedParams.split(", ").map({ it.toInt() }))
    }

    /**
     * Reads list by fixed index: 0 to 5 go to types 101 to 106, 6 to 10 to types 201 to 205, and
     * 11 to 20 to types 301 to 310. A list shorter than 21 values throws here.
     */
    private fun buildItems(map: MutableMap<Int, MutableList<BeautyItem>>, list: List<Int>) {
        map.clear()
        map.put(
            0, mutableListOf<BeautyItem>(
                BeautyItem(ResourceIds.ic_none, StringRes.none, 100, 0),
                BeautyItem(ResourceIds.ic_beauty_101, StringRes.beauty_101, 101, list.get(0)),
                BeautyItem(ResourceIds.ic_beauty_102, StringRes.beauty_102, 102, list.get(1)),
                BeautyItem(ResourceIds.ic_beauty_103, StringRes.beauty_103, 103, list.get(2)),
                BeautyItem(ResourceIds.ic_beauty_104, StringRes.beauty_104, 104, list.get(3)),
                BeautyItem(ResourceIds.ic_beauty_105, StringRes.beauty_105, 105, list.get(4)),
                BeautyItem(ResourceIds.ic_beauty_106, StringRes.beauty_106, 106, list.get(5))
            )
        )

        map.put(
            1, mutableListOf<BeautyItem>(
                BeautyItem(ResourceIds.ic_none, StringRes.none, 200, 50),
                BeautyItem(ResourceIds.ic_shape_201, StringRes.shape_201, 201, list.get(6)),
                BeautyItem(ResourceIds.ic_shape_202, StringRes.shape_202, 202, list.get(7)),
                BeautyItem(ResourceIds.ic_shape_203, StringRes.shape_203, 203, list.get(8)),
                BeautyItem(ResourceIds.ic_shape_204, StringRes.shape_204, 204, list.get(9)),
                BeautyItem(ResourceIds.ic_shape_205, StringRes.shape_205, 205, list.get(10))
            )
        )

        map.put(
            2, mutableListOf<BeautyItem>(
                BeautyItem(ResourceIds.ic_none, StringRes.none, 300, 0),
                BeautyItem(ResourceIds.ic_filter_301, StringRes.filter_301, 301, list.get(11)),
                BeautyItem(ResourceIds.ic_filter_302, StringRes.filter_302, 302, list.get(12)),
                BeautyItem(ResourceIds.ic_filter_303, StringRes.filter_303, 303, list.get(13)),
                BeautyItem(ResourceIds.ic_filter_304, StringRes.filter_304, 304, list.get(14)),
                BeautyItem(ResourceIds.ic_filter_305, StringRes.filter_305, 305, list.get(15)),
                BeautyItem(ResourceIds.ic_filter_306, StringRes.filter_306, 306, list.get(16)),
                BeautyItem(ResourceIds.ic_filter_307, StringRes.filter_307, 307, list.get(17)),
                BeautyItem(ResourceIds.ic_filter_308, StringRes.filter_308, 308, list.get(18)),
                BeautyItem(ResourceIds.ic_filter_309, StringRes.filter_309, 309, list.get(19)),
                BeautyItem(ResourceIds.ic_filter_310, StringRes.filter_310, 310, list.get(20))
            )
        )

        map.put(
            3, mutableListOf<BeautyItem>(
                BeautyItem(ResourceIds.ic_makeup_none, StringRes.none, 400),
                BeautyItem(ResourceIds.ic_makeup_401, StringRes.makeup_401, 401),
                BeautyItem(ResourceIds.ic_makeup_402, StringRes.makeup_402, 402),
                BeautyItem(ResourceIds.ic_makeup_403, StringRes.makeup_403, 403),
                BeautyItem(ResourceIds.ic_makeup_404, StringRes.makeup_404, 404),
                BeautyItem(ResourceIds.ic_makeup_405, StringRes.makeup_405, 405),
                BeautyItem(ResourceIds.ic_makeup_406, StringRes.makeup_406, 406),
                BeautyItem(ResourceIds.ic_makeup_407, StringRes.makeup_407, 407),
                BeautyItem(ResourceIds.ic_makeup_408, StringRes.makeup_408, 408),
                BeautyItem(ResourceIds.ic_makeup_409, StringRes.makeup_409, 409),
                BeautyItem(ResourceIds.ic_makeup_410, StringRes.makeup_410, 410)
            )
        )
    }

    override fun SliderTabBinding.onBindingViewCreated(bundle: Bundle?) {
        // The bottom padding is offset by the inset so the content clears the system bars.
        applyBottomInsetPaddingOffset(linearLayout)

        val tabIndex = PrefsUtils.getInt("beauty_tab_index", 0)
        // Only the saved tab is added as selected. Adding tabs before the listener is registered
        // means this initial selection does not call showTab.
        mutableListOf(
            getString(StringRes.tab_beauty),
            getString(StringRes.tab_shape),
            getString(StringRes.tab_filter),
            getString(StringRes.tab_makeup)
        ).forEachIndexed(
            { index, title ->
                tabLayout.addTab(
                    tabLayout.newTab().setText(title),
                    index == tabIndex
                )
            }
        )

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(this@onBindingViewCreated, tab.getPosition())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // effects stays null when the LiveControls fragment is missing or does not implement
        // BeautyEffects. Every effects call below then does nothing.
        val liveControls = requireActivity().getSupportFragmentManager()
            .findFragmentByTag(LiveControls::class.java.name)
        if (liveControls is BeautyEffects) {
            effects = liveControls
        }

        val items = itemsByTab.getOrPut(tabIndex, { mutableListOf<BeautyItem>() })
        // Finds the item whose type was last chosen in this tab. On the makeup tab, selectedItem
        // is a makeup item here, but onValueChange ignores it because the slider is hidden.
        selectedItem = items.find { it.type == positions.get(tabIndex) }

        val adapter = BeautySelectAdapter(items)
        adapter.setOnItemClickListener(this@BeautyDialog)
        adapter.setSelectedType(positions.get(tabIndex))
        recyclerView.setAdapter(adapter)

        slider.addOnChangeListener(this@BeautyDialog)
        // Set after the listener is added, but onValueChange skips values that do not come from
        // the user, so restoring the slider pushes nothing to effects.
        slider.setValue(if (selectedItem != null) selectedItem!!.rawValue.toFloat() else 0f)

        slider.setVisibility(if (tabIndex == 3) View.GONE else View.VISIBLE)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // A dim amount of 0 leaves whatever is behind the dialog undimmed.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        PrefsUtils.putInt("beauty_tab_index", binding.tabLayout.getSelectedTabPosition())
        // joinToString's default separator is ", ", which matches the split(", ") in the positions
        // initializer.
        PrefsUtils.putString("beauty_positions", positions.joinToString(transform = { "" + it }))

        // Skipping the types 100, 200 and 300 leaves 6 + 5 + 10 = 21 values, in the same tab and
        // item order that buildItems reads, so the saved string round-trips.
        var temp = mutableListOf<BeautyItem>()
        itemsByTab.get(0)?.let { temp.addAll(it.filter { it.type != 100 }) }
        itemsByTab.get(1)?.let { temp.addAll(it.filter { it.type != 200 }) }
        itemsByTab.get(2)?.let { temp.addAll(it.filter { it.type != 300 }) }
        PrefsUtils.putString("beauty_params", temp.joinToString(transform = { "" + it.rawValue }))
    }

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        if (selectedItem == null) {
            return
        }
        // rawValue is stored on the shared item object, so the new value persists across tab
        // switches and is saved in onDismiss. What is sent to effects is item.value, which is
        // derived elsewhere.
        selectedItem!!.rawValue = value.toInt()
        if (selectedItem!!.isBeautyType() || selectedItem!!.isShapeType()) {
            effects?.setBeautyLevel(selectedItem!!.type, selectedItem!!.value)
        } else if (selectedItem!!.isFilterType()) {
            effects?.setEffectIntensity(selectedItem!!.type, selectedItem!!.value)
        }
    }

    override fun SliderTabBinding.onBindingClick(v: View) {
        if (v.getId() == ViewIds.reset) {
            // The same defaults as onCreate, so after a reset onDismiss saves the default string.
            val string = "60, 60, 40, 30, 40, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50"
            buildItems(
                itemsByTab,
                string.split(", ").map({ it.toInt() })
            )

            val temp = "101, 200, 300, 400".split(", ").map({ it.toInt() })
            positions.clear()
            positions.addAll(temp)
            // Gives the adapter the rebuilt list for the current tab and moves the slider to that
            // tab's default item.
            showTab(this, tabLayout.getSelectedTabPosition())

            // The effects are reset separately from the UI lists: makeup style 400, filter type
            // 300 at intensity 0.5, then each level in the loader's default map.
            val result = BeautyParamsLoader.defaultParams()
            effects?.setBeautyStyle(400)
            effects?.setEffectIntensity(300, 0.5f)
            for (kv in result.params) {
                effects?.setBeautyLevel(kv.key, kv.value)
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: BeautyItem, position: Int) {
        val tabIndex = binding.tabLayout.getSelectedTabPosition()
        // The choice is recorded for the current tab even on the makeup tab, so showTab and
        // onDismiss see it.
        positions.set(tabIndex, item.type)
        if (item.isBeautyType() || item.isShapeType()) {
            selectedItem = item
            binding.slider.setValue(item.rawValue.toFloat())
            // The "none" items 100 and 200 hide the slider, since they have no level to adjust.
            binding.slider.setVisibility(if (item.type == 100 || item.type == 200) View.GONE else View.VISIBLE)
            effects?.setBeautyLevel(item.type, item.value)
        } else if (item.isFilterType()) {
            selectedItem = item
            binding.slider.setValue(item.rawValue.toFloat())
            effects?.setEffectIntensity(item.type, item.value)
            binding.slider.setVisibility(if (item.type == 300) View.GONE else View.VISIBLE)
        } else if (item.isMakeupType()) {
            effects?.setBeautyStyle(item.type)
        }
        (binding.recyclerView.getAdapter() as? BeautySelectAdapter)?.selectItem(position)
    }

    companion object

    /**
     * Called from the tab listener and after a reset. It uses the binding passed in, not the
     * fragment's binding property.
     */
    private fun showTab(binding: SliderTabBinding, position: Int) {
        val type = positions.get(position)
        val shouldGone = position == 3

        val items = itemsByTab.getOrPut(position, { mutableListOf<BeautyItem>() })
        // If the stored type is not in the tab's list, index is -1. The slider then keeps its old
        // value, while selection and scrolling fall back to item 0.
        val index = items.indexOfFirst { it.type == type }
        if (index != -1) {
            binding.slider.setValue(items.get(index).rawValue.toFloat())
        }

        val adapter = binding.recyclerView.getAdapter() as BeautySelectAdapter
        adapter.setSelectedType(type)
        // The second argument is false only on the makeup tab.
        adapter.updateItems(items, !shouldGone)
        // On the makeup tab, selectedItem becomes null, so any slider change from the user is
        // ignored there.
        selectedItem = if (shouldGone) null else items.get(if (index == -1) 0 else index)
        binding.recyclerView.scrollToPosition(if (index == -1) 0 else index)
        // Hidden on the makeup tab and for each "none" type. For example, switching to tab 1 with
        // position 200 hides it, while position 203 shows it at 203's rawValue.
        binding.slider.setVisibility(if (shouldGone || type == 100 || type == 200 || type == 300) View.GONE else View.VISIBLE)
    }
}
