/*
 * Shows recommended families from a view model scoped to the activity, so other fragments of the
 * same activity share its list. The first list it emits creates the adapter; later emissions only
 * refresh it. A click opens a ranking web page when the item's roomId is 0 and a family center for
 * any other value.
 */
package com.evleto.live.component.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.adapter.FamilyAdapter
import app.databinding.RecyclerBinding3
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPadding
import app.adapter.ItemClickListener
import app.ui.base.BaseToolbarFragment
import app.viewmodel.FamilyRankListVM
import com.evleto.live.model.FamilyDetail
import app.res.LayoutRes
import rxhttp.wrapper.param.RxHttp

class RecommendFamilyFragment : BaseToolbarFragment<RecyclerBinding3>(), ItemClickListener<FamilyDetail> {
    private val viewModelDelegate by activityViewModels<FamilyRankListVM>()

    private val familyViewModel: FamilyRankListVM
        get() = viewModelDelegate

    override fun onItemClick(container: ViewGroup, view: View, item: FamilyDetail, position: Int) {
        val roomId = item.roomId
        // A roomId of 0 opens the H5 ranking page, with its URL built by RxHttp, instead of a
        // family center.
        if (roomId == 0L) {
            IntentNavigator.openWebUrlFromFragment(this, RxHttp.get("/H5/Ranking/ShuaKeRank").getParam().getUrl())
        } else {
            IntentNavigator.openFamilyCenterIfFamily(this, roomId)
        }
    }

    override fun onBindingCreated(binding: RecyclerBinding3, arguments: Bundle?) {
        val recyclerView = binding.recyclerView
        recyclerView.applyBottomInsetPadding()
        familyViewModel.listLiveData.observe(viewLifecycleOwner) { families ->
            val existingAdapter = recyclerView.adapter
            // The adapter is built once from the first emitted list. Later emissions call
            // notifyDataSetChanged without passing the new list to the adapter.
            if (existingAdapter == null) {
                val created = FamilyAdapter(families!!)
                created.setOnItemClickListener(this)
                recyclerView.adapter = created
            } else {
                existingAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setLayoutId(LayoutRes.fragment_recommend_family)
    }
}
