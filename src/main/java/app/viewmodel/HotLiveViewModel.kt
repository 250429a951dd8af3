/*
 * Loads one page of hot live anchors for a tab and turns it into pairs of anchors for a paged
 * list, then passes the page count and items, or the error, to ListViewModel.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import viewmodel.ListViewModel
import app.net.ApiRequest
import app.navigation.IntentNavigator
import io.reactivex.rxjava3.functions.Function
import com.evleto.live.model.AnchorPair
import com.evleto.live.model.AnchorProfile
import com.rxjava.rxlife.lifeOnMain
import com.evleto.live.model.PageResult
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class HotLiveViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle
) : ListViewModel<AnchorPair>(app) {

    /**
     * The tab comes from the saved-state arguments, falling back to 206 when absent.
     */
    private val tabId = IntentNavigator.getIntArgument(
        savedStateHandle,
        "tabId",
        206
    )

    override fun loadData(page: Int, pageSize: Int) {
        val payloadParser = ApiRequest
            .get("room/GetHotLiveNewSortV2")
            .add("tabId", tabId)
            .add("page", page)
            .toObservable<PageResult<AnchorProfile>>(
                typeOf<PageResult<AnchorProfile>>().javaType
            )
            .map(HotLivePairMapper())

        payloadParser.lifeOnMain(this).subscribe(
            { t ->
                setPageCount(t.totalPage)
                onLoaded(page, t.list)
            },
            {
                onError(page, it)
            }
        )
    }

    // Groups consecutive anchors into pairs that share the same PK id
    private class HotLivePairMapper : Function<PageResult<AnchorProfile>, PageResult<AnchorPair>> {

        override fun apply(page: PageResult<AnchorProfile>): PageResult<AnchorPair> {
            val pairs = ArrayList<AnchorPair>()
            // Walks the list two at a time and keeps a pair only when both pkIds match. For pkIds
            // [7, 7, 3, 4, 9] the range gives i = 0 and 2, so one pair is kept, the 3/4 pair is
            // dropped, and the odd last anchor is never read. An empty list yields no pairs.
            for (i in 0 until page.list.size - 1 step 2) {
                val a = page.list[i]
                val b = page.list[i + 1]
                if (a.pkId == b.pkId) {
                    pairs.add(AnchorPair(a, b))
                }
            }

            val result = PageResult<AnchorPair>()
            result.totalPage = page.totalPage
            result.list = pairs

            return result
        }

    }

}
