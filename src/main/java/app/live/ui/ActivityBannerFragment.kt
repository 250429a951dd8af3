/*
 * Loads the current user's activity list from "/Living/GetTispActive" and opens a centred pager
 * dialog only when at least one entry still counts as unshown for today. Each selected page
 * appends its entry's id to a comma-separated preference whose key ends in today's date, and
 * showActivityDialog reads that same key on its next call. A RadioGroup under the pager is the
 * page indicator: a page selection checks the button at the same index, and the group's listener
 * then widens the checked button and narrows the others. Tapping a page opens its link.
 */
package app.live.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ItemClickListener
import app.adapter.PhotoWidthAdapter
import app.databinding.PagerBinding
import app.device.PrefsUtils
import app.device.TimeUtils
import app.dialog.ClickableBindingDialogFragment
import app.display.DisplayInfo
import app.display.DisplayUtils
import app.net.ApiRequest
import app.rx.RequestBuilder
import app.navigation.dpToPxInt
import app.navigation.openWebUrlFromFragment
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.ViewIds
import com.evleto.live.model.ActivityInfo
import com.evleto.live.model.PageResult
import com.evleto.live.model.UserSession
import com.youth.banner.transformer.ScaleInTransformer
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ActivityBannerFragment : ClickableBindingDialogFragment<PagerBinding>(),
    ItemClickListener<ActivityInfo> {
    /**
     * Read lazily from the arguments and asserted non-null; showActivityDialog always puts this
     * key before showing the dialog.
     */
    private val activityInfos: ArrayList<ActivityInfo> by lazy {
        requireArguments().getParcelableArrayList<ActivityInfo>("activityInfos")!!
    }

    companion object {
        @OptIn(ExperimentalStdlibApi::class)
        fun showActivityDialog(activity: FragmentActivity) {
            // The reflected generic type lets the request parse a PageResult of ActivityInfo
            // instead of a raw type; the map below keeps only its list.
            val type = typeOf<PageResult<ActivityInfo>>().javaType
            val request =
                ApiRequest.create("/Living/GetTispActive")
                    .add("useridx", UserSession.get().idx)
                    .toObservable<PageResult<ActivityInfo>>(type)

            val boundRequest = RequestBuilder.bind(
                request.map { it.list },
                activity
            )
            boundRequest.subscribe { list ->
                val dateStr = TimeUtils.formatCurrentMillis("yyyy-MM-dd")
                // Today's shown ids, e.g. "3,7": a type 1 entry with id 7 is filtered out, while
                // id 9 or any entry whose type is not 1 stays. An empty stored string splits into
                // a single empty item, which matches no id.
                val showIds =
                    PrefsUtils.getString2("activity_show_ids_" + dateStr, "")
                var hasUnshown =
                    list!!.filter { info: ActivityInfo ->
                        info.type != 1 || !showIds!!.split(",").contains(info.id.toString())
                    }.isNotEmpty()
                if (hasUnshown) {
                    val dialog = app.live.ui.ActivityBannerFragment()
                    val args = Bundle()
                    // putParcelableArrayList takes an ArrayList, so the list is copied into one.
                    args.putParcelableArrayList("activityInfos", ArrayList<ActivityInfo>(list))
                    dialog.setArguments(args)
                    dialog.showDialogInternal(activity.supportFragmentManager)
                }
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: ActivityInfo, position: Int) {
        openWebUrlFromFragment(this, item.link)
    }

    override fun onViewBound(binding: PagerBinding, savedInstanceState: Bundle?) {

        // Pages are the screen width minus 50dp on each side, and the height keeps a 0.7894
        // width-to-height ratio; e.g. on a 1080px screen where 50dp is 150px, the width is 780 and
        // the height is 780 / 0.7894, or 988.
        val sidePadding: Int = 50.dpToPxInt()
        val viewWidth: Int = DisplayInfo.getScreenWidth() - 2 * sidePadding
        val viewHeight: Int = (viewWidth / 0.7894f).toInt()
        val layoutParams = binding.viewPager2.getLayoutParams()
        layoutParams.height = viewHeight
        binding.viewPager2.setLayoutParams(layoutParams)
        // ViewPager2's first child is its internal RecyclerView; padding it without clipping lets
        // the neighbouring pages show at both edges.
        val recyclerView: RecyclerView = binding.viewPager2.getChildAt(0) as RecyclerView
        recyclerView.setPadding(sidePadding, 0, sidePadding, 0)
        recyclerView.setClipToPadding(false)
        val compositePageTransformer = CompositePageTransformer()
        // Adds a 20dp gap between pages and shrinks pages that are not centred.
        compositePageTransformer.addTransformer(MarginPageTransformer(DisplayUtils.dp2px(20f)))
        compositePageTransformer.addTransformer(ScaleInTransformer(0.9f))
        binding.viewPager2.setPageTransformer(compositePageTransformer)
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val dateKey = TimeUtils.formatCurrentMillis("yyyy-MM-dd")
                val shownIds = PrefsUtils.getString2("activity_show_ids_" + dateKey, "")
                // Appends with a comma only when something is already stored, so "" becomes "5"
                // and "5" becomes "5,8".
                val showIds = StringBuilder(shownIds)
                if (showIds.length > 0) {
                    showIds.append(",")
                }
                showIds.append(activityInfos[position].id)
                PrefsUtils.putString2("activity_show_ids_" + dateKey, showIds.toString())
                // Relies on the loop below adding exactly one button per entry, in the same order
                // as the pages.
                val radioButton = binding.radioGroup.getChildAt(position) as RadioButton
                radioButton.setChecked(true)
            }
        })
        // Keeps two pages on each side laid out, so the partly visible neighbours are already
        // rendered.
        binding.viewPager2.setOffscreenPageLimit(2)
        val adapter = PhotoWidthAdapter(activityInfos, viewWidth)
        adapter.setOnItemClickListener(this)
        binding.viewPager2.setAdapter(adapter)
        // A single entry needs no indicator.
        binding.radioGroup.setVisibility(if (activityInfos.size > 1) View.VISIBLE else View.GONE)
        // Registered before the buttons exist and before the first one is checked, so the initial
        // check below also sets the widths.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            this@ActivityBannerFragment.updateIndicatorWidths(
                group, checkedId
            )
        }
        for (i in activityInfos.indices) {
            // Each button starts 12dp wide with a 6dp left margin; updateIndicatorWidths changes
            // only the width later.
            val radioButton = AppCompatRadioButton(requireContext())
            val params = LinearLayout.LayoutParams(
                DisplayUtils.dp2px(12f),  // 宽度
                ViewGroup.LayoutParams.WRAP_CONTENT  // 高度
            )
            params.leftMargin = DisplayUtils.dp2px(6f)
            radioButton.setLayoutParams(params)
            radioButton.setButtonDrawable(ResourceIds.banner_indicator_selector)
            binding.radioGroup.addView(radioButton, i)
        }
        // Checking the first button fires the listener above, making the first indicator the wide
        // one.
        val firstRadioButton = binding.radioGroup.getChildAt(0) as RadioButton
        firstRadioButton.setChecked(true)
    }

    /**
     * Compares view ids. RadioGroup gives children added without an id a generated one, so the
     * buttons made here can be matched; the checked button gets 12dp and every other button 4dp.
     */
    private fun updateIndicatorWidths(group: RadioGroup, checkedId: Int) {
        for (i in 0..<group.childCount) {
            val radioButton = group.getChildAt(i) as RadioButton
            val params = radioButton.layoutParams
            if (checkedId == radioButton.id) {
                params.width = DisplayUtils.dp2px(12f)
            } else {
                params.width = DisplayUtils.dp2px(4f)
            }
            radioButton.setLayoutParams(params)
        }
    }

    override fun onClick5(binding: PagerBinding, v: View) {
        // Only the registered close view dismisses the dialog.
        if (v.getId() == ViewIds.mbheadScrollChange) {
            onDismissDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so the window is full width
        // with its height fitted to the content.
        setWindowLayout(Gravity.CENTER, -1, -2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout and click ids are set here in onCreate, before the view is built.
        setContentLayoutId(LayoutRes.dialog_activity_banner)
        addClickIds(ViewIds.mbheadScrollChange)
    }
}
