/*
 * Loads one moment by dynamicId and holds it in dynamicLiveData. Comment deletion, comment
 * insertion and likes mutate that same Moment instance and then assign it back. A load failure
 * puts an error code in resultCodeLiveData as well as showing a message. Action failures go to
 * stateless singleton consumers that only show a message. dynamicId must be set before onInit
 * runs.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.device.ToastUtils
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.Moment
import com.evleto.live.model.UserSession2
import app.error.ErrorHandler
import io.reactivex.rxjava3.functions.Consumer
import live.http.HttpWrapper
import com.evleto.live.model.PageResult
import app.net.ApiRequest
import scope.execute
import viewmodel.BaseViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MomentViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Sent as the id of the ViewMoments request in onInit.
     */
    var dynamicId:Int=0

    val dynamicLiveData=MutableLiveData<Moment>()
    /**
     * Holds only the code of a failed load, taken from ErrorHandler.getErrorCode; success leaves
     * it untouched.
     */
    val resultCodeLiveData=MutableLiveData<Int>()
    override fun onInit() {
        ApiRequest.instance
            .get("https://api.streaming.example/ViewMoments")
            .addParam("id",dynamicId)
            .converter(typeOf<PageResult<Moment>>().javaType)
            .execute<PageResult<Moment>>(this)
            .subscribe({
                // The reply is a page even for one moment, so each entry gets the page's baseUrl
                // and only the first one is published.
                it.list.forEach { moment ->moment.setBaseUrl(it.baseUrl) }
                dynamicLiveData.value=it.list[0]
            },{
                // The code is published before the message is handled, so observers can react to
                // the failure type separately from the message.
                resultCodeLiveData.value=ErrorHandler.getErrorCode(it)
                ErrorHandler.handle(it,Utils.getApp().getString(StringRes.load_moment_failed))
            })
    }

    fun deleteComment(momentId: Int, commentId: Int) {
        HttpWrapper.instance
            .deleteComment(momentId,commentId)
            .execute( this)
            .subscribe({
                val moment = dynamicLiveData.value
                // A reply for a moment that is no longer shown, or before any load, is ignored.
                if (moment==null || moment.id!=momentId){
                    return@subscribe
                }

                moment.delComment(commentId)
                // Assigning the same mutated instance back is what triggers observers, because
                // LiveData dispatches on every setValue even when the object is unchanged.
                dynamicLiveData.value=moment
            }, CommentErrorConsumer)
    }

    /**
     * Local only, with no request; ignored until a moment is loaded or when momentId names a
     * different moment.
     */
    fun addComment(comment: Moment.MomentComment, momentId: Int) {
        val value = dynamicLiveData.value?:return
        if (value.id==momentId){
            value.insertComment(comment)
            dynamicLiveData.value=value
        }
    }

    fun likeDynamic(dynamic: Moment) {
        ApiRequest.instance
            .post("https://api.streaming.example/MomentLike")
            .addParam("useridx", UserSession2.get().idx.toString())
            .addParam("momentId",dynamic.id.toString())
            .converter(typeOf<String>().javaType)
            .execute<String>( this)
            .subscribe(LikeSuccessConsumer(dynamic,this), LikeErrorConsumer)
    }

    /**
     * Mutates the passed moment (likeCount + 1, animation flag, current user added to likers),
     * then republishes it as the moment in dynamicLiveData.
     */
    class LikeSuccessConsumer(private val dynamic: Moment,private val viewModel: MomentViewModel) : Consumer<String> {
        override fun accept(t: String) {
            dynamic.likeCount = dynamic.likeCount + 1
            dynamic.showLikeAnim=true
            val likeUser = Moment.MomentLikeUser()
            likeUser.userIdx = UserSession2.get().idx
            likeUser.nickname = UserSession2.get().nickname
            likeUser.headPic = UserSession2.get().bigPic
            dynamic.insertLikeUser(likeUser)
            viewModel.dynamicLiveData.value=dynamic
            ToastUtils.showToast(
                Utils.getApp().getString(StringRes.like_success)
            )
        }
    }

    /**
     * Builds the failure text from the app context at error time and passes it with the throwable
     * to ErrorHandler.handle.
     */
    object CommentErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ErrorHandler.handle(it,Utils.getApp().getString(StringRes.delete_comment_failed))
        }

    }

    object LikeErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ErrorHandler.handle(it,Utils.getApp().getString(StringRes.like_failed))
        }
    }

}
