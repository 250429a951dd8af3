package app.viewmodel

import app.util.ErrorHandler
import bc.d_2

/**
 * Error callback for the punish-config request in PkViewModel.onInit.
 */
internal object PunishConfigErrorHandler : d_2<Throwable> {
    /**
     * 获取配置信息
     */
    override fun a(t: Throwable) {
        logError(t)
    }
    
    private fun logError(it: Throwable) {
        ErrorHandler.report(it)
    }
}
