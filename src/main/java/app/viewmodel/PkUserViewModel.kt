/*
 * Builds a mixed list of UserInfo rows and string rows and publishes it through listLiveData.
 * onInit orders the list as type-1 users framed by a header and footer, then all other users.
 * allItems keeps that initial result. filteredItems is the one instance handed to LiveData, and
 * clearFilter, applyFilter and search each rewrite it in place. applyFilter restores the initial
 * rows, clearFilter empties the list, and search replaces it with server results.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.res.StringRes
import com.evleto.live.model.UserInfo
import com.evleto.live.model.UserSession2
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.onErrorReturnItem
import rxhttp.tryAwait
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.param.RxHttp
import viewmodel.BaseViewModel
import java.util.Collections
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PkUserViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Element type is Any because rows are either UserInfo or string resources.
     */
    val listLiveData: MutableLiveData<MutableList<Any>> = MutableLiveData()
    private val allItems = ArrayList<Any>()
    private val filteredItems = ArrayList<Any>()

    override fun onInit() {
        viewModelScope.launch {
            val list = 
                RxHttp
                .postForm("/PkInfo/SearchRecommend")
                .add("useridx", UserSession2.get().idx)
                .toAwait(SmartParser.wrap<List<UserInfo>>(typeOf<List<UserInfo>>().javaType))
                .tryAwait({ PkUserInitErrorHandler.logError(it) })

            // tryAwait gives null on failure after logging through PkUserInitErrorHandler, and
            // then nothing is published.
            if (list != null) {
                val items = ArrayList<Any>()
                for (user in list) {
                    // For example, A(type 1), B(type 2), C(type 1) becomes header, A, C, footer,
                    // B.
                    if (user.type == 1) {
                        items.add(user)
                    }
                }
                if (items.isNotEmpty()) {
                    items.add(0, StringRes.recommendHeader)
                    items.add(StringRes.recommendFooter)
                } else {
                    // With no type-1 users the list starts with the empty-recommendation string,
                    // followed by everyone else.
                    items.add(StringRes.recommendEmpty)
                }
                for (user in list) {
                    if (user.type != 1) {
                        items.add(user)
                    }
                }

                // allItems keeps this result so applyFilter can restore it later.
                allItems.addAll(items)
                filteredItems.addAll(items)
                listLiveData.setValue(filteredItems)
            }
        }
    }

    /**
     * Publishes an empty list; allItems is untouched, so applyFilter can bring the rows back.
     */
    fun clearFilter() {
        filteredItems.clear()
        listLiveData.setValue(filteredItems)
    }

    fun applyFilter() {
        filteredItems.clear()
        filteredItems.addAll(allItems)
        listLiveData.setValue(filteredItems)
    }

    /**
     * Search results hold only UserInfo rows, with no header or footer. A failed request publishes
     * an empty list instead of keeping the earlier rows.
     */
    fun search(content: String) {
        viewModelScope.launch {
            val list = 
                RxHttp
                .postForm("/PkInfo/PkSearch")
                .add("keyword", content)
                .toAwait(SmartParser.wrap<MutableList<UserInfo>>(typeOf<MutableList<UserInfo>>().javaType))
                .onErrorReturnItem(Collections.emptyList())
                .await()
            // Replaces the contents of the same published instance rather than assigning a new
            // list.
            filteredItems.clear()
            filteredItems.addAll(list)
            listLiveData.setValue(filteredItems)
        }
    }
}
