package app.config

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Collections
import live.http.HttpWrapper

/**
 * The user indexes the signed-in user follows. sync() loads them from the server (the main tabs
 * do it on every start); update() records a follow or unfollow the server has accepted. Every
 * change emits the whole set again, so screens showing a follow state observe it and then ask
 * isFollowing.
 */
class FollowRepository private constructor() {

    private val followed: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    private val followSet = MutableLiveData<Set<Long>>(emptySet())

    /** How many users are followed; 0 until the first sync, so callers fall back to the session's count. */
    var followCount = 0
        private set

    /** Replaces the set with the server's follow list; a failed request keeps the current one. */
    @SuppressLint("CheckResult")
    fun sync() {
        HttpWrapper.fetchFriendList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                synchronized(followed) {
                    followed.clear()
                    result.list.forEach { followed.add(it.userIdx) }
                }
                publish()
            }, {})
    }

    /** To be called once the server has accepted a follow (true) or an unfollow (false). */
    fun update(userIdx: Long, following: Boolean) {
        if (following) followed.add(userIdx) else followed.remove(userIdx)
        publish()
    }

    fun isFollowing(userIdx: Long): Boolean = followed.contains(userIdx)

    fun isFollowed(userIdx: Long): Boolean = isFollowing(userIdx)

    fun getFollowSet(): LiveData<Set<Long>> = followSet

    fun getFollowedLiveData(): LiveData<Set<Long>> = followSet

    fun getFollowingLiveData(): LiveData<Set<Long>> = followSet

    fun getOnlineUsers(): LiveData<Set<Long>> = followSet

    private fun publish() {
        val snapshot = synchronized(followed) { HashSet(followed) }
        followCount = snapshot.size
        followSet.postValue(snapshot)
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: FollowRepository by lazy { FollowRepository() }

        @JvmStatic
        fun getInstance(): FollowRepository = instance
    }
}
