/*
 * Starts the app's screens, web pages, web dialogs and media picker by building intents, and reads
 * values back from result intents and saved state without failing on mismatched types. Each
 * web-opening path first checks the URL's host and adds a token query through ApiRequest only for
 * streamhost.example and its subdomains, then hands the URL to WebActivity or WebGameFragment.
 * Login and main-screen redirects start the new screen first and then cancel and finish the
 * calling task. IntentNavigator forwards to the top-level extension functions, with the receiver
 * as the first parameter, so both Kotlin and Java can call them by name.
 */
package app.navigation

import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.component.activity.RankFansActivity
import com.evleto.live.component.activity.FollowManageActivity
import com.evleto.live.component.activity.DynamicDetailActivity
import com.evleto.live.component.activity.ConversationActivity
import com.evleto.live.component.activity.ContactActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.device.TokenProvider
import app.live.ui.WebGameFragment
import com.evleto.live.component.activity.FamilyCenterActivity
import com.evleto.live.component.activity.LoginActivity
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.MedalActivity
import com.evleto.live.component.activity.MobileLoginActivity
import com.evleto.live.component.activity.SettingActivity
import com.evleto.live.component.activity.UserCenterActivity
import com.evleto.live.component.activity.WebActivity
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.BannerInfo
import com.evleto.live.model.UserSession2
import com.example.album.activity.MediaActivity
import app.media.MediaItem
import app.media.QueryConfig
import app.net.ApiRequest

/**
 * Results come back to this fragment's onActivityResult under request code 100; read them with
 * getSelectPhotoList or getSelectedPhotos. imageOnly and showCamera reach the picker as the extras
 * "image_only" and "show_camera".
 */
fun Fragment.openMediaPicker(
    queryConfig: QueryConfig? = null,
    maxCount: Int = 1,
    minCount: Int = 1,
    supportFullImage: Boolean = false,
    imageOnly: Boolean = false,
    showCamera: Boolean = false
) {
    // MediaActivity.createIntent carries the query config and count limits, and the three flags
    // are added on top as extras.
    val intent = MediaActivity.createIntent(context, queryConfig, maxCount, minCount).apply {
        putExtra("support_full_image", supportFullImage)
        putExtra("image_only", imageOnly)
        putExtra("show_camera", showCamera)
    }
    startActivityForResult(intent, 100)
}

fun Fragment.openMobileLogin(loginType: Int) {
    startActivity(Intent(activity, MobileLoginActivity::class.java).apply {
        putExtra("loginType", loginType)
    })
}

fun Fragment.openAnchorLiveData(anchorId: Long) {
    // Builds the anchor's live-data page on the base URL with useridx=anchorId and isFull=1, then
    // opens it through the fragment's web path, so the base URL's host decides whether a token is
    // added.
    val url = ApiRequest.create("/liveData/anchor")
        .withBaseUrl()
        .addQuery("useridx", anchorId)
        .addQuery("isFull", 1)
        .buildUrl()
    openWebUrlFromFragment(url)
}

fun Fragment.openRankFans(anchorId: Long) {
    val intent = Intent(activity, RankFansActivity::class.java).apply {
        putExtra("anchorId", anchorId)
    }
    startActivity(intent)
}

/**
 * The anchor always goes in under "enter_room", and followList is optional.
 */
fun Context.enterRoom(anchor: AnchorProfile, followList: List<AnchorProfile>? = null) {
    val intent = Intent(this, RoomActivity::class.java).apply {
        putExtra("enter_room", anchor)
        // A null or empty follow list adds no "follow_list" extra. An ArrayList is passed as is,
        // and any other List is copied because putParcelableArrayListExtra only takes an
        // ArrayList.
        if (!followList.isNullOrEmpty()) {
            putParcelableArrayListExtra(
                "follow_list",
                if (followList is ArrayList<AnchorProfile>) followList else ArrayList(followList)
            )
        }
    }
    startActivity(intent)
}

