/*
 * Holds the ids of followed rooms in a LiveData list that starts empty. fetchFollowedRooms
 * replaces the list from the server. followRoomRequest returns a follow or unfollow call; when
 * that call succeeds, the list is edited in place and published again. isFollowing reads the same
 * list.
 */
package app.config

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.evleto.live.model.AnchorProfile
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

@OptIn(ExperimentalStdlibApi::class)
object FollowManager {

    private val followedRoomIds =
        MutableLiveData<MutableList<Long>>(ArrayList())

    @SuppressLint("CheckResult")
    fun fetchFollowedRooms() {
        // There is no observeOn, so the consumer uses postValue. Any error is turned into an empty
        // list, which replaces the held ids.
        RxHttp.postForm("/Fans/GetMyFollowMoreRoomList")
            .toObservable<MutableList<AnchorProfile>>(typeOf<MutableList<AnchorProfile>>().javaType)
            .map(FollowedRoomIdMapper)
            .onErrorReturnItem(ArrayList<Long>())
            .subscribe(FollowedRoomIdsConsumer)
    }

    /**
     * Nothing is sent until the caller subscribes. doOnNext comes after observeOn so that the
     * consumer's setValue runs on the main thread.
     */
    fun followRoomRequest(roomId: Long, type: Int): io.reactivex.rxjava3.core.Observable<String> =
        RxHttp.postForm("/Fans/FollowMoreRoom")
            .add("roomid", roomId)
            .add("type", type)
            .toObservable<String>(typeOf<String>().javaType)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FollowToggleConsumer(type, roomId))

    @JvmStatic
    fun getFollowedRoomIds(): MutableLiveData<MutableList<Long>> =
        followedRoomIds

    @JvmStatic
    fun clearFollowedRoomIds() {
        // Empties the list in place without setValue or postValue, so observers are not notified.
        followedRoomIds.value?.clear()
    }

    /**
     * Compares userId against the held room ids.
     */
    fun isFollowing(userId: Long): Boolean {
        val ids = followedRoomIds.value ?: return false
        for (id in ids) {
            if (id == userId) return true
        }
        return false
    }

    // =========================================================================
    // Inner converters / consumers
    // =========================================================================

    private object FollowedRoomIdMapper : Function<List<AnchorProfile>, ArrayList<Long>> {
        override fun apply(anchors: List<AnchorProfile>): ArrayList<Long> {
            return extractRoomIds(anchors)
        }

        fun extractRoomIds(anchors: List<AnchorProfile>): ArrayList<Long> {
            val ids = ArrayList<Long>()
            for (anchor in anchors) {
                ids.add(anchor.roomId)
            }
            return ids
        }
    }

    private object FollowedRoomIdsConsumer : Consumer<ArrayList<Long>> {
        override fun accept(roomIds: ArrayList<Long>) {
            onRoomIdsLoaded(roomIds)
        }

        fun onRoomIdsLoaded(roomIds: ArrayList<Long>) {
            getFollowedRoomIds().postValue(roomIds)
        }
    }

    private class FollowToggleConsumer(
        private val type: Int,
        private val roomId: Long
    ) : Consumer<String> {
        override fun accept(result: String) {
            onFollowResult(result)
        }

        fun onFollowResult(result: String) {
            // The holder starts with an empty list, so the !! holds unless a null is set
            // elsewhere. type 1 appends without a duplicate check; any other type removes only the
            // first matching id, so following twice and unfollowing once keeps the room listed.
            val ids = getFollowedRoomIds().value!!
            if (type == 1) {
                ids.add(roomId)
            } else {
                ids.remove(roomId)
            }
            getFollowedRoomIds().setValue(ids)
        }
    }
}
