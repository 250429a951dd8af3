package app.config

import app.error.ErrorHandler
import app.net.ApiRequest
import com.evleto.live.model.Gif
import com.evleto.live.model.ItemCategory
import com.evleto.live.model.UserSession2
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * The animated emojis of the chat input: one page of emojis (gifs) per category type, and the
 * categories as tabs in the same order. The catalogue (with the signed-in user's locks) is
 * requested by init, at the start of the main tabs; until it has arrived the pages are empty and
 * findEmoji answers null.
 */
object EmojiManager {

    /** The emojis of each category type, keyed in the order of emojiCategories. */
    val emojisByPage = LinkedHashMap<Int, MutableList<Gif>>()

    val emojiCategories = ArrayList<ItemCategory>()

    fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            val categories = RxHttp.get("/Room/GetEmojiTypeList")
                .toAwait<List<ItemCategory>>()
                .tryAwait() ?: return@launch
            val emojis = RxHttp.get("/Room/GetEmojiList")
                .add("useridx", UserSession2.get().idx)
                .toAwait<List<Gif>>()
                .tryAwait() ?: return@launch
            // The pages are read and changed on the main thread only.
            withContext(Dispatchers.Main) {
                emojiCategories.clear()
                emojisByPage.clear()
                for (category in categories) {
                    emojiCategories.add(category)
                    emojisByPage[category.type] = emojis.filterTo(ArrayList()) { it.type == category.type }
                }
            }
        }
    }

    /** The emoji of a chat message (its gif type and id); null when the catalogue lacks it. */
    fun findEmoji(type: Int, id: Int): Gif? =
        emojisByPage[type]?.firstOrNull { it.id == id }

    /**
     * Buys a locked emoji for the signed-in user. On success the catalogue's entry is unlocked
     * before the result is emitted; a failure is shown and ends the stream without a value.
     */
    fun buyEmoji(type: Int, id: Int): Observable<String> =
        ApiRequest.post("/Room/BuyEmoji")
            .add("useridx", UserSession2.get().idx)
            .add("type", type)
            .add("id", id)
            .toObservable<String>(String::class.java)
            .doOnNext { findEmoji(type, id)?.isLock = false }
            .doOnError { ErrorHandler.handle(it) }
            .onErrorComplete()
}
