package live.http

import app.config.FollowRepository
import app.error.ErrorHandler
import app.net.ApiRequest
import com.evleto.live.model.AnchorInfo
import com.evleto.live.model.FollowStats
import com.evleto.live.model.Moment
import com.evleto.live.model.PageResult
import com.evleto.live.model.UserProfile3
import com.evleto.live.model.UserSession2
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import rxhttp.tryAwait

/**
 * The app's shared server requests: app version, adverts, user info, follow, follow list,
 * backpack, moment comments, translation. The signed-in user (UserSession2) is sent as useridx
 * where a request acts for them.
 */
object HttpWrapper {

    /** The same object, for callers that go through an instance. */
    @JvmStatic
    val instance: HttpWrapper
        get() = this

    /** The app-version check; the answer is a VersionInfo. */
    @JvmStatic
    fun getAppVersionParams(): ApiRequest = ApiRequest.get("/about/AppVersion")

    /** The adverts (banners) of one position, e.g. 0 home, 1 more-live panel, 4 room, 6 splash; the answer is a list of BannerInfo. */
    @JvmStatic
    fun fetchLivingAdv(type: Int): ApiRequest =
        ApiRequest.get("/Living/GetLivingAdv")
            .add("type", type)
            .add("useridx", UserSession2.get().idx)

    @JvmStatic
    fun fetchUserInfoRx(userIdx: Long): Observable<UserProfile3> =
        userInfo(userIdx).toObservable(UserProfile3::class.java)

    suspend fun getUserInfo(userIdx: Long): UserProfile3 = userInfo(userIdx).toAwait<UserProfile3>().await()

    /**
     * Follows (state 1) or unfollows (any other state) userIdx for the signed-in user; once the server has taken it,
     * FollowRepository records it. The answer comes on the main thread, where the callers show it.
     */
    @JvmStatic
    fun setFollowing(userIdx: Long, state: Int): Observable<FollowStats> =
        ApiRequest.post("/Fans/Following")
            .add("useridx", UserSession2.get().idx)
            .add("touseridx", userIdx)
            .add("state", state)
            .toObservable<FollowStats>(FollowStats::class.java)
            .doOnNext { FollowRepository.getInstance().update(userIdx, state == 1) }
            .observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun follow(userIdx: Long, state: Int): Observable<FollowStats> = setFollowing(userIdx, state)

    /** The users the signed-in user follows. */
    @JvmStatic
    fun fetchFriendList(): Observable<PageResult<AnchorInfo>> =
        ApiRequest.get("/Fans/getMyFollowList")
            .add("useridx", UserSession2.get().idx)
            .toObservable(object : TypeToken<PageResult<AnchorInfo>>() {}.type)

    /** One page of the signed-in user's backpack items of type, each read as clazz. */
    @JvmStatic
    fun <T : Any> fetchBagInfo(type: Int, page: Int, clazz: Class<T>): Observable<PageResult<T>> =
        ApiRequest.get("/BagInfo/GetBagInfo")
            .add("useridx", UserSession2.get().idx)
            .add("type", type)
            .add("page", page)
            .toObservable(TypeToken.getParameterized(PageResult::class.java, clazz).type)

    /** Uses (type 1) or stops using (other types) the backpack item id. */
    @JvmStatic
    fun useBagGoods(type: Int, id: Int): Observable<String> =
        ApiRequest.post("/BagInfo/UseBagGoods")
            .add("useridx", UserSession2.get().idx)
            .add("type", type)
            .add("id", id)
            .toObservable(String::class.java)

    /** Comments on a moment, replying to comment replyId (0: none); null after a failure, which is shown. */
    suspend fun addComment(momentId: Int, replyId: Int, content: String?): Moment.MomentComment? =
        ApiRequest.post("https://proxy.app.example/AddComment")
            .add("useridx", UserSession2.get().idx)
            .add("momentId", momentId)
            .add("pid", replyId)
            .add("content", content)
            .toAwait<Moment.MomentComment>()
            .tryAwait { ErrorHandler.handle(it) }

    @JvmStatic
    fun delComment(momentId: Int, commentId: Int): Observable<String> =
        ApiRequest.post("https://proxy.app.example/DelComment")
            .add("useridx", UserSession2.get().idx)
            .add("momentId", momentId)
            .add("id", commentId)
            .toObservable(String::class.java)

    @JvmStatic
    fun deleteComment(momentId: Int, commentId: Int): Observable<String> = delComment(momentId, commentId)

    /**
     * The text translated into the app's language. Null, blank and numeric text is returned as it
     * is; so is the text when the translation fails.
     */
    suspend fun translateIfNotNumber(content: String?): String? {
        if (content.isNullOrBlank() || content.trim().toBigDecimalOrNull() != null) return content
        return ApiRequest.post("/Translate/Text")
            .add("content", content)
            .toAwait<String>()
            .tryAwait { ErrorHandler.log(it) }
            ?: content
    }

    private fun userInfo(userIdx: Long): ApiRequest =
        ApiRequest.get("/UserInfo/GetUserInfo")
            .add("useridx", userIdx)
            .add("curuseridx", UserSession2.get().idx)
}
