/*
 * Shows one medal's details: its icon, its description, and experience progress through its
 * levels. onCreate fetches the levels for the medalId argument and sorts them by medalLevel. It
 * then publishes them through liveMedals, which bridges a request started before the view exists
 * and an observer attached in onBindingCreated. A single entry is shown by bindMedal. Any other
 * count is shown by bindMedalList, which also fills a grid and the progress bar. When a lit medal
 * is shown, a one-second flip animation runs; its reference is kept so onDestroyView can cancel
 * it.
 */
package com.evleto.live.component.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.MedalAdapter2
import app.databinding.GroupPictureBinding
import app.navigation.intArgument
import app.navigation.loadRemoteWebp
import app.navigation.stringArgument
import app.res.LayoutRes
import app.res.StringRes
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.MedalInfo
import com.evleto.live.model.UserSession2
import kotlinx.coroutines.launch
import rxhttp.newAwait
import rxhttp.onErrorReturnItem
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MedalDetailFragment : BaseToolbarFragment<GroupPictureBinding>() {
    private val medalIdDelegate = intArgument("medalId")
    private val medalNameDelegate = stringArgument("medalName")
    /**
     * Kept so onDestroyView can cancel a running flip.
     */
    private var animator: Animator? = null
    /**
     * LiveData keeps the latest list, so an observer attached after the fetch finishes still
     * receives it.
     */
    private val liveMedals = MutableLiveData<List<MedalInfo>>()

    private val medalId: Int
        get() = medalIdDelegate.value

    private val medalName: String?
        get() = medalNameDelegate.value

    private fun startMedalAnim(binding: GroupPictureBinding) {
        binding.ivMedalWebp
            .loadRemoteWebp("medal_light.webp")
        // rotationY moves linearly from 180 to 0 over 1000 ms. For example, at 500 ms the value is
        // 90.
        val animator = ValueAnimator.ofFloat(180f, 0f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { updateIconRotation(binding, it) }
        this.animator = animator
        animator.start()
    }

    private fun updateIconRotation(
        binding: GroupPictureBinding,
        animator: ValueAnimator,
    ) {
        val rotation = animator.animatedValue as Float
        binding.coverPicture.rotationY = rotation
    }

    private fun bindMedal(
        binding: GroupPictureBinding,
        medals: MedalInfo,
    ) {
        // The flip runs only when medalBright is 1.
        if (medals.medalBright == 1) {
            startMedalAnim(binding)
        }
        binding.coverPicture
            .loadImageSquare(
                medals.medalIcon,
                110,
            )
        binding.titleText.text = medals.medalContent
    }

    private fun bindMedalList(
        binding: GroupPictureBinding,
        list: List<MedalInfo>,
    ) {
        // first medal not yet lit, and the last lit one before it
        var progressMedal: MedalInfo? = null
        var lastBrightMedal: MedalInfo? = null
        // Walks the sorted list. With bright flags [1,1,0,0], lastBrightMedal ends as the second
        // entry and progressMedal as the third. With [1,1], no entry breaks the loop, so
        // progressMedal falls back to the last. With [0,…], lastBrightMedal falls back to the
        // first.
        for (it in list) {
            if (it.medalBright == 1) {
                lastBrightMedal = it
            } else {
                progressMedal = it
                break
            }
        }
        if (lastBrightMedal == null) {
            lastBrightMedal = list.firstOrNull()
        }
        if (progressMedal == null) {
            progressMedal = list.lastOrNull()
        }
        // After the fallback this medal may be unlit, so the brightness is checked again before
        // animating.
        lastBrightMedal?.apply {
            if (medalBright == 1) {
                startMedalAnim(binding)
            }
            binding.coverPicture
                .loadImageSquare(
                    medalIcon,
                    110,
                )
        }

        // one column per medal, between one and four
        val columns = list.size.coerceAtMost(4).coerceAtLeast(1)
        binding.listRecycler.layoutManager =
            GridLayoutManager(
                context,
                columns,
            )
        // The grid shows every level, while the header shows only the chosen medals.
        binding.listRecycler.adapter =
            MedalAdapter2(
                list,
            )
        // The bar uses allExp as its maximum and medalExp as its progress. For example, 40 of 100
        // shows as "40/100" on a bar filled to 40%.
        progressMedal?.apply {
            binding.titleText.text = medalContent
            binding.progressBar.max = allExp
            binding.progressBar.progress = medalExp
            binding.subtitleText.text = medalExp.toString() + "/" + allExp.toString()
            binding.countText.text = getString(StringRes.medalLevelFormat, medalLevel)
        }
        // An empty list still reaches here: both picks stay null, the grid gets one column, and
        // the group is shown with its old texts.
        binding.infoGroup.visibility = View.VISIBLE
    }

    override fun onBindingCreated(
        binding: GroupPictureBinding,
        savedInstanceState: Bundle?,
    ) {
        setTitle2(medalName)
        // The observer is bound to the view's lifecycle, so it stops before the binding is
        // released.
        liveMedals.observe(viewLifecycleOwner) {
            // Exactly one entry takes the simpler path with no grid or progress bar; zero or
            // several entries use the list path.
            if (it.size == 1) {
                bindMedal(binding, it.get(0))
            } else {
                bindMedalList(binding, it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the flip so it does not keep updating a view that is gone.
        animator?.cancel()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableLightToolbar()
        setLayoutId(LayoutRes.fragmentMedalDetail)
        // The request starts in onCreate rather than with the view, so recreating the view does
        // not repeat it.
        lifecycleScope.launch {
            val response =
                RxHttp
                    .get("/UserInfo/MedalInfo")
                    .add("useridx", UserSession2.get().idx)
                    .add("medalId", medalId)
                    .toAwait(SmartParser.wrap<MutableList<MedalInfo>>(typeOf<MutableList<MedalInfo>>().javaType))
                    .onErrorReturnItem(ArrayList<MedalInfo>())
            // medals are sorted by level in place before being published
            liveMedals.value =
                newAwait {
                    // The list is sorted in place by medalLevel before it is published; lists of
                    // zero or one entry are left as they are.
                    response.await().also {
                        if (it.size > 1) {
                            it.sortWith { a, b ->
                                compareValues(a.medalLevel, b.medalLevel)
                            }
                        }
                    }
                }.await()
        }
    }
}
