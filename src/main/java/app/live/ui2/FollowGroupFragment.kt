/*
 * Hosts a two-page pager, with a room list on page 0 and a record list on page 1, under a tab
 * strip whose titles show online and offline counts. Above it sits a collapsible row of group
 * chips built from the fan-group labels. The view model's room data rewrites the tab titles, and
 * tapping a chip asks the view model to load that group. Group-change events from EventBus2 and
 * the app returning to the foreground trigger a refresh. Every click from the binding and the
 * popup menu ends up in onClick.
 */
package app.live.ui2

import com.evleto.live.component.activity.AddUserActivity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.fragment.app.viewModels

import app.config.EventBus2
import app.config.FanGroupManager
import app.config.ObserveInlineConsumer
import app.databinding.TabPagerBinding2
import app.device.DensityUtil
import app.device.ToastUtils
import app.device.ViewUtils
import app.live.ui.GroupMenuPopup
import app.live.ui.GroupNameFragment
import app.navigation.addStatusBarHeight
import app.navigation.createPagerAdapter
import app.res.ArrayRes
import app.res.ColorRes
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import app.ui.base.BaseBindingFragment
import app.viewmodel.FollowAnchorViewModel

import com.evleto.live.AppHolder
import com.evleto.live.component.activity.FollowManageActivity
import com.evleto.live.component.activity.LabelManageActivity
import com.evleto.live.component.view.ScalePageView
import com.evleto.live.model.ChangeStatus
import com.evleto.live.model.FriendGroup

