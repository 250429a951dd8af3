/*
 * Bottom-sliding gift panel for a live room: it loads the gift catalog and the user's prop items
 * into one paged grid with tabs, tracks the selected gift and its count, and sends the selection
 * through a GiftListener. init must run first; it subscribes to the session's cash, heat and grade
 * values and then calls renderGifts followed by loadPropGifts, which together build giftMap and
 * the flat adapter list. Every later change (prop updates, selection, count cycling) works on the
 * same flat list by index, so giftMap order and adapter order must stay in step. selectTab and
 * selectGift called before the adapter exists are stored and replayed once rendering finishes.
 */
package com.evleto.live.component.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridPageLayoutManager

import com.blankj.utilcode.util.Utils
import com.evleto.live.component.activity.BackpackActivity
import com.evleto.live.component.activity.ExchangeActivity
import com.evleto.live.component.activity.MyLevelActivity
import com.evleto.live.model.BagItem3
import com.evleto.live.model.GiftInfo as Gift
import com.evleto.live.model.GiftCatalog
import com.evleto.live.model.TabCategory as GiftTab
import com.evleto.live.model.PlainModel
import com.evleto.live.model.GoodsGift as PropGift
import com.evleto.live.model.UserSession2

import app.adapter.GiftAdapter
import app.config.GiftManager
import app.databinding.LiveRoomBinding3
import app.device.ToastUtils
import com.evleto.live.component.view.GiftListener
import app.navigation.dpToPxInt
import app.navigation.openWebUrl
import app.adapter.ItemClickListener
import app.res.ResourceIds
import app.res.StringRes
import app.rx.withCtx
import app.viewmodel.RoomViewModel
import app.net.ApiRequest
import app.net.addQuery

import kotlinx.coroutines.launch

class GiftPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, ItemClickListener<Gift> {
    /**
     * Fetched from the hosting context as a ViewModelStoreOwner, so the panel shares the room view
     * model held by that owner; a context of any other type throws ClassCastException on first
     * use.
     */
    private val roomVM by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(RoomViewModel::class.java)
    }
    /**
     * Binds the already-inflated children of this view; the !! throws if this layout has no data
     * binding.
     */
    private val binding: LiveRoomBinding3 by lazy {
        DataBindingUtil.bind<LiveRoomBinding3>(this)!!
    }

    /**
     * Receives sendGift, onClose and onPanelHidden; every call site uses ?., so a missing listener
     * turns those into no-ops.
     */
    private var onGiftListener: GiftListener? = null
    /**
     * Alternates 0 and 1 to pick the label and the pooled animation for the next cash increase, so
     * two quick increases can float at the same time.
     */
    private var floatDesLabelIndex: Int = 0
    /**
     * Last cash amount seen; it starts at 0, so the first positive amount observed floats as a
     * full "+amount".
     */
    private var lastCashValue: Long = 0
    private var isShowing = false
    private var giftBtnScaleAnim: AnimatorSet? = null

    private val tabList = mutableListOf<GiftTab>()
    private val giftMap = linkedMapOf<Int, MutableList<Gift>>()
    /**
     * Lazily filled with exactly two reusable float animations, one per label index.
     */
    private val floatDesAnimPool: ArrayList<AnimationSet> = ArrayList(2)
    /**
     * Only one of pendingTabId and pendingGiftId is set at a time, because each select method
     * clears the other; -1 means nothing is pending.
     */
    private var pendingTabId: Int = -1
    private var pendingGiftId: Int = -1

    /**
     * Throws instead of returning null, so call sites that may run before renderGifts check
     * hasAdapter first.
     */
    private val adapter: GiftAdapter
        get() = binding.listView.getAdapter() as? GiftAdapter
            ?: throw IllegalArgumentException("The adapter is null. Call the setAdapter method first")

    private val pagerLayoutManager: GridPageLayoutManager
        get() = binding.listView.getLayoutManager() as? GridPageLayoutManager
            ?: throw IllegalArgumentException("layoutManager must be GridPageLayoutManager")

    // Tab id 9999 holds the prop gifts
    private val propList: MutableList<Gift>
        get() = giftMap.getOrPut(9999) { ArrayList() }

    /**
     * Example: lastCashValue 100 and amount 150 show 150, float "+50" on titleText when the index
     * is 0, then switch the index to 1. A decrease or an equal amount updates the count text only.
     */
    private fun updateCashAmount(amount: Long) = binding.apply {
        countText.setText(amount.toString())
        if (amount > lastCashValue) {
            val targetText = if (floatDesLabelIndex == 0) titleText else nameText
            targetText.setText("+${amount - lastCashValue}")
            targetText.startAnimation(getFloatDesAnim())
            floatDesLabelIndex = (floatDesLabelIndex + 1) % 2
        }
        lastCashValue = amount
    }

    /**
     * Builds the two sets on the first call: each fades from opaque to clear while moving up 1.5
     * times its own height over 1500 ms, and fillAfter leaves the label hidden after it ends.
     */
    private fun getFloatDesAnim(): AnimationSet {
        if (floatDesAnimPool.isEmpty()) {
            for (i in 0 until 2) {
                val animSet = AnimationSet(true).apply {
                    addAnimation(AlphaAnimation(1f, 0f))
                    addAnimation(
                        TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, -1.5f
                        )
                    )
                    setDuration(1500)
                    interpolator = DecelerateInterpolator(2.0f)
                    fillAfter = true
                }
                floatDesAnimPool.add(animSet)
            }
        }
        return floatDesAnimPool[floatDesLabelIndex]
    }

    /**
     * Linear search over the tab order; returns -1 when no tab has the id.
     */
    private fun getTabIndex(tabId: Int): Int {
        tabList.forEachIndexed { index, tab ->
            if (tab.tabId == tabId) return index
        }
        return -1
    }

    /**
     * The prop tab with id 9999 is always appended last, so its page follows all catalog tabs, and
     * loadPropGifts fills it later. giftMap is a linked map keyed in tab order, so its values give
     * the flat adapter order. Gifts whose tabid matches no tab are dropped.
     */
    private fun renderGifts(binding: LiveRoomBinding3, tags: GiftCatalog) {
        tabList.clear()
        tabList.addAll(tags.tabList)
        tabList.add(GiftTab(9999, Utils.getApp().getString(StringRes.gift_tab_prop)))

        giftMap.clear()
        tabList.forEach { tab ->
            giftMap[tab.tabId] = mutableListOf()
        }

        tags.giftList.forEach { gift ->
            giftMap[gift.tabid]?.add(gift)
        }

        val gifts = arrayListOf<Gift>()
        val firstPageIds = arrayListOf<Int>()

        // Empty tabs get a placeholder item
        giftMap.values.forEach { list ->
            if (list.isEmpty()) {
                // Records the flat index of each placeholder. Example: tab A with 3 gifts followed
                // by two empty tabs gives the list A0, A1, A2, placeholder, placeholder and the
                // indexes [3, 4].
                firstPageIds.add(gifts.size)
                list.add(PlainModel())
            }
            gifts.addAll(list)
        }

        pagerLayoutManager.setQueueInfo(giftMap.values, firstPageIds.toIntArray())
        binding.listView.setLayoutManager(pagerLayoutManager)
        // View type 0 may keep up to twice getRowCount() times getColumnCount() recycled views.
        val maxRecycled = pagerLayoutManager.getRowCount() * pagerLayoutManager.getColumnCount() * 2
        binding.listView.getRecycledViewPool().setMaxRecycledViews(0, maxRecycled)

        binding.listView.setAdapter(GiftAdapter(gifts, roomVM.getGiftNaming()).apply {
            setItemClickListener(this@GiftPanelView)
        })
        pagerLayoutManager.attach(binding.indicatorView)
        pagerLayoutManager.attach(binding.tabLayout) { tab, position ->
            tab.setText(tabList[position].tabName)
        }
        // Switches the footer by page: the prop tab shows rankText, every other tab shows the cash
        // and heat texts.
        pagerLayoutManager.registerOnQueueChangeListener(object : GridPageLayoutManager.OnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (tabList[position].tabId == 9999) {
                    binding.rankText.setVisibility(VISIBLE)
                    binding.countText.setVisibility(GONE)
                    binding.extraText.setVisibility(GONE)
                } else {
                    binding.rankText.setVisibility(GONE)
                    binding.countText.setVisibility(VISIBLE)
                    binding.extraText.setVisibility(VISIBLE)
                }
            }
        })
        // Replays a selection requested before the adapter existed, and then clears it so it runs
        // only once.
        if (pendingTabId != -1) {
            selectTab(pendingTabId)
            pendingTabId = -1
        } else if (pendingGiftId != -1) {
            selectGift(pendingGiftId)
            pendingGiftId = -1
        }
    }

    private fun hasAdapter(): Boolean {
        return binding.listView.getAdapter() != null
    }

    /**
     * Only a PropGift has a goodsId, so any other gift compares a null id against bagId.
     */
    private fun isSamePropGift(gift: Gift, bagItem: BagItem3): Boolean {
        return (gift as? PropGift)?.goodsId == bagItem.bagId
    }

    /**
     * Every emission replaces the prop tab's contents and rebuilds the whole flat list, because
     * adding or removing props shifts the index of every item after the prop tab.
     */
    private fun loadPropGifts() {
        GiftManager.observeGiftItems().withCtx(this).execute { propGifts ->
            val adapter = adapter
            val props = propList

            props.clear()
            props.addAll(propGifts)

            val gifts = ArrayList<Gift>()
            val pageStartIndexes = ArrayList<Int>()

            giftMap.values.forEach { list ->
                if (list.isEmpty()) {
                    pageStartIndexes.add(gifts.size)
                    // After the refill, only an empty emission leaves the prop list empty here, so
                    // the prop tab gets a placeholder in that case.
                    list.add(PlainModel())
                }
                gifts.addAll(list)
            }

            pagerLayoutManager.setFullSpanIndexes(pageStartIndexes.toIntArray())

            adapter.updateList(gifts)

            // The previous selection is found again in the new list by equality; the selected
            // count is copied over and the row reselected, and if the gift is gone the selection
            // is cleared.
            adapter.selectedGift?.let { selected ->
                val index = gifts.indexOfFirst { it == selected }
                if (index != -1) {
                    gifts[index].count = selected.count
                    adapter.selectItem(index)
                } else {
                    adapter.clearSelection()
                }
            }
        }
    }

    /**
     * Clears both float labels used by updateCashAmount.
     */
    private fun clearGiftTo() {
        binding.apply {
            titleText.setText("")
            nameText.setText("")
        }
    }

    /**
     * The panel is made visible when the slide starts rather than when it ends, so it is on screen
     * while sliding up to translation 0.
     */
    fun show() {
        animate()
            .translationY(0f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isShowing = true
                    setVisibility(VISIBLE)
                }
            })
            .start()
    }

    /**
     * Before rendering, this only stores the tab id and drops any pending gift id, so the later of
     * selectTab and selectGift wins.
     */
    fun selectTab(tabId: Int) {
        if (!hasAdapter()) {
            pendingTabId = tabId
            pendingGiftId = -1
            return
        }
        pagerLayoutManager.setCurrentQueueItem(getTabIndex(tabId), false)
    }

    /**
     * The flag is passed as the change payload, so the adapter gets it in a partial rebind.
     */
    fun refreshGiftItem(giftId: Int, boolean: Boolean) {
        val index = adapter.items.indexOfFirst { it.giftId == giftId }
        if (index != -1) adapter.notifyItemChanged(index, boolean)
    }

    /**
     * Four cases: a listed prop with count 0 or less is removed, and its row becomes a placeholder
     * when it was the last prop; a listed prop with a positive count is updated in place; an
     * unlisted prop with a positive count reloads all props; anything else does nothing.
     */
    fun onPropUpdate(propUpdate: BagItem3) = adapter.run {
        val index = items.indexOfFirst { isSamePropGift(it, propUpdate) }
        val count = propUpdate.goodsNum
        if (index >= 0) {
            if (count <= 0) {
                propList.removeAll { isSamePropGift(it, propUpdate) }
                if (propList.isEmpty()) {
                    val model = PlainModel()
                    propList.add(model)
                    // The placeholder keeps the prop tab's page, and the queue info receives the
                    // placeholder's flat index.
                    pagerLayoutManager.setQueueInfo(giftMap.values, intArrayOf(index))
                    replaceItem(index, model)
                } else {
                    removeItem(index)
                }
            } else {
                (items[index] as PropGift).updateGoodsCount(count)
                notifyItemChanged(index, propUpdate)
            }
        } else if (count > 0) {
            loadPropGifts()
        }
    }

    /**
     * A null name leaves the current recipient text unchanged, but the float labels are cleared
     * either way.
     */
    fun setToName(toName: String?) {
        binding.giftTo.isSelected = true
        toName?.let {
            binding.giftTo.setText(toName)
        }
        clearGiftTo()
    }

    fun getToName(): String = binding.giftTo.getText().toString()

    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.gift_send -> {
                // The pulse animator is built once and reused: both axes scale 1 to 1.1 and back
                // to 1 in 100 ms.
                if (giftBtnScaleAnim == null) {
                    val scaleXAnim = ObjectAnimator.ofFloat(binding.giftButton, "scaleX", 1f, 1.1f, 1f)
                    val scaleYAnim = ObjectAnimator.ofFloat(binding.giftButton, "scaleY", 1f, 1.1f, 1f)
                    giftBtnScaleAnim = AnimatorSet().apply {
                        playTogether(scaleXAnim, scaleYAnim)
                        duration = 100
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                }

                // A running pulse is cancelled so a quick second tap restarts it from scale 1.
                if (giftBtnScaleAnim!!.isRunning) {
                    giftBtnScaleAnim!!.cancel()
                }
                giftBtnScaleAnim!!.start()

                // Nothing is sent before the adapter exists or while no gift is selected; a toast
                // asks the user to pick one.
                val gift = if (hasAdapter()) adapter.selectedGift else null
                if (gift == null) {
                    ToastUtils.showResToast(StringRes.gift_select_tip)
                    return
                }
                onGiftListener?.sendGift(gift)
            }

            ResourceIds.gift_close -> onGiftListener?.onClose()
            ResourceIds.gift_exchange -> {
                context.startActivity(Intent(context, ExchangeActivity::class.java))
            }

            ResourceIds.gift_backpack -> {
                context.startActivity(Intent(context, BackpackActivity::class.java))
            }

            ResourceIds.gift_vip -> {
                // Opens the VIP web page with isFull=1 added to the query.
                val url = ApiRequest.of("/vip").newBuilder()
                context.openWebUrl(
                    url.addQuery("isFull", 1)
                        .toUrl()
                )
            }

            ResourceIds.gift_level -> {
                context.startActivity(Intent(context, MyLevelActivity::class.java))
            }
        }
    }

    /**
     * On each touch down, ancestors are asked not to intercept the gesture, so drags inside the
     * panel reach the paged grid; the event then follows the normal LinearLayout handling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The selection is taken before the slide starts and passed to onPanelHidden after the panel
     * is GONE, 200 ms later.
     */
    fun hide() {
        isShowing = false
        val selected = if (hasAdapter()) adapter.selectedGift else null
        // Only a big gift with a count above 1 is reset to 1; reselecting the row redraws it with
        // the new count.
        if (selected?.isBigGift == true && selected.count > 1) {
            // Reset big gift count to 1 when panel is hidden
            selected.count = 1
            val index = adapter.items.indexOfFirst { it == selected }
            if (index != -1) {
                adapter.selectItem(index)
            }
        }

        // Slides the panel 400 dp down, out of view.
        animate()
            .translationY(dpToPxInt(400).toFloat())
            .setDuration(200)
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setVisibility(GONE)
                    onGiftListener?.onPanelHidden(selected)
                }
            })
            .start()
    }

    /**
     * Call this once after inflation. All subscriptions and the gift load depend on the context
     * being a LifecycleOwner; with any other context, listeners are attached but no data ever
     * arrives.
     */
    fun init() {
        binding.apply {
            listView.setClipChildren(false)
            rankText.setOnClickListener(this@GiftPanelView)
            countText.setOnClickListener(this@GiftPanelView)
            extraText.setOnClickListener(this@GiftPanelView)
            giftButton.setOnClickListener(this@GiftPanelView)
            rightImage.setOnClickListener(this@GiftPanelView)
            bottomLayout.setOnClickListener(this@GiftPanelView)
            context.let {
                if (it is LifecycleOwner) {
                    UserSession2.get().liveCash.observe(it) { amount -> updateCashAmount(amount) }
                    UserSession2.get().liveHot.observe(it) { hot ->
                        extraText.setText(hot.toString())
                    }
                    UserSession2.get().liveGradeLevel.observe(it) { level ->
                        userLevelLayout.setLevel(level.level)
                        progressBar.setMax(100)
                        progressBar.setProgress(level.progress)
                        // Example: level 4 with currentExp 300 and nextExp 500 passes 5 and 200 to
                        // the upgrade tip.
                        tipText.setText(it.getString(StringRes.level_upgrade_tip, (level.level + 1), level.nextExp - level.currentExp))
                    }
                    // renderGifts must finish before loadPropGifts, because loadPropGifts reads
                    // the adapter getter, which throws while no adapter is set. A null catalog
                    // ends the load silently.
                    it.lifecycleScope.launch {
                        val allGiftInfo = GiftManager.getGiftList() ?: return@launch
                        renderGifts(binding, allGiftInfo)
                        loadPropGifts()
                    }
                }
            }
        }
    }

    /**
     * Only the bottom padding changes; the other three sides keep their current values.
     */
    fun setBottomPadding(bottom: Int) {
        binding.llContainer.let {
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottom)
        }
    }

    fun setOnGiftListener(listener: GiftListener?) {
        this.onGiftListener = listener
    }

    fun isShowing(): Boolean = isShowing

    /**
     * Moves the tapped gift to its next count option, wrapping at the end. Example: options 1, 10,
     * 99 with count 10 give 99, and with count 99 give 1. A count that is not among the options
     * gives index -1, so the next index is 0.
     */
    override fun cycleGiftCount(
        parent: ViewGroup,
        view: View,
        item: Gift,
        position: Int
    ) {
        // Placeholder rows cannot be selected or counted.
        if (item is PlainModel) return
        binding.giftDescView.setGift(item)

        val currentIndex = item.giftNum.indexOfFirst { it.toInt() == item.count }
        var nextIndex = (currentIndex + 1) % item.giftNum.size

        if (item is PropGift && (item.goodsType == 8 || item.goodsType == 9)) {
            // Goods of type 8 and 9 always use the first count option
            nextIndex = 0
        }
        val nextValue = item.giftNum[nextIndex]
        item.count = nextValue.toInt()
        // Reselecting the row lets the adapter redraw it with the new count.
        adapter.selectItem(position)
    }

    /**
     * Before rendering, this only stores the gift id and drops any pending tab id.
     */
    fun selectGift(giftId: Int) {
        if (!hasAdapter()) {
            pendingGiftId = giftId
            pendingTabId = -1
            return
        }

        // The first row with this giftId wins; an unknown id leaves the selection and the page
        // unchanged.
        val index = adapter.items.indexOfFirst { it.giftId == giftId }
        if (index == -1) return

        // Select the gift
        adapter.selectItem(index)

        // Scroll to the page containing this gift
        val pageIndex = pagerLayoutManager.findPageByPosition(index)
        // Jumps straight to the page that holds the gift, without a smooth scroll.
        pagerLayoutManager.setCurrentItem(pageIndex, false)
    }

    companion object
}
