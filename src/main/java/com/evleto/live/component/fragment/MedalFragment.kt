/*
 * Shows the current user's medals split between two tabs, with a count of lit medals for the
 * visible tab. onCreate requests the whole list once and stores it in medalsLiveData. The observer
 * set up in onBindingCreated copies the entries whose type matches the binding's medalType into
 * medals, which the adapter reads directly. Switching tabs changes the type and sets the same list
 * again so the observer filters it anew. The chosen type is saved across recreation under "type".
 */
package com.evleto.live.component.fragment

import app.adapter.MedalAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.MedalInfo
import com.evleto.live.model.UserSession
import app.databinding.MedalFragmentBinding
import com.rxjava.rxlife.lifeOnMain
import app.navigation.navigate
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MedalFragment : BaseToolbarFragment<MedalFragmentBinding>(), ItemClickListener<MedalInfo> {
    /**
     * Holds the unfiltered server list. LiveData keeps its last value, so a response that lands
     * before the view exists is still delivered once the observer is attached.
     */
    private val medalsLiveData = MutableLiveData<List<MedalInfo>>()
    /**
     * MedalAdapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val medals = ArrayList<MedalInfo>()
    private var medalType = 1

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setTitleRes(StringRes.medal_title)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", binding.medalType)
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == ResourceIds.medal_type_one_tab) {
            medalType = 1
            binding.medalType = medalType
            // Setting the current value again reruns the filter for the new tab. Before the first
            // response arrives the value is null, so only the tab state changes.
            medalsLiveData.value?.let { medalsLiveData.setValue(it) }
        } else if (id == ResourceIds.medal_type_two_tab) {
            medalType = 2
            binding.medalType = medalType
            medalsLiveData.value?.let { medalsLiveData.setValue(it) }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: MedalInfo, i: Int) {
        navigate(ResourceIds.medal_detail) {
            putInt("medalId", item.medalId)
            putString("medalName", item.medalName)
        }
    }

    override fun onBindingCreated(medalBinding: MedalFragmentBinding, bundle: Bundle?) {
        medalBinding.medalType = bundle?.getInt("type") ?: medalType
        medalBinding.fragment = this

        medalsLiveData.observe(viewLifecycleOwner) { list ->
            medals.clear()
            // Filters against the binding's type, not the field, so a type restored from the
            // bundle is the one that decides.
            medals.addAll(list.filter { it.medalType == medalBinding.medalType })

            val existingAdapter = medalBinding.recyclerView.adapter
            if (existingAdapter == null) {
                medalBinding.recyclerView.adapter = MedalAdapter(medals).apply { setItemClickListener(this@MedalFragment) }
            } else {
                existingAdapter.notifyDataSetChanged()
            }

            // Counts only the filtered list. For example, two lit medals of type 1 and three of
            // type 2 show 2 on the first tab.
            val brightCount = medals.count { it.medalBright == 1 }
            medalBinding.countText.text = getString(StringRes.lit_medal_count, brightCount)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate(bundle: Bundle?) { super.onCreate(bundle)
        enableLightToolbar()
        setTitleRes(StringRes.medal_title)
        setLayoutId(LayoutRes.medal)

        // lifeOnMain delivers on the main thread, which setValue requires, and ties the request to
        // this fragment's lifecycle. A failure only prints the stack trace, so the observer never
        // fires and no adapter is set.
        RxHttp.get("/UserInfo/MedalInfo").add("useridx", UserSession.get().idx).toObservable<List<MedalInfo>>(typeOf<List<MedalInfo>>().javaType)
            .lifeOnMain(this).subscribe({ list -> medalsLiveData.setValue(list) }, { it.printStackTrace() })
    }
}
