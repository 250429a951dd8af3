package app.config

import com.evleto.live.model.BagItem2
import com.evleto.live.model.GiftCatalog
import com.evleto.live.model.GiftInfo
import com.evleto.live.model.GoodsGift
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import live.http.HttpWrapper
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * The gift catalogue (gifts and their tabs) in the current language. init() loads it again; the
 * main tabs call it at start and LanguageManager on every language change.
 */
object GiftManager {

    private var catalog: GiftCatalog? = null

    private var loading: Deferred<GiftCatalog?>? = null

    @JvmStatic
    fun init() {
        loading?.cancel()
        loading = CoroutineScope(Dispatchers.IO).async {
            RxHttp.get("/Living/GetGiftList")
                .toAwait<GiftCatalog>()
                .tryAwait()
                ?.also { if (isActive) catalog = it }
        }
    }

    /** Null for an id the catalogue lacks, or before it has loaded. */
    @JvmStatic
    fun findGift(giftId: Int): GiftInfo? = catalog?.findGift(giftId)

    /** Waits for a load in progress; null when none has succeeded. */
    suspend fun getGiftList(): GiftCatalog? = loading?.await() ?: catalog

    /** The user's bag goods that can be sent as gifts (the panel's prop tab). */
    fun observeGiftItems(): Observable<List<GoodsGift>> =
        HttpWrapper.fetchBagInfo(5, 1, BagItem2::class.java)
            .map { result -> result.list.map { GoodsGift(it) } }
}
