/*
 * A bottom sheet dialog, full width and 395 dp tall, that shows a user's nickname as its title and
 * hosts a GuardListFragment for the same userId in the Q1 container. Both values come from
 * arguments read through delegates. updateCountText lets a caller replace the title with a
 * formatted string holding the nickname and a count. An N5 click opens a WebGameFragment on a rule
 * page whose URL carries aspectRatio 0.949 and need_language false.
 */
package app.live.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.R
import app.dialog.ClickableBindingDialogFragment
import app.databinding.FrameImageBinding3
import app.device.DensityUtil
import app.device.ImageUrls
import app.live.ui2.GuardListFragment
import app.net.ApiRequest
import app.net.UrlParams
import app.navigation.longArgument
import app.navigation.stringArgument

class UserProfileFragment2 : ClickableBindingDialogFragment<FrameImageBinding3>() {
    private val userId: Long by longArgument("userId")
    private val nickname: String? by stringArgument("nickname")

    override fun FrameImageBinding3.onBindingCreated(savedInstanceState: Bundle?) {
        clickHandler = this@UserProfileFragment2

        titleText.text = nickname

        childFragmentManager.beginTransaction().apply {
            add(
                R.id.Q1,
                GuardListFragment().apply {
                    arguments = Bundle().apply {
                        putLong("userId", userId)
                    }
                },
            )
            commit()
        }
    }

    /**
     * Reads binding, so it must be called only while this dialog's view exists.
     */
    fun updateCountText(num: Int) {
        binding.titleText.text = getString(R.string.v6, nickname, num)
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog window that the layout is applied to exists
        // by then.
        setWindowLayout(
            Gravity.BOTTOM,
            WindowManager.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(395F),
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.N5 -> {
                val url = UrlParams.appendParam(
                    UrlParams.appendParam(
                        ApiRequest.parse("${ImageUrls.baseUrl}/H5/Rule/GuardExplain.html"),
                        "aspectRatio",
                        0.949F,
                    ),
                    "need_language",
                    false,
                ).toUrlString()
                WebGameFragment.newInstance(url).showDialogInternal(childFragmentManager)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.a2
    }
}
