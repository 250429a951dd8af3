/*
 * Reports failures of the recommended-user load together with the load-failed message string.
 */
package app.viewmodel

import app.res.StringRes
import app.error.ErrorHandler

internal object PkUserInitErrorHandler {
    /**
     * 初始化PK用户异常收集
     */
    fun logError(it: Throwable) {
        ErrorHandler.reportWithMessage(it, StringRes.loadFailed)
    }
}
