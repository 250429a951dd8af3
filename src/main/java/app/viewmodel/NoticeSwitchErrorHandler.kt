/*
 * Forwards failures from the notice-switch fetch to the shared error reporter.
 */
package app.viewmodel

import app.error.ErrorHandler

internal object NoticeSwitchErrorHandler {
    /**
     * 获取PK通知
     */
    fun logError(it: Throwable) {
        ErrorHandler.report(it)
    }
}