/**
 * Sends the same extras as Context.enterRoom, but starts the activity through the fragment and
 * builds the intent from its host activity.
 */
fun Fragment.enterRoomFromFragment(anchor: AnchorProfile, followList: List<AnchorProfile>? = null) {
    val intent = Intent(activity, RoomActivity::class.java).apply {
        putExtra("enter_room", anchor)
        if (!followList.isNullOrEmpty()) {
            putParcelableArrayListExtra(
                "follow_list",
                if (followList is ArrayList<AnchorProfile>) followList else ArrayList(followList)
            )
        }
    }
    startActivity(intent)
}

fun Fragment.openSetting(type: Int = 0) {
    startActivity(Intent(activity, SettingActivity::class.java).apply {
        putExtra("type", type)
    })
}

fun Context.openUserCenter(userId: Long) {
    startActivity(Intent(this, UserCenterActivity::class.java).apply {
        putExtra("userId", userId)
    })
}

fun Fragment.openUserCenterIfValid(userId: Long) {
    // Returns without navigating when either isSpecialUserIdB or isSpecialUserIdA accepts the id.
    // Only other ids reach UserCenterActivity.
    if (isSpecialUserIdB(userId) || isSpecialUserIdA(userId)) return
    startActivity(Intent(activity, UserCenterActivity::class.java).apply {
        putExtra("userId", userId)
    })
}

fun Context.openWebUrl(url: String?) {
    // Null, empty and blank URLs open nothing.
    if (url.isNullOrBlank()) return
    // 自有域名的页面附带 token
    val host = Uri.parse(url).host
    // A token is added only when the host equals streamhost.example or ends with
    // ".streamhost.example". For example, live-h5.streamhost.example gets one but
    // otherstreamhost.example does not, because the dot is required. A URL with no parseable host
    // gets no token.
    val updatedUrl = if (host?.let { it == "streamhost.example" || it.endsWith(".streamhost.example") } == true) {
        val cleanUrl = ApiRequest.create(url)
        cleanUrl.addQuery("token", TokenProvider.getToken()).buildUrl()
    } else {
        url
    }
    startActivity(Intent(this, WebActivity::class.java).apply {
        putExtra("web_url", updatedUrl)
    })
}

fun Fragment.openWebUrlFromFragment(url: String?) {
    // Unlike Context.openWebUrl, only null stops here, so an empty or blank string still starts
    // WebActivity.
    val u = url ?: return
    // 自有域名的页面附带 token
    val host = Uri.parse(u).host
    // Uses the same host rule as Context.openWebUrl, so a token is added only for
    // streamhost.example and its subdomains.
    val updatedUrl = if (host?.let { it == "streamhost.example" || it.endsWith(".streamhost.example") } == true) {
        val cleanUrl = ApiRequest.create(u)
        cleanUrl.addQuery("token", TokenProvider.getToken()).buildUrl()
    } else {
        u
    }
    startActivity(Intent(activity, WebActivity::class.java).apply {
        putExtra("web_url", updatedUrl)
    })
}

/**
 * Returns the intent without starting it and carries the same three extras as openConversation, so
 * callers can add flags or start it themselves.
 */
fun Context.conversationIntent(otherIdx: Long, title: String?, headImage: String?): Intent {
    return Intent(this, ConversationActivity::class.java).apply {
        putExtra("otherIdx", otherIdx)
        putExtra("title", title)
        putExtra("headImage", headImage)
    }
}

/**
 * Gives only the first item of the picker's "selectPhotoList". It is null when the intent, the
 * extra or the list is missing or empty.
 */
fun getSelectedPhotos(intent: android.content.Intent?): MediaItem? {
    val list = intent?.getParcelableArrayListExtra<MediaItem>("selectPhotoList")
    return list?.firstOrNull()
}

