/*
 * Hosts a two-page ViewPager2 of ChatFragment2 pages with a tab indicator: the room sends ordinary
 * chat to page 0 and second-tab chat to page 1. Each routing method finds its page by adapter tag.
 * If that page has not been created yet, the message goes to the shared activity-scoped
 * RoomViewModel instead. onCreate sets the layout id, and onBindingCreated then installs the
 * adapter. Swiping stays disabled until showSecondTabChat turns it on.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base.BaseBindingFragment
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.ChatMessage
import app.databinding.IndicatorPagerBinding
import app.res.LayoutRes
import app.viewmodel.RoomViewModel

/**
 * Chat fragment with ViewPager2 support
 */
class ChatFragment : BaseBindingFragment<IndicatorPagerBinding>() {

    private val viewModelDelegate = activityViewModels<RoomViewModel>()
    private val viewModel: RoomViewModel get() = viewModelDelegate.value

    /**
     * Resets unread on every ChatFragment2 currently held by the child fragment manager; pages not
     * yet created are not reached.
     */
    fun notifyFragmentsUpdated(anchorProfile: AnchorProfile?) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is ChatFragment2) {
                fragment.resetUnread()
            }
        }
    }

    fun showChat(chat: ChatMessage) {
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is its
        // position, so "f0" is the first page.
        val fragment = childFragmentManager.findFragmentByTag("f0") as? ChatFragment2
        if (fragment == null) {
            // With no page 0 yet, the message is stored through the view model with a no-op
            // callback.
            viewModel.addChat(chat) { _, _ -> }
        } else {
            fragment.loadChatHistory(chat)
        }
    }

    fun showChats(chats: List<ChatMessage>) {
        val fragment = childFragmentManager.findFragmentByTag("f0") as? ChatFragment2
        if (fragment == null) {
            viewModel.appendChatMessages(chats) { _, _ -> }
        } else {
            fragment.appendChats(chats)
        }
    }

    fun showSecondTabChat(chat: ChatMessage) {
        // The first second-tab message enables swiping and shows the indicator, and nothing here
        // turns them back off.
        binding.pager.isUserInputEnabled = true
        binding.indicator.visibility = View.VISIBLE
        val fragment = childFragmentManager.findFragmentByTag("f1") as? ChatFragment2
        if (fragment == null) {
            viewModel.addSystemChat(chat) { _ -> }
        } else {
            fragment.loadChatHistory(chat)
        }
    }

    /**
     * Passes the same offset to setFontScale on each page that currently exists.
     */
    fun dispatchOffset(offset: Float) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is ChatFragment2) {
                fragment.setFontScale(offset)
            }
        }
    }

    fun hideTabLayout() {
        // INVISIBLE keeps the layout space, where GONE would let the surrounding views collapse
        // into it.
        requireView().visibility = View.INVISIBLE
    }

    override fun onBindingCreated(binding: IndicatorPagerBinding, savedInstanceState: Bundle?) {
        binding.pager.run {
            // The adapter is bound to this fragment, so pages live in childFragmentManager, which
            // the tag lookups above search.
            adapter = object : FragmentStateAdapter(this@ChatFragment) {
                override fun createFragment(position: Int): Fragment {
                    return ChatFragment2.newInstance(position)
                }

                override fun getItemCount(): Int = 2
            }
            // Disable user swipe
            isUserInputEnabled = false
            // Preload settings
            offscreenPageLimit = 1
        }

        // The indicator tracks the pager's two pages.
        binding.indicator.setupWithViewPager2(this.binding.pager)
    }

    fun selectTab(index: Int) {
        // A programmatic, animated page change; it works even while user swiping is disabled.
        binding.pager.setCurrentItem(index, true)
    }

    fun showTabLayout() {
        requireView().visibility = View.VISIBLE
    }

    /**
     * The view that shows the chat in the room (this fragment's own view), whose margins the room
     * adjusts; null before the view is created.
     */
    fun getMessageView(): View? = view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the view is created, so the layout id is set by the time the view
        // is made.
        setLayoutId(LayoutRes.INDICATOR_PAGER)
    }

}
