/*
 * Shows a live-streaming profile page for the user id passed in the activity intent, with extra
 * controls when that id matches the signed-in session. onCreate sets the layout and click ids.
 * onViewCreated selects tab 1, fills the header, loads daily rows into the list and fades the
 * toolbar in as the page scrolls. Tab taps go through toggleTime, which highlights one of three
 * tabs and fetches that tab's stats from "Rank/AnchorData", keeping each answer in rankCache for
 * the fragment's lifetime. Header data comes from UserSession2 for one's own profile and from
 * viewModel.getUserInfo for anyone else.
 */
package com.evleto.live.component.fragment

import app.adapter.DailyCashAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseToolbarFragment
import com.evleto.live.R
import com.evleto.live.component.activity.ExchangeActivity
import com.evleto.live.model.DailyIncome
import com.evleto.live.model.UserSession2
import app.databinding.ProfileBinding
import app.device.DensityUtil
import app.device.TextFormats
import app.error.ErrorHandler
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.tryAwait
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPadding
import app.navigation.dpToPxInt
import app.navigation.navigate
import app.navigation.navigateTo
import app.navigation.setMenuItemTextColor
import rxhttp.wrapper.param.RxHttp
import app.viewmodel.LiveViewModel
import java.util.Collections

class MyLiveFragment : BaseToolbarFragment<ProfileBinding>() {
    
    private val viewModel: LiveViewModel by viewModels()
    /**
     * Falls back to 0L when the extra is missing; being lazy, it is first read once the fragment
     * is attached to its activity.
     */
    private val userId by lazy { IntentNavigator.getLongExtraSafe(requireActivity().intent, "userId", 0L) }
    // Anchor stats per time tab, so switching back to a tab does not request it again
    private val rankCache = mutableMapOf<Int, DailyIncome>()

    private fun initUserInfo(binding: ProfileBinding) {
        // On one's own profile the header fills at once from the session, without waiting for the
        // network.
        if (UserSession2.get().idx.toLong() == userId) {
            setTitleRes(R.string.my_live_title)
            val user = UserSession2.get()
            with(binding) {
                coverPicture.setPicture(user.photo,60)
                coinText.text = user.nickname
                rankText.text = user.idx.toString()

                val familyName = user.familyName
                val existedFamily = !familyName.isNullOrBlank()

                // The action layout appears only when there is no family name, and a blank name
                // counts as none.
                actionLayout.visibility = if (existedFamily) View.GONE else View.VISIBLE
                titleText.text = getString(
                    R.string.family_name_format,
                    if (existedFamily) familyName else getString(R.string.no_family)
                )

                // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
                user.liveHot.observe(viewLifecycleOwner) {
                    binding.fansCountView.text = TextFormats.formatCountOneDecimal(it.toLong())
                }
            }
        }

        lifecycleScope.launch {
            // A null answer leaves the header as it is, with no error shown.
            val user = viewModel.getUserInfo(userId)?:return@launch

            val userBase = user.userBase

            // Set for every profile, own or not, from the fetched user.
            binding.actionButton.visibility = if (userBase.isTicket) View.VISIBLE else View.GONE
            // For another user the header comes only from this response, while on one's own
            // profile the session values set above are kept.
            if (UserSession2.get().idx.toLong()!=userId) {
                setTitle2(userBase.anchorName)
                with(binding) {
                    coverPicture.setPicture(userBase.smallPic,60)
                    coinText.text = userBase.anchorName
                    rankText.text = userBase.userIdx.toString()
                    titleText.text = getString(R.string.family_name_format, user.familyInfo.familyName)
                }
            }
        }
    }

    private fun toggleTime(binding: ProfileBinding, position: Int) {
        // List index equals tab position: 0 is firstTab, 1 is tagText, 2 is followText.
        val views = listOf(binding.firstTab, binding.tagText, binding.followText)
        views.forEachIndexed { index, view ->
            view.isSelected = index == position
            view.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, if (index == position) R.mipmap.tab_indicator else 0
            )
        }

        // Position 0 hides contentLayout and shows rootLayout only on one's own profile. Positions
        // 1 and 2 show contentLayout and always hide rootLayout.
        binding.contentLayout.visibility = if (position == 0) View.GONE else View.VISIBLE
        binding.rootLayout.visibility = if (position != 0) View.GONE
        else if (userId != UserSession2.get().idx.toLong()) View.GONE else View.VISIBLE

