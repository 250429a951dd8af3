/*
 * Loads a list of games from the server and shows it as banners; tapping one opens it in
 * WebActivity. requestGameList posts to "/Game/GameList" inside lifecycleScope. The adapter is
 * installed only when the response arrives, so the list stays empty until then. Each tap builds
 * the item's link with the user's idx and web token as query parameters and passes the URL in the
 * "web_url" extra. A click on the clear button removes the stored fragment result under resultKey.
 */
package com.evleto.live.component.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.adapter.BannerAdapter
import app.databinding.ImageListBinding
import app.navigation.applyBottomInsetPadding
import app.navigation.clearFragmentResult
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.res.ResourceIds
import app.ui.base.BaseToolbarFragment
import com.evleto.live.component.activity.WebActivity
import com.evleto.live.model.GameEntry
import com.evleto.live.model.UserSession2
import kotlinx.coroutines.launch
import rxhttp.onErrorReturnItem
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MGFragment : BaseToolbarFragment<ImageListBinding>(), ItemClickListener<GameEntry> {
    @OptIn(ExperimentalStdlibApi::class)
    private fun requestGameList(binding: ImageListBinding) {
        // lifecycleScope belongs to the fragment, so the request is cancelled when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch {
            // Any request or parsing failure becomes an empty list, so the adapter is still
            // installed and simply shows nothing.
            val response =
                RxHttp
                    .postForm("/Game/GameList")
                    .toAwait(SmartParser.wrap<MutableList<GameEntry>>(typeOf<MutableList<GameEntry>>().javaType))
                    .onErrorReturnItem(ArrayList<GameEntry>())
            binding.recyclerView.adapter =
                BannerAdapter(
                    response.await(),
                ).apply {
                    // This fragment receives the taps through onItemClick.
                    setOnItemClickListener(this@MGFragment)
                }
        }
    }

    override fun onClick(v: View) {
        if (v.id == ResourceIds.clearButton) {
            clearFragmentResult(this, ResourceIds.resultKey)
        }
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: GameEntry,
        position: Int,
    ) {
        // game page url carrying the current user's id and web token
        val url =
            RxHttp
                .get(item.linkUrl)
                .add("useridx", UserSession2.get().idx)
                .add("token", UserSession2.get().webToken)
                .getUrl()
        // The URL must be put in the "web_url" extra for WebActivity to receive it.
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("web_url", url)
        startActivity(intent)
    }

    override fun onBindingCreated(
        binding: ImageListBinding,
        savedInstanceState: Bundle?,
    ) {
        // Bottom inset padding is applied before the request starts, so it is already in place
        // when rows appear.
        binding.recyclerView.applyBottomInsetPadding()
        requestGameList(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar padding is turned off before the layout is set in onCreate.
        disableStatusBarPadding()
        setLayoutId(LayoutRes.fragmentGameList)
    }
}
