package app.error

import android.util.Log
import app.device.ToastUtils
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import com.tencent.bugly.crashreport.CrashReport
import rxhttp.wrapper.exception.ParseException
import java.io.IOException

/**
 * What to tell the user when a request or task fails, and where failures are recorded.
 *
 * A failed request whose server answer carries a message (ParseException) shows that message;
 * an I/O failure shows "network unavailable"; anything else shows the fallback text the caller
 * passes, or the default error text. The handle / show variants toast that text (from any
 * thread) and return it; report sends the failure to crash reporting; log only writes it to the
 * log.
 */
object ErrorHandler {

    private const val TAG = "ErrorHandler"

    /**
     * The server's error code of a failed request, or -1 when the failure carries none.
     */
    @JvmStatic
    fun getErrorCode(t: Throwable): Int = (t as? ParseException)?.errorCode?.toIntOrNull() ?: -1

    @JvmStatic
    fun errorMessage(t: Throwable): String = messageOf(t, null)

    @JvmStatic
    fun handle(t: Throwable): String = handle(t, null as String?)

    @JvmStatic
    fun handle(t: Throwable, fallback: String?): String {
        val message = messageOf(t, fallback)
        log(t)
        ToastUtils.showToast(message)
        return message
    }

    @JvmStatic
    fun handle(t: Throwable, fallbackRes: Int): String = handle(t, Utils.getApp().getString(fallbackRes))

    @JvmStatic
    fun handleRes(t: Throwable, fallbackRes: Int): String = handle(t, fallbackRes)

    @JvmStatic
    fun handleWithFallback(t: Throwable, fallbackRes: Int): String = handle(t, fallbackRes)

    @JvmStatic
    fun handleWithMessage(t: Throwable, fallback: String?): String = handle(t, fallback)

    @JvmStatic
    fun handleError(t: Throwable, fallback: String?): String = handle(t, fallback)

    @JvmStatic
    fun show(t: Throwable, fallbackRes: Int): String = handle(t, fallbackRes)

    @JvmStatic
    fun showError(t: Throwable): String = handle(t)

    @JvmStatic
    fun showError(t: Throwable, fallback: String?): String = handle(t, fallback)

    @JvmStatic
    fun showError(t: Throwable, fallbackRes: Int): String = handle(t, fallbackRes)

    @JvmStatic
    fun showErrorMessage(t: Throwable, fallback: String?): String = handle(t, fallback)

    @JvmStatic
    fun showErrorRes(t: Throwable, fallbackRes: Int): String = handle(t, fallbackRes)

    @JvmStatic
    fun report(t: Throwable) {
        log(t)
        CrashReport.postCatchedException(t)
    }

    @JvmStatic
    fun reportWithMessage(t: Throwable, message: String?) {
        log(t)
        CrashReport.postCatchedException(Throwable(message, t))
    }

    @JvmStatic
    fun reportWithMessage(t: Throwable, messageRes: Int) = reportWithMessage(t, Utils.getApp().getString(messageRes))

    @JvmStatic
    fun log(t: Throwable) {
        Log.e(TAG, t.message.orEmpty(), t)
    }

    private fun messageOf(t: Throwable, fallback: String?): String {
        val app = Utils.getApp()
        return when {
            t is ParseException && !t.message.isNullOrBlank() -> t.message!!
            !fallback.isNullOrBlank() -> fallback
            t is IOException && t !is ParseException -> app.getString(StringRes.networkUnavailable)
            else -> app.getString(StringRes.defaultError)
        }
    }
}

fun showError(t: Throwable): String = ErrorHandler.showError(t)

fun Throwable.showError(fallback: String?): String = ErrorHandler.showError(this, fallback)

fun Throwable.showError(fallbackRes: Int): String = ErrorHandler.showError(this, fallbackRes)

fun Throwable.handleError(): String = ErrorHandler.handle(this)

fun Throwable.handleErrorWithRes(fallbackRes: Int): String = ErrorHandler.handle(this, fallbackRes)

/**
 * Writes the failure to the log only; the user sees nothing.
 */
fun Throwable.logError() = ErrorHandler.log(this)