        lifecycleScope.launch {
            val cached = rankCache[position]
            // A cached tab skips the request. A failed request goes to ErrorHandler and yields
            // null, which is not cached, so tapping the tab again retries it.
            val stats = cached ?: RxHttp.postForm("Rank/AnchorData")
                .add("useridx", userId).add("type", position)
                .toAwait<DailyIncome>()
                .tryAwait {
                    ErrorHandler.handle(it)
                } ?.also { rankCache[position] = it }

            // A tab tapped since then is the selected one, and this answer is dropped.
            if (stats == null || !views[position].isSelected) return@launch
            binding.apply {
                shareCountView.text = TextFormats.formatCountOneDecimal(stats.gralcash.toLong())
                followCountView.text = TextFormats.formatCountOneDecimal(stats.lscash.toLong())
                likeCountView.text = TextFormats.formatCountOneDecimal(stats.bigGiftGralcash.toLong())
                // phonetime and highTime are divided by 60 for the minutes format, so 3600 shows
                // as 60.
                likeText.text = getString(R.string.minutes_format, stats.phonetime / 60)
                levelText.text = getString(R.string.minutes_format, stats.highTime / 60)
                timeText.text = getString(R.string.count_format, stats.niceCount)
            }
        }
    }

    override fun ProfileBinding.onViewCreated(bundle: Bundle?) {

        with(nestedScrollView){
            // Top padding is the status bar height plus 50dp, so the content starts below the
            // toolbar drawn over it, because status-bar padding is turned off in onCreate.
            setPadding(paddingLeft, DensityUtil.statusBarHeight() + dpToPxInt(50), paddingRight, paddingBottom)
            nestedScrollView.applyBottomInsetPadding()
        }

        // The page opens on tab 1, so the first stats request sends type 1.
        toggleTime(this,1)

        initUserInfo(this)

        lifecycleScope.launch {
            // A null result becomes an empty list, so an adapter is always set.
            val array = viewModel.getDayDetails(userId)?: Collections.emptyList()
            listRecycler.adapter = DailyCashAdapter(array)
        }

        nestedScrollView.setOnScrollChangeListener { _, _, y, _, _ ->
            val base = DensityUtil.dpToPx(30f).toFloat()
            // base is 30dp in pixels. With base 90: y=90 gives ratio 0 (transparent), y=135 gives
            // 0.5 (alpha 127), and y of 180 or more is capped at 1 (alpha 255). Negative ratios
            // fall to the else branch.
            val ratio = ((y - base) / base).coerceAtMost(1f)

            val toolbar = getToolbar()
            val appBar = getAppBar()

            // The white bar and the dark icons and text fade in with the same alpha. Otherwise
            // everything goes back to white on transparent.
            if (ratio > 0) {
                val alpha = (ratio * 255).toInt()
                appBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))

                val colorWithAlpha = Color.argb(alpha, 22, 23, 25)
                toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(colorWithAlpha, PorterDuff.Mode.SRC_ATOP)
                toolbar.setTitleTextColor(colorWithAlpha)
                toolbar.menu.findItem(R.id.action_daily_income)?.let { menuItem ->
                    setMenuItemTextColor(menuItem, colorWithAlpha)
                }
            } else {
                appBar.setBackgroundColor(Color.TRANSPARENT)
                toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                toolbar.setTitleTextColor(Color.WHITE)
                toolbar.menu.findItem(R.id.action_daily_income)?.let { menuItem ->
                    setMenuItemTextColor(menuItem, Color.WHITE)
                }
            }
        }

    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // The menu is inflated only on one's own profile. The !! expects menu_my_daily_income to
        // contain action_daily_income.
        if (userId == UserSession2.get().idx.toLong()){
            inflater.inflate(R.menu.menu_my_daily_income,menu)
            menu.findItem(R.id.action_daily_income)!!.also {
                setMenuItemTextColor(it,resources.getColor(R.color.white))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_daily_income) {
            // After navigating, it still falls through to super, and super's result is returned.
            navigateTo(this, R.id.action_my_live_to_daily_income)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tagText -> toggleTime(binding, 1)
            R.id.followText -> toggleTime(binding, 2)
            R.id.firstTab -> toggleTime(binding, 0)
            R.id.exchangeText -> startActivity(Intent(context, ExchangeActivity::class.java))
            // Passes userId and whatever coinText shows at tap time: the session nickname on one's
            // own profile, or anchorName once another user's data has loaded.
            R.id.daysTitleText -> navigate(this, R.id.action_my_live_to_days) { putLong("userId", userId); putString("anchorName", binding.coinText.text.toString()) }
            // Opens a web page whose URL is a GET on "/familyData/sexyInfo" carrying useridx and
            // isFull=1.
            R.id.ruleText -> IntentNavigator.openWebUrlFromFragment(this, RxHttp.get("/familyData/sexyInfo").getParam()
                .add("useridx",userId).add("isFull",1).getUrl())
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // These run in onCreate, before the view exists. Each id given to addClickIds matches one
        // branch of onClick.
        disableStatusBarPadding()
        enableLightToolbar()
        setLayoutId(R.layout.layout_my_daily_income)
        addClickIds(
            R.id.daysTitleText,
            R.id.ruleText,
            R.id.tagText,
            R.id.followText,
            R.id.firstTab,
            R.id.exchangeText
        )
    }
}
