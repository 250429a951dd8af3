/*
 * Lets the user join the family described by the "anchor" argument, but only after they tick the
 * agreement box. onCreate sets the layout, turns off status-bar padding and registers the three
 * clickable views. The binding callback then fills the card from the family info. onClick flips
 * the shared agreed flag, opens the agreement page, or posts the join form. On success the session
 * takes the returned Long as its family id and the activity closes. Any error goes to ErrorLogger.
 * The opt-in covers typeOf and javaType, which build the Long response type.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.evleto.live.component.fragment

import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import app.databinding.ButtonCardBinding
import app.device.DensityUtil
import app.device.ToastUtils
import app.navigation.IntentNavigator
import app.navigation.parcelableArgument
import app.navigation.stringArgument
import app.res.LayoutRes
import app.res.R
import app.res.StringRes
import app.res.ViewIds
import app.ui.base.BaseToolbarFragment
import app.error.ErrorHandler
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.model.FamilyInfo3
import com.evleto.live.model.UserSession2
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import kotlin.reflect.javaType
import rxhttp.wrapper.param.RxHttp

class JoinFamilyFragment : BaseToolbarFragment<ButtonCardBinding>() {

    private val anchor: FamilyInfo3 by parcelableArgument("anchor")
    private val key: String? by stringArgument("key")

    /**
     * Starts false and flips on every agreeCheck tap. The join request is sent only while it is
     * true.
     */
    private var agreed = false

    override fun onClick(view: View) {
        when (view.id) {
            R.id.joinButton -> if (agreed) {
                // Sends the key, the family's useridx as roomid and the current user's idx.
                // lifeOnMain ties the request to the view's lifecycle and delivers results on the
                // main thread.
                RxHttp
                    .postForm("/room/Joinfamily")
                    .add("key", key)
                    .add("roomid", anchor.useridx)
                    .add("useridx", UserSession2.get().idx)
                    .toObservable<Long>(typeOf<Long>().javaType)
                    .lifeOnMain(viewLifecycleOwner)
                    .subscribe({
                        UserSession2.get().familyId = it
                        // The family name comes from the anchor argument, not from the server
                        // response.
                        UserSession2.get().familyName = anchor.familyName
                        ToastUtils.showToast(getString(StringRes.joinFamilySuccess))
                        activity?.finish()
                    }, ErrorLogger)
            } else {
                ToastUtils.showToast(getString(StringRes.agreementNotAccepted))
            }
            R.id.agreeCheck -> {
                agreed = !agreed
                val id = if (agreed) ViewIds.iconChecked else ViewIds.iconUnchecked
                binding.imageView.setImageResource(id)
            }
            R.id.agreementLink -> {
                val url = "https://service.example/about/anchor-agreement"
                IntentNavigator.openWebUrlFromFragment(this, url)
            }
        }
    }

    override fun ButtonCardBinding.onBindingCreated(bundle: Bundle?) {
        val params = textOne.layoutParams as ViewGroup.MarginLayoutParams
        // Status-bar padding is disabled in onCreate, so the card adds the status bar height
        // itself. For example, with 70dp giving 210px and a 72px status bar, the margin is 282px.
        params.topMargin = DensityUtil.dpToPx(70f) + DensityUtil.getStatusBarHeight()
        textOne.layoutParams = params
        textOne.text = anchor.familyName
        pictureView.setImageURI(Uri.parse(anchor.smallpic))
        textThree.text = anchor.myname
        // The agreement text is HTML markup, so it is parsed into styled text.
        textTwo.text = Html.fromHtml(getString(StringRes.joinFamilyAgreement))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.fragmentJoinFamily)
        disableStatusBarPadding()
        // Only these three ids are routed to onClick.
        addClickIds(R.id.agreeCheck, R.id.agreementLink, R.id.joinButton)
    }

    /**
     * A single shared consumer that hands every request error to ErrorHandler.report.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorHandler.report(t)
        }
    }
}