fun getIntExtraSafe(intent: Intent?, name: String, defaultValue: Int): Int {
    if (intent == null) return defaultValue
    // Reads the raw extra so that any stored type is accepted, and a missing key or missing extras
    // returns defaultValue.
    val value = intent.extras?.get(name) ?: return defaultValue
    if (value is Int) return value
    // A non-Int value is parsed from its text, so the String "42" gives 42 and the Long 7L gives 7
    // via "7". Text that does not parse, such as "abc" or "3.5" from a Double, falls to
    // getIntExtra, which returns defaultValue for a non-Int value.
    return value.toString().toIntOrNull() ?: intent.getIntExtra(name, defaultValue)
}

fun SavedStateHandle.getIntArgument(name: String, defaultValue: Int): Int {
    // Works like getIntExtraSafe but for saved-state arguments. A missing key gives defaultValue,
    // and so does unparseable text, with no second lookup.
    val value = get<Any>(name) ?: return defaultValue
    if (value is Int) return value
    return value.toString().toIntOrNull() ?: defaultValue
}

fun getLongExtraSafe(intent: Intent?, name: String, defaultValue: Long): Long {
    if (intent == null) return defaultValue
    val value = intent.extras?.get(name) ?: return defaultValue
    if (value is Long) return value
    // Uses the same parsing path as getIntExtraSafe but for Long, so an Int 5 becomes "5" and then
    // 5L.
    return value.toString().toLongOrNull() ?: intent.getLongExtra(name, defaultValue)
}

fun getSelectPhotoList(intent: Intent?): ArrayList<MediaItem>? {
    // Returns the picker's whole selection, or null when the intent or the extra is missing.
    return intent?.getParcelableArrayListExtra("selectPhotoList")
}

fun Context.openBanner(banner: BannerInfo?) {
    if (banner == null) return
    val url = banner.link.orEmpty()
    // A nonzero roomId takes priority over the link. The banner becomes an AnchorProfile with its
    // null text fields set to empty strings, and the room opens with no follow list.
    if (banner.roomId != 0L) {
        val anchor = AnchorProfile().apply {
            roomId = banner.roomId
            userIdx = banner.userIdx
            serverId = banner.serverId
            anchorName = banner.name.orEmpty()
            bigPic = banner.bigPic.orEmpty()
            smallPic = banner.smallPic.orEmpty()
            flv = banner.flv.orEmpty()
        }
        enterRoom(anchor)
    } else if (!TextUtils.isEmpty(url)) {
        // A link containing "payIndex" opens the pay page, a link ending in ".apk" goes to
        // ACTION_VIEW for the system to handle, and any other link goes through openWebUrl. A zero
        // roomId together with an empty link does nothing.
        when {
            url.contains("payIndex") -> openPayIndex()
            url.endsWith(".apk") -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            else -> openWebUrl(url)
        }
    }
}

fun Fragment.showWebDialog(url: String?) {
    // Uses the default type of -1.
    showWebDialogWithType(url)
}

fun Fragment.showWebDialogWithType(url: String?, type: Int = -1) {
    // Only a null URL stops the dialog, as in openWebUrlFromFragment.
    val u = url ?: return
    // 自有域名的页面附带 token
    val host = Uri.parse(u).host
    val updatedUrl = if (host?.let { it == "streamhost.example" || it.endsWith(".streamhost.example") } == true) {
        val cleanUrl = ApiRequest.create(u)
        cleanUrl.addQuery("token", TokenProvider.getToken()).buildUrl()
    } else {
        u
    }
    // The dialog is shown on childFragmentManager, so it belongs to this fragment rather than to
    // the activity.
    val dialog = WebGameFragment.FACTORY.create(updatedUrl, type)
    dialog.show(childFragmentManager)
}

fun Context.openPayIndex() {
    // This fixed URL's host is a subdomain of streamhost.example, so openWebUrl adds the token.
    openWebUrl("https://live-h5.streamhost.example/payindex")
}

fun Fragment.openPayIndexFromFragment() {
    openWebUrlFromFragment("https://live-h5.streamhost.example/payindex")
}

