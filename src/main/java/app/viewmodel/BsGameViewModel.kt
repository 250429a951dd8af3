/*
 * Loads the game list in a coroutine on viewModelScope; nothing is loaded when getBsGameList
 * yields no request or the request fails, and a failure is reported.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.config.getBsGameList
import app.error.ErrorHandler
import app.net.SafeRequest
import com.evleto.live.model.GameEntry as GameEntry2
import kotlinx.coroutines.launch
import viewmodel.ListViewModel

class BsGameViewModel(app: Application) : ListViewModel<GameEntry2>(app) {
    override fun loadData(page: Int, pageSize: Int) {
        viewModelScope.launch {
            val request = getBsGameList() ?: return@launch
            val response = SafeRequest.execute(request) { ErrorHandler.report(it) }
            // Always passes page 1, whatever page was asked for.
            response?.let { onLoaded(1, it) }
        }
    }
}
