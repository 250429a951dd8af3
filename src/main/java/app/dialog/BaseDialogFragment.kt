package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.m_2
import app.device.WindowUtils
import app.listener.DismissListener
import com.rxjava.rxlife.i_2
import java.util.concurrent.TimeUnit

open class BaseDialogFragment : m_2() {

    fun showDialog(fm: FragmentManager) {
        showDialogInternal(fm)
    }

    /**
     * The cutout mode field exists only from API 28. Older versions leave the window untouched.
     */
    protected fun setShortEdgesMode(window: Window) {
        if (Build.VERSION.SDK_INT >= 28) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }
    }

    fun showDialogNow(fm: FragmentManager) {
        showDialogInternal(fm, true)
    }

    fun showDialogInternal(fm: FragmentManager, now: Boolean = false) {
        // The tag is the class name, so every instance of the same subclass shares one tag.
        val tag = javaClass.name
        if (now) {
            q3(fm, tag)
        } else {
            p3(fm, tag)
        }
    }

    fun isShowingDialog(): Boolean {
        // Reports false while f3() returns null.
        return f3()?.isShowing ?: false
    }

    fun setWindowLayout(gravity: Int, width: Int, height: Int) {
        // Does nothing, without error, when there is no dialog or window yet.
        val dialog = f3() ?: return
        val window = dialog.window ?: return
        WindowUtils.setGravity(window, gravity)
        WindowUtils.setWindowSize(window, width, height)
    }

    fun setBottomWindowLayout() {
        setWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun c3() {
        super.d3()
    }

    private var dismissListeners:MutableList<DismissListener>? = null

    fun addDismissListener(listener: DismissListener){
        if (dismissListeners == null){
            dismissListeners = mutableListOf()
        }
        dismissListeners?.add(listener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val tag = javaClass.name
        // p0() is notified first if it implements DismissListener. Registered listeners follow in
        // the order they were added, all with the same class-name tag.
        val callback = p0()
        if (callback is DismissListener) {
            callback.onDismiss(tag)
        }
        dismissListeners?.forEach {
            it.onDismiss(tag)
        }

    }

    fun setFullScreen(){
        // The !! throws NullPointerException if this is called before f3() returns a dialog.
        val dialog = f3()!!
        val window = dialog.window
        WindowUtils.setWindowSize(window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun h3(savedInstanceState: Bundle?): Dialog {
        val dialog = super.h3(savedInstanceState)
        // Window features must be requested before content is set on the dialog, so this runs
        // right after creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        // A transparent window background lets the layout's own background and shape show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    // Emits once after the delay; the subscription is bound to this fragment's lifecycle.
    protected fun timerSubscribe(delay:Long, observer: bc.a_2<Long>):zb.c_2{
        return yb.a_2.g(delay, TimeUnit.MILLISECONDS).i(i_2.i(this)).a(observer)
    }

}
