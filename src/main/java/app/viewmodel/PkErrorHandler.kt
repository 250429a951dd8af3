/*
 * Forwards failures from the notice-switch update to the shared error reporter.
 */
package app.viewmodel

import app.error.ErrorHandler

internal object PkErrorHandler {
    /**
     * 切换通知是否订阅
     */
    fun logError(it: Throwable) {
        ErrorHandler.report(it)
    }
}
