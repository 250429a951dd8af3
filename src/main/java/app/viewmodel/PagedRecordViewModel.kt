/*
 * Paged list of BagItem2 records loaded through HttpWrapper.fetchBagInfo, which gets the requested
 * page and the item class used for parsing. The subscription runs on the main thread, tied to this
 * ViewModel. Success sets the page count and then delivers the list; failure goes to onError for
 * the same page.
 */
package app.viewmodel

import android.app.Application
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.model.BagItem2
import live.http.HttpWrapper
import com.rxjava.rxlife.lifeOnMain
import viewmodel.ListViewModel

class PagedRecordViewModel(app: Application) : ListViewModel<BagItem2>(app) {
    override fun loadData(page: Int, pageSize: Int) {
            // pageSize is not passed along; only the fixed first argument, the page and the class
            // reach the request.
            HttpWrapper
                .fetchBagInfo(
                    5, 
                    page,
                    BagItem2::class.java
                )
            .lifeOnMain(this)
            .subscribe(
            Consumer { result ->
                setPageCount(result.totalPage)
                // Delivered after setPageCount, so the total is known for this page.
                onLoaded(page, result.list)
            },
            Consumer { e ->
                onError(page, e)
            }
        )
    }
}
