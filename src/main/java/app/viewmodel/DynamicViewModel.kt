/*
 * Keeps the moments feed as an observable list: pages come from the server, likes, deletions and
 * comments are applied to loaded items, and an optional unread-message row sits at position 0.
 * Loading runs loadPage, then requestMoments, then handleMoments or handleError. The mode (0 first
 * load, 1 refresh, 2 append) is carried through so each step knows whether to replace or extend
 * the list. All requests use lifeOnMain, so results arrive on the main thread, bound to this view
 * model.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import viewmodel.ObservableList
import app.device.ToastUtils
import app.error.ErrorHandler
import app.net.ApiRequest
import app.http.TypeFactory
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.ChatSession
import com.evleto.live.model.Moment
import com.evleto.live.model.Moment.MomentComment
import com.evleto.live.model.Moment.MomentLikeUser
import com.evleto.live.model.UserSession
import com.rxjava.rxlife.lifeOnMain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import com.evleto.live.model.PageResult
import live.http.ApiException
import live.http.HttpWrapper
import network.toFlow
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.entity.Progress
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class DynamicViewModel(application: Application) :
    ObservableList<Moment>(application) {

    /**
     * Sent as useridx only when listing moments; posting, deleting and liking use the session user
     * instead.
     */
    private var userIdx = 0L

    private var familyId = 0L

    override fun onInit() {
        super.onInit()
        // Mode 0 reads the cache and then the network, so stored moments can show before fresh
        // ones arrive.
        loadPage(0)
    }

    fun refresh() {
        loadPage(1)
    }

    fun reloadWithLatest(): Boolean {
        loadPage(2)
        return true
    }

    fun setUserIdx(idx: Long) {
        this.userIdx = idx
    }

    // 0: first load (cache, then network), 1: refresh, 2: load the page after the last item
    fun loadPage(loadPage: Int) {
        var lastId = 0
        if (loadPage == 2) {
            // Only append mode pages by id; with an empty list it sends 0, the same as a first
            // page.
            lastId = items.lastOrNull()?.id ?: 0
        }

        // The cache-only and network requests run together, so handleMoments may replace the list
        // twice, in whichever order they finish.
        if (loadPage == 0) {
            requestMoments(
                loadPage,
                lastId,
                CacheMode.ONLY_CACHE
            )
        }

        requestMoments(
            loadPage,
            lastId,
            CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
        )

    }

    private fun requestMoments(loadPage: Int, id: Int, policy: CacheMode) {
        ApiRequest.get("https://proxy.app.example/GetNewMoments")
            .setCacheMode(policy)
            .add("useridx", userIdx)
            .add("lastId", id)
            .add("familyId", familyId)
            .add("size", 20)
            .add("video", 1)
            .toObservable<PageResult<Moment>>(typeOf<PageResult<Moment>>().javaType)
            .lifeOnMain(this)
            .subscribe(
                { t ->
                    for (item in t.list) {
                        item.setBaseUrl(t.baseUrl)
                    }

                    handleMoments(loadPage, t.list)
                },
                { t ->
                    handleError(loadPage, policy, t)
                })
    }

    fun addDynamic(
        param: Map<String, Any>,
        fileList: ArrayList<File>,
        progress: suspend (Progress) -> Unit
    ): Flow<String> {
        // The params and files go as one upload, with the files under picture. The returned Flow
        // is cold, so nothing is sent until it is collected, and each emitted result calls
        // refresh() to reload the feed.
        return ApiRequest.upload("https://proxy.app.example/AddMoments")
            .add("useridx", UserSession.get().idx)
            .add("familyId", familyId)
            .addAll(param)
            .addFiles("picture", fileList)
            .build()
            .toFlow(TypeFactory.create<String>(typeOf<String>().javaType))
            .toFlowProgress(progress = progress)
            .onEach { refresh() }
    }

    fun deleteDynamic(item: Moment) {
        ApiRequest.post("https://proxy.app.example/DelMoments")
            .add("useridx", UserSession.get().idx.toString())
            .add("id", item.id.toString())
            .toObservable<String>(typeOf<String>().javaType)
            .lifeOnMain(this)
            .subscribe(
                {
                    // The item is found by equality after the server confirms; if it has already
                    // left the list, nothing is removed but the toast still shows.
                    val pos = items.indexOf(item)
                    if (pos != -1) {
                        removeAt(pos)
                    }
                    ToastUtils.showResToast(StringRes.momentDeleted)
                },
                { t ->
                    ErrorHandler.showError(t, StringRes.deleteMomentFailed)
                }
            )
    }

    fun likeDynamic(item: Moment) {
        ApiRequest.post("https://proxy.app.example/MomentLike")
            .add("useridx", UserSession.get().idx.toString())
            .add("momentId", item.id.toString())
            .toObservable<String>(typeOf<String>().javaType)
            .lifeOnMain(this)
            .subscribe(
                {
                    // The like is applied locally only after the server accepts it, and the
                    // session user is added as a liker.
                    item.likeCount += 1
                    item.showLikeAnim = true

                    val user = MomentLikeUser()
                    user.userIdx = UserSession.get().idx
                    user.nickname = UserSession.get().nickname
                    user.headPic = UserSession.get().bigPic
                    item.insertLikeUser(user)
                    val pos = items.indexOf(item)
                    if (pos != -1) {
                        notifyChanged(pos, mode = 1)
                    }
                    ToastUtils.showResToast(StringRes.likeSucceeded)
                },
                { t ->
                    ErrorHandler.showError(t, StringRes.likeFailed)
                }
            )
    }

    fun insertComment(comment: MomentComment, pid: Int) {
        // Local only: every loaded moment whose id equals pid gets the comment, and no request is
        // sent.
        for ((i, dynamic) in items.withIndex()) {
            if (dynamic.id == pid) {
                dynamic.insertComment(comment)
                notifyChanged(i, mode = 1)
            }
        }
    }

    fun deleteComment(momentPid: Int, commentId: Int) {
        HttpWrapper.delComment(momentPid, commentId)
            .lifeOnMain(this)
            .subscribe(
                {
                    for ((i, dynamic) in items.withIndex()) {
                        if (dynamic.id == momentPid) {
                            dynamic.delComment(commentId)
                            notifyChanged(i, mode = 1)
                        }
                    }
                },
                { t ->
                    ErrorHandler.showError(t, StringRes.deleteCommentFailed)
                }
            )
    }

    private fun handleError(loadPage: Int, policy: CacheMode, t: Throwable) {
        val error = ApiException(t)
        // For first loads and refreshes, error code 106 empties the feed, keeping the first item
        // while its unreadCount is above zero; appends keep what is already loaded.
        if (loadPage != 2 && error.errorCode == 106) {
            val first = items.firstOrNull()
            if (first?.unreadCount ?: 0 > 0) {
                removeFrom(1)
            } else {
                removeFrom(0)
            }
        }
        // Cache-only reads fail silently, so an empty cache on first load shows no message.
        if (policy != CacheMode.ONLY_CACHE) {
            error.show(Utils.getApp().getString(StringRes.loadMomentsFailed))
        }
    }

    private fun handleMoments(loadPage: Int, momentList: List<Moment>?) {
        if (loadPage == 2) {
            if (!momentList.isNullOrEmpty()) {
                addAll(momentList)
            }
        } else {
            val first = items.firstOrNull()
            // Replacement keeps the unread row: with items [row (unreadCount 3), m1, m2],
            // removeFrom(1) leaves just the row and the new page goes after it; a first item with
            // unreadCount 0 means everything is cleared.
            if (first?.unreadCount ?: 0 > 0) {
                removeFrom(1)
            } else {
                removeFrom(0)
            }
            if (!momentList.isNullOrEmpty()) {
                // A null or empty page skips this, leaving only what removeFrom kept.
                items.addAll(momentList)
                notifyAllChanged()
            }
        }
    }

    /**
     * Mirrors a chat session's unread count into a synthetic Moment at position 0. A count of 0
     * removes that row, and a positive count updates it or inserts a new one. The row is
     * recognized only by isDynamicNewMessage() on the first item.
     */
    fun updateUnread(chatInfo: ChatSession) {
        val unreadCount = chatInfo.unreadCount
        val dynamic = items.firstOrNull()
        if (unreadCount == 0) {
            if (dynamic != null && dynamic.isDynamicNewMessage()) {
                removeAt(0)
            }
        } else {
            if (dynamic != null && dynamic.isDynamicNewMessage()) {
                dynamic.unreadCount = unreadCount
                dynamic.unreadHead = chatInfo.otherHead
                notifyChanged(0, mode = 1)
            } else {
                val newDynamic = Moment()
                newDynamic.unreadCount = unreadCount
                newDynamic.unreadHead = chatInfo.otherHead
                insertItem(0, newDynamic)
            }
        }
    }

}