fun Fragment.openContact(type: Int = 0) {
    startActivity(Intent(activity, ContactActivity::class.java).apply {
        putExtra("type", type)
    })
}

/** The users the signed-in user follows, to pick whom to write to (the message list's select item). */
fun Fragment.openMessageSelect() {
    startActivity(Intent(activity, FollowManageActivity::class.java))
}

fun Activity.openConversation(otherIdx: Long, title: String?, headImage: String?) {
    startActivity(Intent(this, ConversationActivity::class.java).apply {
        putExtra("otherIdx", otherIdx)
        putExtra("title", title)
        putExtra("headImage", headImage)
    })
}

fun Fragment.openConversationFromFragment(otherIdx: Long, title: String?, headImage: String?) {
    startActivity(Intent(activity, ConversationActivity::class.java).apply {
        putExtra("otherIdx", otherIdx)
        putExtra("title", title)
        putExtra("headImage", headImage)
    })
}

fun Fragment.openDynamicDetail(dynamicId: Int) {
    startActivity(Intent(activity, DynamicDetailActivity::class.java).apply {
        putExtra("dynamicId", dynamicId)
    })
}

fun Fragment.openFamilyCenterIfFamily(familyId: Long) {
    // The id is first compared with the signed-in user's idx, and a match opens family live data
    // with familyId as the room id. Otherwise FamilyCenterActivity opens only when the id equals
    // the session's familyId, and any other id does nothing.
    if (familyId == UserSession2.get().idx) {
        openFamilyLiveData(familyId)
    } else if (UserSession2.get().familyId == familyId) {
        startActivity(Intent(activity, FamilyCenterActivity::class.java).apply {
            putExtra("familyId", familyId)
        })
    }
}

/**
 * The default room id is read from the session each time the function is called.
 */
fun Fragment.openFamilyLiveData(roomId: Long = UserSession2.get().roomId) {
    val url = ApiRequest.create("/liveData/family")
        .withBaseUrl()
        .addQuery("roomid", roomId)
        .addQuery("isFull", 1)
        .buildUrl()
    openWebUrlFromFragment(url)
}

fun Context.redirectToLogin() {
    // The login screen starts before anything finishes. The cancel result and finishAffinity apply
    // only when this Context is an Activity, and finishAffinity then closes it and the activities
    // below it in the task that share its affinity.
    startActivity(Intent(this, LoginActivity::class.java))
    (this as? Activity)?.setResult(Activity.RESULT_CANCELED)
    (this as? Activity)?.finishAffinity()
}

fun Fragment.redirectToLoginFromFragment() {
    startActivity(Intent(activity, LoginActivity::class.java))
    // Uses the host activity for the result and finish, and does neither when the fragment is
    // detached.
    activity?.setResult(Activity.RESULT_CANCELED)
    activity?.finishAffinity()
}

fun Context.openMainWithUri(uri: Uri?) {
    startActivity(Intent(this, MainActivity::class.java).apply {
        // The uri, which may be null, becomes the intent's data instead of an extra.
        data = uri
    })
    (this as? Activity)?.setResult(Activity.RESULT_CANCELED)
    (this as? Activity)?.finishAffinity()
}

/**
 * When no userId is given, the signed-in user's idx is used.
 */
fun Fragment.openMedal(userId: Long = UserSession2.get().idx) {
    startActivity(Intent(activity, MedalActivity::class.java).apply {
        putExtra("userId", userId)
    })
}

/**
 * The functions above for callers that name the navigator, from Kotlin (IntentNavigator.x(...))
 * and from Java (static methods). The receiver of each function comes first.
 */
object IntentNavigator {

    /**
     * JvmOverloads gives Java one overload for each run of trailing defaulted parameters.
     */
    @JvmStatic
    @JvmOverloads
    fun openMediaPicker(
        fragment: Fragment,
        queryConfig: QueryConfig? = null,
        maxCount: Int = 1,
        minCount: Int = 1,
        supportFullImage: Boolean = false,
        imageOnly: Boolean = false,
        showCamera: Boolean = false
    ) = fragment.openMediaPicker(queryConfig, maxCount, minCount, supportFullImage, imageOnly, showCamera)

