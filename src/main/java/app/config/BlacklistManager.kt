/*
 * Keeps a room blacklist as user ids in a LiveData list. The list is loaded once from the server
 * and then edited locally. fetchBlackUsers asks for the current room's list and hands the records
 * to BlacklistSyncConsumer, which merges their useridx values and clears the stored disposable;
 * failures go to BlacklistErrorConsumer. Removals are sent to the server and mirrored locally only
 * on success. clearBlackUsers resets the holder to null, so the next fetch loads the list again.
 */
package app.config

import androidx.lifecycle.MutableLiveData
import app.device.ToastUtils
import app.error.ErrorHandler
import app.res.StringRes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.UserSession2
import com.evleto.live.model.VideoRecord
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

@OptIn(ExperimentalStdlibApi::class)
object BlacklistManager {

    /**
     * Null means nothing is loaded, and fetchBlackUsers uses that as its gate. Any non-null value,
     * even one set by addBlackUserLocally, stops later fetches until clearBlackUsers runs.
     */
    private val blackUserIds = MutableLiveData<MutableList<Long>>()
    private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null

    fun fetchBlackUsers() {
        // Returns early when a list is already held or when isDisposed rejects the stored disposable. A
        // null value means nothing has been loaded yet, so only the first call, or the first after
        // clearBlackUsers, sends the request.
        if (blackUserIds.value != null || !com.rxjava.rxlife.RxLife.isDisposed(disposable)) {
            return
        }
        // Results are observed on the main thread because applyBlackUsers calls setValue, which
        // LiveData allows only there.
        disposable = RxHttp.get("/Living/GetBlackUser")
            .add("roomid", UserSession2.get().roomId)
            .toObservable<MutableList<VideoRecord>>(typeOf<MutableList<VideoRecord>>().javaType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BlacklistSyncConsumer, BlacklistErrorConsumer)
    }

    /**
     * Appends to the held list instead of replacing it; for records with useridx 5 and 9 and
     * nothing held, the value becomes [5, 9].
     */
    private fun applyBlackUsers(list: List<VideoRecord>) {
        val userIds = getUserIdsOrEmpty()
        for (item in list) {
            userIds.add(item.useridx)
        }
        this.blackUserIds.setValue(userIds)
    }

    @JvmStatic
    fun removeBlackUser(userId: Long) {
        // The returned string is ignored. Only a successful response triggers the local removal
        // and the toast, and errors go to the shared error consumer.
        RxHttp.postForm("/Living/DelBlackUsers")
            .add("roomid", UserSession2.get().roomId)
            .add("useridx", userId)
            .toObservable<String>(typeOf<String>().javaType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<Any> {
                    fun onRemoved(result: String) {
                        removeBlackUserLocally(userId)
                        ToastUtils.showToast(
                            Utils.getApp()
                                .getString(StringRes.removeSuccess)
                        )
                    }

                    override fun accept(result: Any) {
                        onRemoved(result as String)
                    }
                },
                BlacklistErrorConsumer
            )
    }

    @JvmStatic
    fun clearBlackUsers() {
        blackUserIds.setValue(null)
    }

    // ---- Accessors ----

    fun getBlackUserIds(): MutableLiveData<MutableList<Long>> = blackUserIds

    /**
     * Scans the held ids one by one and returns false while nothing is loaded.
     */
    fun isBlackUser(userId: Long): Boolean {
        val userIds = getUserIdsOrEmpty()
        for (id in userIds) {
            if (id == userId) return true
        }
        return false
    }

    /**
     * Has no duplicate check, so adding an id twice stores it twice; removeBlackUserLocally drops
     * all copies.
     */
    fun addBlackUserLocally(userId: Long) {
        val userIds = getUserIdsOrEmpty()
        userIds.add(userId)
        blackUserIds.setValue(userIds)
    }

    fun removeBlackUserLocally(userId: Long) {
        val userIds = getUserIdsOrEmpty()
        val iterator = userIds.iterator()
        while (iterator.hasNext()) {
            // Every occurrence is removed, so a duplicated id no longer counts for isBlackUser.
            if (iterator.next() == userId) {
                iterator.remove()
            }
        }
        blackUserIds.setValue(userIds)
    }

    /**
     * When nothing is loaded, this returns a new list that blackUserIds does not hold. Callers'
     * changes reach the holder only through the setValue call that follows.
     */
    private fun getUserIdsOrEmpty(): MutableList<Long> =
        blackUserIds.value ?: ArrayList()

    fun setDisposable(value: io.reactivex.rxjava3.disposables.Disposable?) {
        disposable = value
    }

    @JvmStatic
    fun addBlackUserRemote(userId: Long) {
        // No request is sent here. The id is emitted through Observable.just and added locally on
        // the main thread, where setValue may run.
        io.reactivex.rxjava3.core.Observable.just(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any> {
                fun onAdded(resultId: Long) {
                    addBlackUserLocally(userId)
                }

                override fun accept(result: Any) {
                    onAdded((result as Number).toLong())
                }
            })
    }

    // =========================================================================
    // Inner consumers
    // =========================================================================

    private object BlacklistSyncConsumer : Consumer<List<VideoRecord>> {
        override fun accept(list: List<VideoRecord>) {
            onBlackUsersLoaded(list)
        }

        /**
         * Sets the ids first, then drops the reference to the finished subscription.
         */
        fun onBlackUsersLoaded(list: List<VideoRecord>) {
            applyBlackUsers(list)
            setDisposable(null)
        }
    }

    private object BlacklistErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            showError(error)
        }

        /**
         * Both the fetch and the remove request use this consumer, so both pass their error to
         * ErrorHandler with the same request-failed message.
         */
        fun showError(error: Throwable) {
            val msg = Utils.getApp()
                .getString(StringRes.requestFailed)
            ErrorHandler.handle(error, msg)
        }
    }
}
