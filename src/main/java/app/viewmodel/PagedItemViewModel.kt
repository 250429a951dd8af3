package app.viewmodel

import android.app.Application
import bc.d_2
import com.evleto.live.model.AnchorInfo
import live.http.HttpWrapper
import mb.b_2
import viewmodel.ListViewModel

class PagedItemViewModel(application: Application) : ListViewModel<AnchorInfo>(application) {
    override fun loadData(page: Int, pageSize: Int) {
        b_2.i(HttpWrapper.fetchFriendList(), this).c(
            d_2 { result ->
                setPageCount(result.totalPage)
                onLoaded(page, result.list)
            },
            d_2 { e ->
                onError(page, e)
            })
    }
}