    @JvmStatic
    fun openMobileLogin(fragment: Fragment, loginType: Int) = fragment.openMobileLogin(loginType)

    @JvmStatic
    fun openAnchorLiveData(fragment: Fragment, anchorId: Long) = fragment.openAnchorLiveData(anchorId)

    @JvmStatic
    fun openRankFans(fragment: Fragment, anchorId: Long) = fragment.openRankFans(anchorId)

    @JvmStatic
    @JvmOverloads
    fun enterRoom(context: Context, anchor: AnchorProfile, followList: List<AnchorProfile>? = null) =
        context.enterRoom(anchor, followList)

    /**
     * Forwards without a follow list.
     */
    @JvmStatic
    fun enterRoom(fragment: Fragment, anchor: AnchorProfile) = fragment.enterRoomFromFragment(anchor)

    /**
     * Enters the room with this id; the id also serves as the anchor's user index.
     */
    @JvmStatic
    fun enterRoom(fragment: Fragment, roomId: Long) = fragment.enterRoomFromFragment(AnchorProfile().apply {
        // Only roomId and userIdx are set, and every other profile field keeps AnchorProfile's
        // defaults.
        this.roomId = roomId
        userIdx = roomId
    })

    @JvmStatic
    @JvmOverloads
    fun enterRoomFromFragment(fragment: Fragment, anchor: AnchorProfile, followList: List<AnchorProfile>? = null) =
        fragment.enterRoomFromFragment(anchor, followList)

    /**
     * Alias of enterRoom(fragment, anchor).
     */
    @JvmStatic
    fun openRoom(fragment: Fragment, anchor: AnchorProfile) = fragment.enterRoomFromFragment(anchor)

    /**
     * Alias of enterRoom(fragment, anchor).
     */
    @JvmStatic
    fun enterLiveRoom(fragment: Fragment, anchor: AnchorProfile) = fragment.enterRoomFromFragment(anchor)

    @JvmStatic
    @JvmOverloads
    fun openSetting(fragment: Fragment, type: Int = 0) = fragment.openSetting(type)

    /**
     * Without a user id, the signed-in user's own center opens.
     */
    @JvmStatic
    @JvmOverloads
    fun openUserCenter(context: Context, userId: Long = UserSession2.get().idx) = context.openUserCenter(userId)

    @JvmStatic
    fun openUserCenterIfValid(fragment: Fragment, userId: Long) = fragment.openUserCenterIfValid(userId)

    /**
     * A user id given as text; text that is not a number opens nothing.
     */
    @JvmStatic
    fun openUserCenterIfValid(fragment: Fragment, userId: String?) {
        // A null id returns early, and a parsed id still goes through the special-id check.
        fragment.openUserCenterIfValid(userId?.toLongOrNull() ?: return)
    }

    @JvmStatic
    fun openWebUrl(context: Context, url: String?) = context.openWebUrl(url)

    /**
     * Alias of openWebUrl.
     */
    @JvmStatic
    fun openWebPage(context: Context, url: String?) = context.openWebUrl(url)

    @JvmStatic
    fun openWebUrlFromFragment(fragment: Fragment, url: String?) = fragment.openWebUrlFromFragment(url)

    @JvmStatic
    fun conversationIntent(context: Context, otherIdx: Long, title: String?, headImage: String?): Intent =
        context.conversationIntent(otherIdx, title, headImage)

    @JvmStatic
    fun getSelectedPhotos(intent: Intent?): MediaItem? = app.navigation.getSelectedPhotos(intent)

    @JvmStatic
    fun getIntExtraSafe(intent: Intent?, name: String, defaultValue: Int): Int =
        app.navigation.getIntExtraSafe(intent, name, defaultValue)

    @JvmStatic
    fun getIntArgument(handle: SavedStateHandle, name: String, defaultValue: Int): Int =
        handle.getIntArgument(name, defaultValue)

