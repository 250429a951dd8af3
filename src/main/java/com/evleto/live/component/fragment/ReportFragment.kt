/*
 * Lets the user pick one of five fixed report reasons and submit the report. The reason list and
 * its single-choice adapter are built in onCreate, before the view exists, so onBindingCreated can
 * attach the adapter and set the submit button's starting state from the current selection.
 * Tapping a row records the choice and enables submit. Submitting checks the network, sends a
 * follow-state update for the user id passed in the activity intent, shows a confirmation and
 * finishes the host activity.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.adapter.SingleChoiceAdapter
import app.databinding.ReportBinding
import app.device.NetworkUtils
import app.device.ToastUtils
import app.navigation.clearFragmentResult
import app.res.LayoutRes
import app.res.MenuRes
import app.res.ResourceIds
import app.res.StringRes
import app.socket.SocketManager
import app.adapter.ItemClickListener
import app.ui.base.BaseToolbarFragment

class ReportFragment : BaseToolbarFragment<ReportBinding>(), ItemClickListener<String> {

    private var reasonAdapter: SingleChoiceAdapter? = null
    private val reasons = mutableListOf<String>()

    private val userIdLazy = lazy {
        // Read once, on first access, and only the submit click accesses it; a missing extra or no
        // attached activity yields 0, and that value is then cached.
        activity?.intent?.getLongExtra("userId", 0L) ?: 0L
    }

    private val getUserId: Long by userIdLazy

    private fun initReasons() {
        reasons.apply {
            add(getString(StringRes.firstReportReason))
            add(getString(StringRes.secondReportReason))
            add(getString(StringRes.thirdReportReason))
            add(getString(StringRes.fourthReportReason))
            add(getString(StringRes.fifthReportReason))
        }
        // The adapter wraps this same list object, so rows follow the insertion order above and
        // position 0 is the first reason.
        reasonAdapter = SingleChoiceAdapter(reasons)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuRes.report, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.reportMenuItem) {
            clearFragmentResult(this, ResourceIds.reportMenuTarget)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: String, position: Int) {
        binding.submitButton.isEnabled = true
        // Once any row has been chosen the button stays enabled; notifyDataSetChanged rebinds
        // every row, not just the newly chosen one.
        reasonAdapter?.setSelectedIndex(position)
        reasonAdapter?.notifyDataSetChanged()
    }

    override fun onBindingCreated(binding: ReportBinding, savedInstanceState: Bundle?) {
        binding.submitButton.isEnabled = reasonAdapter?.getSelectedIndex() != -1
        binding.reasonList.let { list ->
            reasonAdapter?.itemClickListener = this
            list.adapter = reasonAdapter
        }
        binding.submitButton.setOnClickListener {
            // Without a network the click stops here: nothing is sent and the screen stays open.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showToast(getString(StringRes.networkUnavailable))
                return@setOnClickListener
            }
            // An id of 0 means no user came with the intent, so the socket call is skipped, but
            // the confirmation and finish still run.
            if (getUserId != 0L) {
                SocketManager.sendFollowState(getUserId, false)
            }
            ToastUtils.showResToast(StringRes.reportSubmitted)
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = LayoutRes.report
        initReasons()
    }
}
