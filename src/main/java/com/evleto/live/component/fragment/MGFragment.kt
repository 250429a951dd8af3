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
import app.recycler.ItemClickListener
import app.res.LayoutRes
import app.res.ResourceIds
import app.ui.base.BaseToolbarFragment
import com.evleto.live.component.activity.WebActivity
import com.evleto.live.model.GameEntry
import com.evleto.live.model.UserSession2
import kotlinx.coroutines.launch
import mf.a
import mf.d
import vf.c_2
import vf.r_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Shows games as banners. A tap opens that game's page in WebActivity.
 */
class MGFragment : BaseToolbarFragment<ImageListBinding>(), ItemClickListener<GameEntry> {
    @OptIn(ExperimentalStdlibApi::class)
    private fun requestGameList(binding: ImageListBinding) {
        // This runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed. The adapter is only set once a response arrives.
        lifecycleScope.launch {
            val response =
                r_2.j
                    .d("/Game/GameList")
                    .a(c_2.a_5.a<MutableList<GameEntry>>(typeOf<MutableList<GameEntry>>().javaType))
                    .d(ArrayList<GameEntry>())
            binding.recyclerView.adapter =
                BannerAdapter(
                    response.a(),
                ).apply {
                    setOnItemClickListener(this@MGFragment)
                }
        }
    }

    override fun onClick(v: View) {
        // Only the clear button reacts; other views are ignored.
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
            r_2.j
                .b(item.linkUrl)
                .N("useridx", UserSession2.get().idx)
                .N("token", UserSession2.get().webToken)
                .D()
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("web_url", url)
        startActivity(intent)
    }

    override fun onBindingCreated(
        binding: ImageListBinding,
        savedInstanceState: Bundle?,
    ) {
        binding.recyclerView.applyBottomInsetPadding()
        requestGameList(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableStatusBarPadding()
        setLayoutId(LayoutRes.fragmentGameList)
    }
}
