/*
 * Lets the user preview and choose a chat font size. Three sample ChatMessages built from string
 * resources fill a ChatMessageAdapter. At setup, a size saved under "adjust_font_size" is applied
 * to the adapter, the resize control and the list height. Each later change from the
 * FontResizeView is saved, passed to the adapter, redrawn and reflected in the list height. The
 * adapter is created in onBindingCreated, so onFontChange depends on that having run first.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import app.adapter.ChatMessageAdapter
import app.databinding.PublicMessageBinding
import app.device.DensityUtil
import app.device.PrefsUtils
import app.res.R
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.ChatMessage
import com.evleto.live.model.UserSession
import com.ljx.view.FontResizeView

class FontAdjustFragment : BaseToolbarFragment<PublicMessageBinding>(),
    FontResizeView.OnFontChangeListener {

    private lateinit var adapter: ChatMessageAdapter

    /**
     * Builds three type-0 sample messages, all with grand level 66, that differ in sender name,
     * level and content; the third is addressed to the current user's idx.
     */
    private fun createItems(): MutableList<ChatMessage> {
        val items = mutableListOf<ChatMessage>()
        val kind0 = ChatMessage(0)
        kind0.fromLevel = 34
        kind0.fromGrandLevel = 66
        kind0.fromUserName = getString(R.string.publicMessageLabel01)
        kind0.content = getString(R.string.publicMessageLabel02)
        items.add(kind0)

        val kind1 = ChatMessage(0)
        kind1.fromUserName = getString(R.string.publicMessageLabel03)
        kind1.fromLevel = 11
        kind1.fromGrandLevel = 66
        kind1.content = getString(R.string.publicMessageLabel04)
        items.add(kind1)

        val kind2 = ChatMessage(0)
        kind2.fromUserName = getString(R.string.publicMessageLabel05)
        kind2.fromGrandLevel = 66
        kind2.fromLevel = 30
        kind2.toUserIdx = UserSession.get().idx
        kind2.content = getString(R.string.publicMessageLabel06)
        items.add(kind2)

        return items
    }

    override fun onFontChange(size: Float) {
        PrefsUtils.putFloat2("adjust_font_size", size)
        adapter.setTextSize(size)
        adapter.notifyDataSetChanged()
        // The list height grows by 5dp, converted to px, for each unit above 15: size 18 gives
        // 15dp, and sizes below 15 give a negative adjustment.
        binding.messageRecycler.adjustHeight(DensityUtil.dpToPx(5f) * (size - 15))
    }

    override fun onBindingCreated(binding: PublicMessageBinding, savedInstanceState: Bundle?) {
        binding.fontAdjust.setOnFontChangeListener(this)
        adapter = ChatMessageAdapter(createItems(), null)
        // -1 means no size was stored, in which case the adapter, the control and the list height
        // keep their defaults.
        val value = PrefsUtils.getFloat2("adjust_font_size", -1f)
        if (value != -1f) {
            adapter.setTextSize(value)
            binding.fontAdjust.setFontSize(value)
            binding.messageRecycler.adjustHeight(DensityUtil.dpToPx(5f) * (value - 15))
        }
        binding.messageRecycler.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.fragment_font_adjust)
    }
}
