package app.config

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import bc.d_2
import bc.e_2
import com.evleto.live.model.AnchorProfile
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import vf.r_2

@OptIn(ExperimentalStdlibApi::class)
object FollowManager {

    /**
     * Starts with an empty list, so isFollowing and FollowToggleConsumer find a value before any
     * fetch.
     */
    private val followedRoomIds =
        MutableLiveData<MutableList<Long>>(ArrayList())

    @SuppressLint("CheckResult")
    fun fetchFollowedRooms() {
        r_2.j.d("/Fans/GetMyFollowMoreRoomList")
            .m<MutableList<AnchorProfile>>(typeOf<MutableList<AnchorProfile>>().javaType)
            .D(FollowedRoomIdMapper)
            .H(ArrayList<Long>())
            .K(FollowedRoomIdsConsumer)
    }

    fun followRoomRequest(roomId: Long, type: Int): yb.h_2<String> =
        r_2.j.d("/Fans/FollowMoreRoom")
            .M("roomid", roomId)
            .M("type", type)
            .m<String>(typeOf<String>().javaType)
            .E(xb.c_2.e())
            .m(FollowToggleConsumer(type, roomId))

    @JvmStatic
    fun getFollowedRoomIds(): MutableLiveData<MutableList<Long>> =
        followedRoomIds

    @JvmStatic
    fun clearFollowedRoomIds() {
        // The list is emptied in place and no new value is set, so LiveData observers are not
        // notified.
        followedRoomIds.value?.clear()
    }

    /**
     * Despite the parameter name, the ids compared here are the room ids taken from anchor.roomId.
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

    private object FollowedRoomIdMapper : e_2<List<AnchorProfile>, ArrayList<Long>> {
        override fun a(o: List<AnchorProfile>): ArrayList<Long> {
            return extractRoomIds(o)
        }

        fun extractRoomIds(anchors: List<AnchorProfile>): ArrayList<Long> {
            val ids = ArrayList<Long>()
            for (anchor in anchors) {
                // Keeps the server order and any duplicate room ids.
                ids.add(anchor.roomId)
            }
            return ids
        }
    }

    private object FollowedRoomIdsConsumer : d_2<ArrayList<Long>> {
        override fun a(o: ArrayList<Long>) {
            onRoomIdsLoaded(o)
        }

        fun onRoomIdsLoaded(roomIds: ArrayList<Long>) {
            getFollowedRoomIds().k(roomIds)
        }
    }

    private class FollowToggleConsumer(
        private val type: Int,
        private val roomId: Long
    ) : d_2<String> {
        override fun a(o: String) {
            onFollowResult(o)
        }

        fun onFollowResult(result: String) {
            // Relies on the held value being non-null. The initial empty list ensures this, and a
            // null value would throw here.
            val ids = getFollowedRoomIds().value!!
            // Type 1 adds without a duplicate check. Any other type removes the first matching
            // room id.
            if (type == 1) {
                ids.add(roomId)
            } else {
                ids.remove(roomId)
            }
            getFollowedRoomIds().m(ids)
        }
    }
}
