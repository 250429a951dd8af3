/*
 * Shared base for the app's dialog fragments: every show entry point funnels into
 * showDialogInternal, which tags the fragment with its class name. Every dismiss path ends in
 * dismissAllowingStateLoss. onCreateDialog reads cancelOnTouchOutside, so onRootViewAttach must
 * run before the dialog exists, and the window-layout helpers act only once getDialog() returns a
 * dialog. On dismissal, onDismiss passes the class-name tag to the host activity and to the
 * listeners added with addDismissListener.
 */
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
import androidx.fragment.app.DialogFragment
import app.device.WindowUtils
import com.rxjava.rxlife.RxLife
import java.util.concurrent.TimeUnit

open class BaseDialogFragment : DialogFragment() {

    fun showDialog(fm: FragmentManager) {
        showDialogInternal(fm)
    }

    protected fun setShortEdgesMode(window: Window) {
        // The cutout mode exists only from API 28; on older versions the window is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes are assigned back because the window applies changed layout
            // parameters only when they are set again.
            window.attributes = layoutParams
        }
    }

    fun show(fm: FragmentManager) {
        showDialogInternal(fm)
    }

    fun onDismissDialog() {
        dismiss()
    }

    fun dismissDialog() {
        dismiss()
    }

    /**
     * Whether a touch outside the dialog closes it (the default); set before the dialog is created.
     */
    fun onRootViewAttach(cancelOnTouchOutside: Boolean) {
        this.cancelOnTouchOutside = cancelOnTouchOutside
    }

    fun showDialogNow(fm: FragmentManager) {
        showDialogInternal(fm, true)
    }

    /**
     * The tag is the runtime class name, so two instances of one subclass shown together share a
     * tag. With now set, showNow commits the transaction at once; otherwise show commits it
     * asynchronously.
     */
    fun showDialogInternal(fm: FragmentManager, now: Boolean = false) {
        val tag = javaClass.name
        if (now) {
            showNow(fm, tag)
        } else {
            show(fm, tag)
        }
    }

    fun isShowingDialog(): Boolean {
        // Reports false while getDialog() returns null.
        return dialog?.isShowing ?: false
    }

    fun setWindowLayout(gravity: Int, width: Int, height: Int) {
        // Returns without effect before the dialog is created or when it has no window.
        val dialog = this.dialog ?: return
        val window = dialog.window ?: return
        WindowUtils.setGravity(window, gravity)
        WindowUtils.setWindowSize(window, width, height)
    }

    fun setBottomWindowLayout() {
        setWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Dismissing with state loss avoids the IllegalStateException a normal commit throws after the
     * host's state has been saved.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

    /**
     * Created on the first addDismissListener call; adding the same listener twice makes it fire
     * twice.
     */
    private var dismissListeners:MutableList<DismissListener>? = null

    private var cancelOnTouchOutside = true

    fun addDismissListener(listener: DismissListener){
        if (dismissListeners == null){
            dismissListeners = mutableListOf()
        }
        dismissListeners?.add(listener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val tag = javaClass.name
        // getActivity() is notified first if it implements DismissListener. Registered listeners follow in
        // the order they were added, all with the same class-name tag.
        val callback = activity
        if (callback is DismissListener) {
            callback.onDismiss(tag)
        }
        dismissListeners?.forEach {
            it.onDismiss(tag)
        }

    }

    fun setFullScreen(){
        // The !! throws NullPointerException if this is called before getDialog() returns a dialog.
        val dialog = this.dialog!!
        val window = dialog.window
        WindowUtils.setWindowSize(window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Takes the value current when the dialog is built; later changes to cancelOnTouchOutside
        // do not reach an existing dialog.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        // A transparent window background leaves the layout's own drawing as the only visible
        // frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    // Emits once after the delay; the subscription is bound to this fragment's lifecycle.
    protected fun timerSubscribe(delay:Long, observer: io.reactivex.rxjava3.functions.Action):io.reactivex.rxjava3.disposables.Disposable{
        // The delay is read as milliseconds, so timerSubscribe(500, action) runs action after half
        // a second.
        return io.reactivex.rxjava3.core.Completable.timer(delay, TimeUnit.MILLISECONDS).to(RxLife.toMain<Any>(this)).subscribe(observer)
    }

}
