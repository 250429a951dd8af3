/*
 * Extension helpers for views, Fresco image views, byte buffers, fragments and navigation. Each
 * inset helper installs one OnApplyWindowInsetsListener on the view, replacing any earlier one,
 * and returns the insets unconsumed so child views still receive them. The offset variants capture
 * the current margin or padding once, when called, and add the system-bar bottom inset to it on
 * every dispatch. The fragment result helpers navigate only when the current destination defines
 * the given action id.
 */
@file:JvmName("ViewExtensionsKt")

package app.navigation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.text.style.ForegroundColorSpan as SpanAlias
import android.graphics.Outline as OutlineAlias
import java.nio.Buffer
import java.nio.ByteBuffer
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.evleto.live.AppHolder
import com.evleto.live.component.view.PictureView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import app.adapter.TabPagerAdapter
import app.device.ImageUrls
import app.device.CommonUtils
import app.device.PrefsUtils
import app.res.R
import kotlin.reflect.KClass
import app.display.DisplayUtils
import app.device.DensityUtil

fun SimpleDraweeView.loadAssetWebp(webpName: String) {
    val uri = Uri.parse("asset:///wp/${webpName}")
    loadImageUri(uri)
}

fun SimpleDraweeView.loadRemoteWebp(webpName: String) {
    val uri = Uri.parse("https://assets.example/Client/webp/${webpName}")
    loadImageUri(uri)
}

/**
 * Passing the current controller as the old one lets Fresco reuse it, and tap-to-retry allows a
 * failed load to be restarted by tapping.
 */
fun SimpleDraweeView.loadImageUri(uri: Uri) {
    controller = Fresco.newDraweeControllerBuilder()
        .setUri(uri)
        .setTapToRetryEnabled(true)
        .setOldController(controller)
        .build()
}

/**
 * Writes exactly length bytes. Example: "abc" with length 5 writes 3 bytes and then advances
 * position by 2. A 7-byte string with length 5 writes only its first 5 bytes.
 */
fun ByteBuffer.putPaddedString(value: String, length: Int) = apply {
    val stringData = value.toByteArray(Charsets.UTF_8)
    val len = length - stringData.size
    if (len <= 0) {
        put(stringData, 0, length)
    } else {
        put(stringData)
        // The skipped bytes are not zeroed, so they keep whatever the buffer already held.
        skipBufferBytes(len)
    }
}

/**
 * Does nothing when the view is null or its parent is not a ViewGroup.
 */
inline fun View?.removeFromParent() = (this?.parent as? ViewGroup)?.removeView(this)

/**
 * 延迟获取底部inset的dimen值
 */
fun View.applyBottomInsetMargin() = ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
    applyBottomInsetMarginListener(v, insets)
}

/**
 * Overwrites any previous bottom margin. updateLayoutParams casts, so layout params that are not
 * MarginLayoutParams throw ClassCastException.
 */
private fun applyBottomInsetMarginListener(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        this.bottomMargin = bottomInset
    }
    return insets
}

fun View.applyBottomInsetPadding() = ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
    applyBottomInsetPaddingListener(v, insets)
}

private fun applyBottomInsetPaddingListener(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    v.updatePadding(bottom = bottomInset)
    return insets
}

/**
 * With attachToRoot left at true, the inflated root is added to this ViewGroup.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutId: Int, attachToRoot: Boolean = true) =
    DataBindingUtil.inflate<T>(LayoutInflater.from(context), layoutId, this, attachToRoot)

fun View.setRoundedCorners(radius: Float) {
    clipToOutline = true
    // getOutline reads the view's size on each call, so the rounded clip follows later size
    // changes.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: OutlineAlias) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

/**
 * An imageId of 0 or less hides the view. For a positive id, the !! throws if no URL is returned;
 * URLs ending in webp go to loadUrl and all others to loadImageSquare with size.
 */
fun PictureView.bindPictureView(imageId: Int, size: Int) {
        if (imageId > 0) {
            val url = ImageUrls.getHeadFrameUrl(imageId)!!
            if (!url.endsWith("webp")) {
                loadImageSquare(
                    url,
                    size
                )
            } else {
                loadUrl(url)
            }
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }

}

/**
 * 延迟获取SystemInset信息
 */
fun View.setBottomInsetListener(l: (bottom: Int) -> Unit) {
    // l is called on every insets dispatch, not once.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        l.invoke(bottomInset)
        insets
    }
}

fun MenuItem.setMenuItemTextColor(color: Int) {
    val spanString = SpannableString(title)
    // The span covers the whole title, from 0 to its length.
    spanString.setSpan(SpanAlias(color), 0, spanString.length, 0)
    this.title = spanString
}