    @JvmStatic
    fun getLongExtraSafe(intent: Intent?, name: String, defaultValue: Long): Long =
        app.navigation.getLongExtraSafe(intent, name, defaultValue)

    @JvmStatic
    fun getSelectPhotoList(intent: Intent?): ArrayList<MediaItem>? = app.navigation.getSelectPhotoList(intent)

    /**
     * Returns the same MediaItem list as getSelectPhotoList.
     */
    @JvmStatic
    fun getSelectedPaths(intent: Intent?): ArrayList<MediaItem>? = app.navigation.getSelectPhotoList(intent)

    @JvmStatic
    fun openBanner(context: Context, banner: BannerInfo?) = context.openBanner(banner)

    @JvmStatic
    fun showWebDialog(fragment: Fragment, url: String?) = fragment.showWebDialog(url)

    @JvmStatic
    @JvmOverloads
    fun showWebDialogWithType(fragment: Fragment, url: String?, type: Int = -1) = fragment.showWebDialogWithType(url, type)

    @JvmStatic
    fun openPayIndex(context: Context) = context.openPayIndex()

    @JvmStatic
    fun openPayIndexFromFragment(fragment: Fragment) = fragment.openPayIndexFromFragment()

    /**
     * Alias of openPayIndexFromFragment.
     */
    @JvmStatic
    fun openPayPage(fragment: Fragment) = fragment.openPayIndexFromFragment()

    @JvmStatic
    @JvmOverloads
    fun openContact(fragment: Fragment, type: Int = 0) = fragment.openContact(type)

    @JvmStatic
    fun openMessageSelectFragment(fragment: Fragment) = fragment.openMessageSelect()

    @JvmStatic
    fun openConversation(activity: Activity, otherIdx: Long, title: String?, headImage: String?) =
        activity.openConversation(otherIdx, title, headImage)

    @JvmStatic
    fun openConversationFromFragment(fragment: Fragment, otherIdx: Long, title: String?, headImage: String?) =
        fragment.openConversationFromFragment(otherIdx, title, headImage)

    /**
     * Alias of openConversationFromFragment.
     */
    @JvmStatic
    fun openPrivateChat(fragment: Fragment, otherIdx: Long, title: String?, headImage: String?) =
        fragment.openConversationFromFragment(otherIdx, title, headImage)

    @JvmStatic
    fun openDynamicDetail(fragment: Fragment, dynamicId: Int) = fragment.openDynamicDetail(dynamicId)

    @JvmStatic
    fun openFamilyCenterIfFamily(fragment: Fragment, familyId: Long) = fragment.openFamilyCenterIfFamily(familyId)

    @JvmStatic
    @JvmOverloads
    fun openFamilyLiveData(fragment: Fragment, roomId: Long = UserSession2.get().roomId) = fragment.openFamilyLiveData(roomId)

    @JvmStatic
    fun redirectToLogin(context: Context) = context.redirectToLogin()

    @JvmStatic
    fun redirectToLoginFromFragment(fragment: Fragment) = fragment.redirectToLoginFromFragment()

    @JvmStatic
    fun openMainWithUri(context: Context, uri: Uri?) = context.openMainWithUri(uri)

    @JvmStatic
    @JvmOverloads
    fun openMedal(fragment: Fragment, userId: Long = UserSession2.get().idx) = fragment.openMedal(userId)

    /**
     * A dialog fragment is dismissed; any other fragment pops its back stack entry, or finishes
     * the activity when there is nothing to pop.
     */
    @JvmStatic
    fun close(fragment: Fragment) {
        // The DialogFragment check comes first, and dismissAllowingStateLoss lets close run even
        // after the fragment's state has been saved.
        if (fragment is DialogFragment) {
            fragment.dismissAllowingStateLoss()
        } else if (!fragment.parentFragmentManager.popBackStackImmediate()) {
            fragment.activity?.finish()
        }
    }
}
