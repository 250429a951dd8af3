/*
 * Lists the fan-group labels held by FanGroupManager.labels and lets the user open, delete or
 * rename one. Each time the labels emit, a new GroupAdapter is built and this fragment is attached
 * as both click and long-click listener. A tap navigates to the edit screen with the label's id
 * and name. A long press highlights the row and opens a popup at the last touch-down point, which
 * recordTouch saves in touchPoint. The chosen popup position is then sent to onItemMenuSelected.
 */
package com.evleto.live.component.fragment

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.adapter.GroupAdapter
import app.config.FanGroupManager
import app.databinding.PointListBinding
import app.live.ui.GroupNameFragment
import app.navigation.navigate
import app.popup.ItemPopupMenu
import app.adapter.ItemClickListener
import app.adapter.ItemLongClickListener
import app.res.LayoutRes
import app.res.R
import app.res.StringRes
import app.res.ViewIds
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.FriendGroup

class LabelManageFragment :
    BaseToolbarFragment<PointListBinding>(),
    ItemClickListener<FriendGroup>,
    ItemLongClickListener<FriendGroup> {

    /**
     * Rewritten on every touch-down in the layout and read by showAt, so the popup appears where
     * the long press began.
     */
    private val touchPoint = Point()

    override fun PointListBinding.onBindingCreated(savedInstanceState: Bundle?) {
        binding.constraintLayout.setOnDownPointListener(this@LabelManageFragment::recordTouch)
        FanGroupManager.labels.observe(viewLifecycleOwner, Observer {
            // Passes true when there is at least one label, and false for an empty or null list.
            setRefreshing(!it.isNullOrEmpty())
            // Every emission rebuilds the adapter, so the whole list rebinds after each change.
            itemList.adapter = GroupAdapter(it!!).also { adapter ->
                adapter.setItemClickListener(this@LabelManageFragment)
                adapter.setItemLongClickListener(this@LabelManageFragment)
            }
        })
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: FriendGroup, position: Int) {
        navigate(R.id.editLabelAction) {
            putInt("labelId", item.id)
            putString("labelName", item.groupName)
        }
    }

    override fun onItemLongClick(parent: ViewGroup?, view: View, item: FriendGroup, position: Int): Boolean {
        view.setBackgroundColor(Color.parseColor("#DDDDDD"))
        val menu = ItemPopupMenu(requireContext(), binding.root)
        menu.setOnDismissListener { resetBackground(view) }
        // This order fixes the menu positions: 0 is delete and 1 is rename, as matched in
        // onItemMenuSelected.
        menu.setItems(getString(StringRes.delete), getString(StringRes.editName))
        menu.showAt(touchPoint)
        menu.setOnItemClickListener { _, menuPosition ->
            onItemMenuSelected(item, view, menuPosition)
        }
        // Returning true consumes the long press, so no click follows it.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.fragmentLabelManage)
    }

    // Remembers where the finger went down so the popup menu opens there.
    private fun recordTouch(x: Float, y: Float) {
        // Fractional coordinates are truncated, so 12.9 becomes 12.
        touchPoint.x = x.toInt()
        touchPoint.y = y.toInt()
    }

    private fun resetBackground(view: View) {
        view.setBackgroundResource(ViewIds.itemBackground)
    }

    private fun onItemMenuSelected(item: FriendGroup, view: View, position: Int) {
        // Positions other than 0 and 1 do nothing.
        when (position) {
            0 -> FanGroupManager.deleteLabel(item.id)
            1 -> GroupNameFragment.newInstance(item).showDialog(childFragmentManager)
        }
    }
}