inline fun View.setTopMargin(topMargin: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> {
    this.topMargin = topMargin
}

/**
 * Casting to Buffer binds the call to Buffer.position(int), because newer JDKs add a ByteBuffer
 * override that older runtimes lack. A negative count moves backwards, and going past the limit
 * throws IllegalArgumentException.
 */
fun ByteBuffer.skipBufferBytes(count: Int) = apply { (this as Buffer).position(position() + count) }

fun SimpleDraweeView.stopAnimation() {
    val anim = this.controller
    if (anim != null) {
        val animatable = anim.animatable
        animatable?.stop()
    }
}

fun String.computeStringHash() = CommonUtils.getDrawableId(this)

/**
 * Any Throwable, including the IllegalStateException thrown when no NavController is attached,
 * yields null.
 */
fun Fragment.findNavControllerOrNull() : NavController? {
    return try{
        findNavController()
    }catch (e:Throwable){
        null
    }
}

fun addLiveToolFlag(flag: Int) {
    val toolFlag = PrefsUtils.getInt2("live_tool", 0)
    // infix and binds tighter than ==, so a write happens only when none of flag's bits are
    // already stored. Example: stored 2 with flag 4 stores 6. Stored 2 with flag 3 writes nothing,
    // since 2 and 3 is 2.
    if (toolFlag and flag == 0) {
        PrefsUtils.putInt2("live_tool", toolFlag or flag)
    }
}

fun View.applyBottomInsetMarginOffset() {
    // Null or non-margin layout params give an offset of 0.
    val bottomOffset = layoutParams?.let { lp -> (lp as? ViewGroup.MarginLayoutParams)?.bottomMargin } ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The captured offset keeps the margin from growing on repeated dispatches. Example: a
            // margin of 16 and an inset of 48 give 64 every time.
            this.bottomMargin = bottomInset + bottomOffset
        }
        insets
    }
}

/**
 * 底部padding设为bottomInset和当前padding的值相加
 */
fun View.applyBottomInsetPaddingOffset() {
    // Read once here, so repeated dispatches do not accumulate the inset.
    val bottomOffset = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        v.updatePadding(bottom = bottomInset + bottomOffset)
        insets
    }
}

fun View.addHeight(height: Int) {
    updateLayoutParams<ViewGroup.LayoutParams> {
        // Adds to the current value, so a WRAP_CONTENT height of -2 plus 50 becomes a fixed 48.
        this.height += height
    }
}

fun View.addStatusBarHeight() = addHeight(DensityUtil.getStatusBarHeight())

fun View.addTopMargin(topMargin: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> {
    // Adds on every call, so calling twice doubles the added margin.
    this.topMargin += topMargin
}

fun View.addStatusBarTopMargin() = addTopMargin(DensityUtil.getStatusBarHeight())

/**
 * 获取当前页面内的子Fragment
 * @param tag Fragment tag
 */
inline fun <reified T: Fragment> Fragment.findFragmentByTag(tag: String?) = childFragmentManager.findFragmentByTag(tag) as? T

/**
 * The tag used is the class's fully qualified name, so the child fragment must have been added
 * under that tag.
 */
inline fun <reified T: Fragment> Fragment.findFragmentByClass(clz: KClass<T>) = findFragmentByTag<T>(clz.java.name)

inline fun <reified T: Fragment> FragmentManager.findFragmentByClassInManager(clz: KClass<T>) = findFragmentByTag(clz.java.name) as? T

/**
 * 创建当前页面内部用的Fragment适配器
 */
fun Fragment.createPagerAdapter(itemCount: Int, satisfyCondition: (position: Int) -> Fragment) = TabPagerAdapter(childFragmentManager, itemCount, satisfyCondition)

/**
 * Expects a string whose second and third dash-separated parts are the month and day. A
 * non-numeric part throws NumberFormatException, and a month outside 1 to 12 throws an index
 * exception.
 */
fun getConstellation(dateStr: String?): String? {
    if(dateStr == null) return null
    val date = dateStr.split("-")
    if(date.size < 3){
        return null
    }
    val month = date[1].toInt()
    val day = date[2].toInt()
    val dayArr = arrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)
    val arr = AppHolder.getInstance().resources.getStringArray(R.array.constellations)
    // A day before the month's threshold picks index month - 1, otherwise index month. Example:
    // "2000-01-15" gives 15 < 20, so arr[0]; "2000-01-25" gives arr[1].
    return if(day < dayArr[month - 1]) {
        arr[month - 1]
    } else {
        arr[month]
    }
}

fun Float.dpToPxFloat(): Int {
    return DisplayUtils.dpToPx(this)
}

fun Int.dpToPxInt(): Int {
    return DisplayUtils.dpToPx(this)
}

fun hasLocationPermission(context: Context): Boolean {
    // Holding either the fine or the coarse permission is enough.
    return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

fun isDebugToolEnabled(): Boolean {
    // This requires the stored flags to equal 17 exactly, so any extra bit set through
    // addLiveToolFlag makes it false.
    return PrefsUtils.getInt2("live_tool", 0) == 17
}

fun isSpecialUserIdA(userId: Long): Boolean {
    return userId == 10101L
}

fun SimpleDraweeView.isAnimating(): Boolean {
    // A missing controller or animatable counts as not running.
    return this.controller?.animatable?.isRunning == true
}

fun isSpecialUserIdB(userId: Long): Boolean {
    return userId == 10000L
}

/**
 * findNavController throws if none is attached. When the action is missing from the current
 * destination, nothing happens.
 */
fun Fragment.clearFragmentResult(requestId: Int) {
    val navController = findNavController()
    if (navController.currentDestination?.getAction(requestId) != null) {
        navController.navigate(requestId)
    }
}

/**
 * block runs and navigation carries the bundle only when the current destination defines requestId
 * as an action.
 */
fun Fragment.sendFragmentResult(requestId: Int, block: (Bundle.() -> Unit)) {
    val navController = findNavController()
    if (navController.currentDestination?.getAction(requestId) != null) {
        val results = Bundle()
        block(results)
        navController.navigate(requestId, results)
    }
}
