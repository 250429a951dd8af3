/*
 * Fetches a user's daily income details and profile on demand as suspend calls, and keeps the
 * first successful result of each in memory for the life of the view model.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import viewmodel.BaseViewModel
import app.error.ErrorHandler
import app.net.ApiRequest
import app.http.TypeFactory
import com.evleto.live.model.DailyIncome
import com.evleto.live.model.UserProfile3
import live.http.HttpWrapper
import rxhttp.toAwait
import rxhttp.tryAwait
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LiveViewModel(app: Application) : BaseViewModel(app) {

    private var dayDetails: List<DailyIncome>? = null

    private var userInfo: UserProfile3? = null

    suspend fun getDayDetails(useridx: Long): List<DailyIncome>? {
        // The cache ignores the argument, so once it is filled, any useridx gets the same list.
        dayDetails?.let {
            return it
        }

        val details = ApiRequest.get("Rank/AnchorDataDescript")
            .add("useridx", useridx)
            .toAwait(
                TypeFactory.create<List<DailyIncome>>(
                    typeOf<List<DailyIncome>>().javaType
                )
            )

        val result = details.tryAwait {
            ErrorHandler.report(it)
        }

        // Only a non-null result is kept; a failure handled by tryAwait is reported and returns
        // null, leaving the cache empty so the next call tries again.
        if (result != null) {
            dayDetails = result
        }

        return result
    }

    suspend fun getUserInfo(userIdx: Long): UserProfile3 {
        userInfo?.let {
            return it
        }
        val profile =
            HttpWrapper.getUserInfo(userIdx)
        userInfo = profile
        return profile
    }

}
