/*
 * Keeps a paged list of moments for the user in userIdx and applies user actions to it. loadData
 * requests one page at a time, attaches each page's base URL to its moments and passes them to the
 * inherited paging flow. Deleting a comment, deleting a moment and liking a moment each wait for
 * the server, then change the matching Moment in the shared list and call postList. addComment
 * changes the list locally and sends no request. Each failing action reports through its own
 * stateless singleton consumer.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import app.device.ToastUtils
import app.res.StringRes
import com.evleto.live.model.Moment
import com.evleto.live.model.UserSession2
import app.error.ErrorHandler
import io.reactivex.rxjava3.functions.Consumer
import live.http.HttpWrapper
import com.evleto.live.model.PageResult
import app.net.ApiRequest
import scope.execute
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MomentListViewModel(app: Application) : ListViewModel<Moment>(app) {
    /**
     * Sent as useridx when loading; set it before the first load, since it starts at 0.
     */
    var userIdx: Long = 0

    /**
     * Example: loading page 2 when the last loaded moment has id 57 sends lastId 57; page 1, or
     * page 2 with an empty list, sends 0.
     */
    override fun loadData(page: Int, pageSize: Int) {
        // Later pages continue after the id of the last loaded moment
        val lastId = if (page > 1) list.lastOrNull()?.id ?: 0 else 0

        ApiRequest.instance
            .get("https://api.streaming.example/GetNewMoments")
            .addParam("useridx", userIdx)
            .addParam("lastId",lastId)
            .addParam("familyId",0)
            .addParam("size",20)
            .addParam("video",1)
            .converter(typeOf<PageResult<Moment>>().javaType)
            .execute<PageResult<Moment>>(this)
            .subscribe({
                // pageCount comes from the server's totalPage on every page, so a later reply can
                // change it.
                pageCount=it.totalPage
                // Each moment in the page gets the same baseUrl before it reaches the list, so its
                // relative media paths resolve against that page's host.
                it.list.forEach { moment ->moment.setBaseUrl(it.baseUrl) }
                onLoaded(page,it.list)
            },{onError(page,it)})

    }

    /**
     * The comment is removed locally only after the server confirms, and only inside the first
     * moment whose id matches momentId.
     */
    fun deleteComment(momentId: Int, commentId: Int) {
        HttpWrapper.instance
            .deleteComment(momentId,commentId)
            .execute( this)
            .subscribe({
                // The loop stops at the first match. If no moment has that id, for example because
                // it was deleted meanwhile, nothing changes and postList is not called.
                for (dynamic in list){
                    if (dynamic.id==momentId){
                        dynamic.delComment(commentId)
                        postList()
                        break
                    }
                }
            }, MomentListErrorConsumer)
    }

    /**
     * Ids are sent as strings. The moment is removed by equality and the list is reposted only
     * after the server accepts the delete.
     */
    fun deleteMoment(dynamic: Moment) {
        ApiRequest.instance
            .post("https://api.streaming.example/DelMoments")
            .addParam("useridx", UserSession2.get().idx.toString())
            .addParam("id",dynamic.id.toString())
            .converter(typeOf<String>().javaType)
            .execute<String>( this)
            .subscribe({
                list.remove(dynamic)
                postList()
                ToastUtils.showResToast(StringRes.delete_moment_success)
            }, DeleteErrorConsumer)
    }

    /**
     * The comment is inserted into the first moment with the given id and the list is reposted;
     * with no match, nothing happens.
     */
    fun addComment(comment: Moment.MomentComment, momentId: Int) {
        for (moment in list){
            if (moment.id==momentId){
                moment.insertComment(comment)
                postList()
                break
            }
        }
    }

    /**
     * The success handler is a separate class holding both the moment and this view model, so it
     * can mutate the moment and repost the list.
     */
    fun likeMoment(dynamic: Moment) {
        ApiRequest.instance
            .post("https://api.streaming.example/MomentLike")
            .addParam("useridx", UserSession2.get().idx.toString())
            .addParam("momentId",dynamic.id.toString())
            .converter(typeOf<String>().javaType)
            .execute<String>( this)
            .subscribe(MomentLikeSuccessConsumer(dynamic,this), MomentLikeErrorConsumer)
    }

    /**
     * For example, a moment with 4 likes shows 5, with the like animation flagged and the current
     * session user added as a like user.
     */
    class MomentLikeSuccessConsumer(private val dynamic: Moment,private val viewModel: MomentListViewModel) : Consumer<String> {
        override fun accept(t: String) {
            dynamic.likeCount = dynamic.likeCount + 1
            dynamic.showLikeAnim=true
            val likeUser = Moment.MomentLikeUser()
            likeUser.userIdx = UserSession2.get().idx
            likeUser.nickname = UserSession2.get().nickname
            likeUser.headPic = UserSession2.get().bigPic
            dynamic.insertLikeUser(likeUser)
            viewModel.postList()
            ToastUtils.showResToast(StringRes.like_success)
        }
    }

    /**
     * The three error consumers share one pattern: each passes the failure and its own string
     * resource to ErrorHandler.handleRes.
     */
    object MomentListErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ErrorHandler.handleRes(it,StringRes.delete_comment_failed)
        }

    }

    object DeleteErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ErrorHandler.handleRes(it,StringRes.delete_moment_failed)
        }
    }

    object MomentLikeErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ErrorHandler.handleRes(it,StringRes.like_failed)
        }
    }


}
