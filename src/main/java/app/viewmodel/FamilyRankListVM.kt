/*
 * Loads the recommended family ranking with one unpaged request and passes the result to the list
 * base class's load and error callbacks, ignoring the page and page size it is given.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import app.net.ApiRequest
import app.rx.request
import com.evleto.live.model.FamilyDetail
import io.reactivex.rxjava3.functions.Consumer
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FamilyRankListVM(app: Application) :
    ListViewModel<FamilyDetail>(app) {


    override fun loadData(page: Int, pageSize: Int) {
        val request =
            ApiRequest.instance.get("/Rank/RecomendFamily")
                .toObservable<ArrayList<FamilyDetail>>(typeOf<ArrayList<FamilyDetail>>().javaType)
                .map {
                    // one empty entry is appended after the loaded families
                    it.add(FamilyDetail())
                    it
                }

        request(request, this).subscribe(Consumer<ArrayList<FamilyDetail>> {
            // Reports page 0 on both success and failure because the endpoint takes no page
            // parameter, whatever page was asked for.
            onLoaded(currentPage = 0, items = it)
        }, Consumer<Throwable> {
            onError(currentPage = 0, it)
        })
    }

}
