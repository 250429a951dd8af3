package app.viewmodel

import android.app.Application
import bc.d_2
import com.evleto.live.model.BagItem2
import live.http.HttpWrapper
import mb.b_2
import viewmodel.ListViewModel

class PagedRecordViewModel(app: Application) : ListViewModel<BagItem2>(app) {
    override fun loadData(page: Int, pageSize: Int) {
        // 5 and page are the request arguments; pageSize is not passed.
        b_2.i(
            HttpWrapper
                .fetchBagInfo(
                    5, 
                    page,
                    BagItem2::class.java
                ), 
            this
        ).c(
            d_2 { result ->
                setPageCount(result.totalPage)
                // The page count from the response is set before onLoaded receives this page's
                // items.
                onLoaded(page, result.list)
            },
            d_2 { e ->
                onError(page, e)
            }
        )
    }
}
