/*
 * Paged AnchorInfo list loaded through HttpWrapper.fetchFriendList. The subscription runs on the
 * main thread, tied to this ViewModel, and reports success or failure to the base list class under
 * the requested page.
 */
package app.viewmodel

import android.app.Application
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.model.AnchorInfo
import live.http.HttpWrapper
import com.rxjava.rxlife.lifeOnMain
import viewmodel.ListViewModel

class PagedItemViewModel(application: Application) : ListViewModel<AnchorInfo>(application) {
    override fun loadData(page: Int, pageSize: Int) {
        HttpWrapper.fetchFriendList().lifeOnMain(this).subscribe(
            Consumer { result ->
                setPageCount(result.totalPage)
                // setPageCount runs first, so this response's total is in place when the page is
                // delivered.
                onLoaded(page, result.list)
            },
            Consumer { e ->
                onError(page, e)
            })
    }
}
