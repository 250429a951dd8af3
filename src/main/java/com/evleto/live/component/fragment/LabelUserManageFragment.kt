/*
 * Shows the users in one label, identified by the labelId and labelName arguments, using the
 * fragment-scoped LabelViewModel. onCreate sets the title and layout and starts loading before the
 * view exists. The binding callback later observes viewModel.users and rebuilds the adapter on
 * each emission. The add button opens the add-user screen for this label, and tapping a user opens
 * their user center. A long press highlights the row and shows a one-item popup at the last
 * touch-down point. That popup leads to a confirmation dialog, and only the positive button calls
 * removeUser.
 */
package com.evleto.live.component.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.adapter.AnchorSimpleAdapter
import app.databinding.PointLayoutBinding
import app.live.ui.MessageDialogFragment
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetMarginOffset
import app.navigation.argument
import app.navigation.intArgument
import app.navigation.navigate
import app.popup.ItemPopupMenu
import app.adapter.ItemClickListener
import app.adapter.ItemLongClickListener
import app.res.LayoutRes
import app.res.R
import app.res.StringRes
import app.res.ViewIds
import app.ui.base.BaseToolbarFragment
import app.viewmodel.LabelViewModel
import com.evleto.live.model.AnchorProfile

class LabelUserManageFragment :
    BaseToolbarFragment<PointLayoutBinding>(),
    ItemClickListener<AnchorProfile>,
    ItemLongClickListener<AnchorProfile> {

    /**
     * Scopes both the initial load and the add-user navigation.
     */
    private val labelId: Int by intArgument("labelId")
    /**
     * May be null. It is used for the toolbar title and inside the removal confirmation text.
     */
    private val labelName: String? by argument("labelName", null)
    /**
     * Scoped to this fragment, so the loaded list lives as long as the fragment and not the
     * activity.
     */
    private val viewModel: LabelViewModel by viewModels()

    private val touchPoint = Point()

    override fun PointLayoutBinding.onBindingCreated(savedInstanceState: Bundle?) {
        // Routes the layout's clicks, including addAction, to onClick.
        setClickListener(this@LabelUserManageFragment)
        tvAdd.applyBottomInsetMarginOffset()
        binding.constraintLayout.setOnDownPointListener(::recordTouch)
        // Fade length is in pixels, and only the vertical edges fade.
        listRecycler.setFadingEdgeLength(100)
        listRecycler.isVerticalFadingEdgeEnabled = true
        viewModel.users.observe(viewLifecycleOwner, Observer {
            // The selected state is true only when the list has at least one user.
            binding.setSelected(!it.isNullOrEmpty())
            listRecycler.adapter = AnchorSimpleAdapter(it!!).also { adapter ->
                adapter.setItemClickListener(this@LabelUserManageFragment)
                adapter.setItemLongClickListener(this@LabelUserManageFragment)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle2(labelName)
        setLayoutId(LayoutRes.fragmentLabelUserManage)
        // Runs once per fragment instance. Results arrive later through the users LiveData
        // observed in the binding callback.
        viewModel.loadUsers(labelId)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing does not re-run onCreate, so the title is restored each time the
        // fragment becomes visible again.
        if (!hidden) setTitle2(labelName)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.addAction) {
            navigate(R.id.addUserAction) {
                putInt("labelId", labelId)
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: AnchorProfile, position: Int) {
        IntentNavigator.openUserCenterIfValid(this, item.userIdx)
    }

    override fun onItemLongClick(parent: ViewGroup?, view: View, item: AnchorProfile, position: Int): Boolean {
        view.setBackgroundColor(Color.parseColor("#DDDDDD"))
        val menu = ItemPopupMenu(requireContext(), binding.root)
        menu.setOnDismissListener { resetBackground(view) }
        menu.setItems(getString(StringRes.delete))
        menu.showAt(touchPoint)
        // The menu has a single entry, so its position is ignored and any selection opens the
        // confirmation.
        menu.setOnItemClickListener { _, _ -> showDeleteDialog(item, view, position) }
        return true
    }

    // Remembers where the finger went down so the popup menu opens there.
    private fun recordTouch(x: Float, y: Float) {
        touchPoint.x = x.toInt()
        touchPoint.y = y.toInt()
    }

    private fun resetBackground(view: View) {
        view.setBackgroundResource(ViewIds.itemBackground)
    }

    private fun showDeleteDialog(item: AnchorProfile, view: View, position: Int) {
        // The format string receives the user's anchorName and the label name, which may be null.
        val text = getString(StringRes.removeUserConfirm, item.anchorName, labelName)
        MessageDialogFragment.factory.createWithButtons(text).also {
            // Only BUTTON_POSITIVE removes the user by userIdx. Any other result code leaves the
            // label unchanged.
            it.setOnResultListener { code -> if (code == DialogInterface.BUTTON_POSITIVE) viewModel.removeUser(item.userIdx) }
        }.showDialogInternal(childFragmentManager)
    }
}