import com.rxjava.rxlife.life

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FollowGroupFragment : BaseBindingFragment<TabPagerBinding2>() {

    private val viewModel by viewModels<FollowAnchorViewModel>()
    /**
     * The same array backs the tab count, the pager page count and the title text, and the room
     * observer overwrites entries 0 and 1 in place, so the titles change without building a new
     * adapter.
     */
    private val groupNames by lazy { resources.getStringArray(ArrayRes.followTabs) }

    /**
     * The navigator reads groupNames each time it binds titles, and tapping a title moves the
     * pager. ViewPagerHelper.bind keeps the indicator line following swipes as well.
     */
    private fun setupIndicator(tabLayout: TabPagerBinding2) {
        val indicator = tabLayout.tabIndicator
        val commonNavigator = CommonNavigator(requireContext())
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = groupNames.size

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed lineWidth of 8dp instead of
                    // stretching it to the title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    setLineHeight(UIUtil.dip2px(context, 5.0).toFloat())
                    lineWidth = UIUtil.dip2px(context, 8.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(resources.getColor(ColorRes.tabIndicator))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ScalePageView(context, 0.9F).apply {
                    text = groupNames[index]
                    textSize = 14F
                    normalColor = Color.parseColor("#98CECC")
                    selectedColor = resources.getColor(ColorRes.tabTextSelected)
                    setOnClickListener {
                        binding.contentPager.currentItem = index
                    }
                }
            }

        }
        commonNavigator.adapter = adapter
        indicator.navigator = commonNavigator
        // The indicator starts following the pager only once the navigator is attached.
        ViewPagerHelper.bind(indicator, tabLayout.contentPager)
    }

    private fun onGroupChanged(it: ChangeStatus) {
        // Events that report no change are ignored, so no extra reload happens.
        if (it.isChange) {
            viewModel.refresh()
        }
    }

    private fun selectGroup(it: View) {
        // The tag is the group id stored on each chip by the labels observer, so the cast expects
        // an Int.
        val id = it.tag as Int
        // -2 is the trailing entry that creates a new group
        if (id == -2) {
            GroupNameFragment.newInstance()
                .showDialog(childFragmentManager)
            return
        }
        // Every chip is cleared first so that only the tapped one stays selected.
        for (i in 0..<binding.flowLayout.childCount) {
            binding.flowLayout.getChildAt(i).isSelected = false
        }
        it.isSelected = true
        viewModel.loadGroupInfo(id)
    }

    private fun toggleGroupList(it: View) {
        // The arrow flips between 0 and 180 degrees on each tap, whichever direction the list
        // goes.
        it.animate().rotation(if (it.rotation == 0F) 180F else 0F)
            .setDuration(200)
            .start()
        val nowHeight = binding.flowLayout.height
        val lessHeight = DensityUtil.dp2px(36F)
        // The current height picks the direction. At 120dp tall the row collapses to 36dp; at 36dp
        // or less it expands from 36dp to the height the chips need.
        if (nowHeight > lessHeight) {
            ValueAnimator.ofInt(nowHeight, lessHeight).also {
                it.setDuration(200)
                it.addUpdateListener { animator -> onHeightAnimated(animator) }
            }.start()
        } else {
            ValueAnimator.ofInt(lessHeight, binding.flowLayout.getNeedHeight()).also {
                it.setDuration(200)
                it.addUpdateListener { animator -> onHeightAnimatedEnd(animator) }
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Once expanded, the row goes back to WRAP_CONTENT so chips added later by
                        // the labels observer are not clipped by a fixed height.
                        ViewUtils.setHeight(binding.flowLayout, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                })
            }.start()
        }
    }

    private fun onHeightAnimated(animator: ValueAnimator) {
        // Each animation frame's integer is applied as the row's explicit pixel height.
        val value = animator.animatedValue as Int
        ViewUtils.setHeight(binding.flowLayout, value)
    }

    private fun onHeightAnimatedEnd(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        ViewUtils.setHeight(binding.flowLayout, value)
    }

    /**
     * Holds the time of creation or of the last foreground refresh, and onResume compares against
     * it.
     */
    private var lastActiveTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.followGroupFragment)
        // Delivery is on the main thread with a buffer of 256, and life(this) ends the
        // subscription with this fragment's lifecycle.
        EventBus2.eventsOfType(ChangeStatus::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .life(this)
            .subscribe(ObserveInlineConsumer<ChangeStatus> { onGroupChanged(it) })
        // The fetched labels arrive through FanGroupManager.getLabels, which is observed in
        // onBindingCreated.
        FanGroupManager.fetchLabels()
        lastActiveTime = System.currentTimeMillis()
        // Each true value refreshes the rooms and resets the idle timer.
        AppHolder.getInstance().foregroundState.observe(this) {
            if (it == true) {
                viewModel.refresh()
                lastActiveTime = System.currentTimeMillis()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The threshold is 2*60*1000 = 120000 ms. Resuming 180000 ms after the last refresh
        // exceeds it and sets the foreground state to true, which the observer in onCreate turns
        // into a refresh and a new timestamp.
        if (System.currentTimeMillis() - lastActiveTime > 2 * 60 * 1000) {
            AppHolder.getInstance().setForegroundState(true)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            IdRes.moreMenu -> {
                val popup = GroupMenuPopup(requireContext())
                // The popup's item clicks come back into this same method.
                popup.setClickListener(this)
                popup.showAsDropDown(binding.appBarLayout)
            }
            IdRes.groupChip -> selectGroup(v)
            IdRes.expandGroups -> toggleGroupList(v)
            IdRes.followManage -> startActivity(Intent(activity, FollowManageActivity::class.java))
            IdRes.labelManage -> startActivity(Intent(activity, LabelManageActivity::class.java))
            IdRes.addUser -> {
                // When the id is still -1, the default group, only a toast is shown and no
                // activity starts.
                if (viewModel.groupId == -1) {
                    ToastUtils.show(getString(StringRes.noGroupSelected))
                    return
                }
                val intent = Intent(activity, AddUserActivity::class.java)
                // The selected group id is passed under the "labelId" key.
                intent.putExtra("labelId", viewModel.groupId)
                startActivity(intent)
            }
        }
    }

    override fun onBindingCreated(binding: TabPagerBinding2, savedInstanceState: Bundle?) {
        binding.clickHandler = this
        addStatusBarHeight(binding.appBarLayout)
        setupIndicator(binding)
        // Position 0 is the room list and 1 the record list, and any further position also gets a
        // room list.
        binding.contentPager.adapter = createPagerAdapter(this, groupNames.size) {
            when (it) {
                0 -> RoomListFragment()
                1 -> RecordListFragment()
                else -> RoomListFragment()
            }
        }
        viewModel.allLiveData.observe(viewLifecycleOwner) { rooms ->
            val offlineCounts = rooms?.count { it.isOffline } ?: 0
            groupNames[0] = "${getString(StringRes.onlineTab)} ${rooms.size - offlineCounts}"
            groupNames[1] = "${getString(StringRes.offlineTab)} $offlineCounts"
            // The navigator must be told to rebind, or the rewritten groupNames entries stay off
            // screen.
            binding.tabIndicator.navigator.notifyDataSetChanged()
        }
        FanGroupManager.getLabels()
            .observe(viewLifecycleOwner) { labels ->
                // -1 is the default group, -2 the entry that creates a new group
                val allLabels = mutableListOf<FriendGroup>()
                // The chip order is the default group, then the fetched labels, then the add-group
                // entry.
                allLabels.add(FriendGroup(-1, getString(StringRes.defaultGroup)))
                allLabels.addAll(labels)
                allLabels.add(FriendGroup(-2, getString(StringRes.addGroup)))
                // Each emission rebuilds the row from scratch, which drops old chips and puts the
                // selection back on the default chip.
                binding.flowLayout.removeAllViews()
                allLabels.forEach {
                    val chip = LayoutInflater.from(requireContext())
                        .inflate(LayoutRes.itemGroupChip, binding.flowLayout, false) as TextView
                    chip.text = it.groupName
                    chip.tag = it.id
                    // Chip taps go to onClick, so the item layout has to carry the groupChip id to
                    // reach selectGroup.
                    chip.setOnClickListener(this)
                    if (it.id == -1) {
                        chip.isSelected = true
                    }
                    binding.flowLayout.addView(chip)
                }
            }
    }

    companion object {}
}
