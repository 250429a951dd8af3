package app.navigation

import android.os.Bundle
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.device.CommonUtils
import app.device.DensityUtil
import com.evleto.live.component.view.PictureView
import com.evleto.live.model.AnchorProfile
import com.facebook.drawee.view.SimpleDraweeView
import java.nio.ByteBuffer
import kotlin.reflect.KClass

/**
 * Inflates layoutId into this view group, attached as its child, and returns the binding.
 */
fun <T : ViewDataBinding> ViewGroup.bindLayout(layoutId: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, true)

fun <T : ViewDataBinding> ViewGroup.inflate(layoutId: Int): T = bindLayout(layoutId)

fun <T : ViewDataBinding> inflateBinding(parent: ViewGroup, layoutId: Int): T = parent.bindLayout(layoutId)

/**
 * The id of the drawable with this name, as CommonUtils.getDrawableId finds it.
 */
val String.layoutId: Int
    get() = CommonUtils.getDrawableId(this)

/**
 * Navigates with the action or destination id, passing the arguments block fills in.
 */
fun Fragment.navigate(actionId: Int, block: Bundle.() -> Unit = {}) {
    NavHostFragment.findNavController(this).navigate(actionId, Bundle().apply(block))
}

@JvmName("navigateFrom")
fun navigate(fragment: Fragment, actionId: Int, block: Bundle.() -> Unit = {}) = fragment.navigate(actionId, block)

fun Fragment.navigateTo(actionId: Int) = navigate(actionId)

@JvmName("navigateToFrom")
fun navigateTo(fragment: Fragment, actionId: Int) = fragment.navigate(actionId)

fun clearFragmentResult(fragment: Fragment, requestId: Int) = fragment.clearFragmentResult(requestId)

object NavigationUtils {

    @JvmStatic
    fun forFragment(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

fun DialogFragment.closeDialog() = dismissAllowingStateLoss()

fun Fragment.nullableStringArgument(key: String): FragmentArgument<String?> = stringArgument(key)

fun Fragment.openLiveRoom(anchor: AnchorProfile) = enterRoomFromFragment(anchor)

fun Fragment.openUserCenterIfValid(userId: Int) = openUserCenterIfValid(userId.toLong())

/**
 * Opens the media picker for photos; results come back as for openMediaPicker.
 */
fun Fragment.openPhotoPicker(maxCount: Int = 1, showCamera: Boolean = false) =
    openMediaPicker(maxCount = maxCount, imageOnly = true, showCamera = showCamera)

/**
 * Shows the head frame with this id, as bindPictureView does.
 */
fun PictureView.setCoverUri(imageId: Int, size: Int) = bindPictureView(imageId, size)

/**
 * The constellation of a "yyyy-MM-dd" birthday, as getConstellation gives it.
 */
val String?.constellationName: String?
    @JvmName("constellationNameOf")
    get() = getConstellation(this)

fun getConstellationName(dateStr: String?): String? = getConstellation(dateStr)

/**
 * Adds the status bar height to the top padding, so the content starts below the status bar.
 */
fun View.fitStatusBar() = updatePadding(top = paddingTop + DensityUtil.getStatusBarHeight())

fun View.setTopMarginPx(topMargin: Int) = setTopMargin(topMargin)

fun Float.dpToPx(): Int = DensityUtil.dpToPx(this)

fun Long.isSpecialUserIdA(): Boolean = isSpecialUserIdA(this)

fun Long.isSpecialUserIdB(): Boolean = isSpecialUserIdB(this)

/**
 * Height of the navigation bar this view's window currently reserves, or 0 before the view is
 * attached.
 */
fun View.navBarHeight(): Int =
    ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

// The helpers above in function form, receiver first, for callers that pass the receiver.

fun putPaddedString(buffer: ByteBuffer, value: String, length: Int) = buffer.putPaddedString(value, length)

fun skipBufferBytes(buffer: ByteBuffer, count: Int) = buffer.skipBufferBytes(count)

fun dpToPxInt(value: Int): Int = value.dpToPxInt()

fun dpToPxFloat(value: Float): Int = value.dpToPxFloat()

@JvmName("dpToPxOf")
fun dpToPx(value: Float): Int = value.dpToPx()

fun applyBottomInsetPadding(view: View) = view.applyBottomInsetPadding()

fun applyBottomInsetPaddingOffset(view: View) = view.applyBottomInsetPaddingOffset()

fun addStatusBarHeight(view: View) = view.addStatusBarHeight()

fun addStatusBarTopMargin(view: View) = view.addStatusBarTopMargin()

fun loadRemoteWebp(view: SimpleDraweeView, webpName: String) = view.loadRemoteWebp(webpName)

fun bindPictureView(view: PictureView, imageId: Int, size: Int) = view.bindPictureView(imageId, size)

fun setMenuItemTextColor(item: MenuItem, color: Int) = item.setMenuItemTextColor(color)

fun openWebUrlFromFragment(fragment: Fragment, url: String?) = fragment.openWebUrlFromFragment(url)

fun findNavControllerOrNull(fragment: Fragment): NavController? = fragment.findNavControllerOrNull()

fun createPagerAdapter(fragment: Fragment, itemCount: Int, satisfyCondition: (position: Int) -> Fragment) =
    fragment.createPagerAdapter(itemCount, satisfyCondition)

inline fun <reified T : Fragment> findFragmentByClass(fragment: Fragment, clz: KClass<T>) = fragment.findFragmentByClass(clz)

inline fun <reified T : Fragment> findFragmentByClassInManager(manager: FragmentManager, clz: KClass<T>) =
    manager.findFragmentByClassInManager(clz)

// Property forms of the same helpers.

val Int.dpToPxInt: Int
    get() = dpToPxInt()

val SimpleDraweeView.isAnimating: Boolean
    get() = isAnimating()
