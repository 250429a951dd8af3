/*
 * Error consumer for the punishment-config subscription in PkViewModel. Each Throwable passed to
 * accept goes straight to the shared error reporter.
 */
package app.viewmodel

import app.error.ErrorHandler
import io.reactivex.rxjava3.functions.Consumer

internal object PunishConfigErrorHandler : Consumer<Throwable> {
    /**
     * 获取配置信息
     */
    override fun accept(t: Throwable) {
        logError(t)
    }
    
    private fun logError(it: Throwable) {
        ErrorHandler.report(it)
    }
}
