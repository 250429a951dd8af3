@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.x_2
import app.device.TimeUtils
import app.error.ErrorHandler
import com.evleto.live.model.AnchorSalaryInfo
import com.evleto.live.model.DailyIncome
import com.evleto.live.model.SettlementInfo
import com.evleto.live.model.WeeklySalary
import mb.i
import viewmodel.BaseViewModel
import vf.r_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SalaryViewModel(
    app: Application
) : BaseViewModel(app) {
    var roomId: Long = 0
    var type = 1
    /**
     * The "yyyy-MM-" prefix plus "01" gives the first day of the current month.
     */
    var startDate = TimeUtils.formatNow("yyyy-MM-") + "01"
    var endDate: String? = TimeUtils.getTodayDate()
    var resetDate = false

    val dayListLiveData = x_2<List<WeeklySalary>>()
    val salaryLiveData = x_2<SettlementInfo>()
    val rankLiveData = x_2<List<AnchorSalaryInfo>>()
    private val familyListLiveData = x_2<List<DailyIncome>>()

    fun loadAnchorSalary() {
        r_2.d("/room/getAnchorSalary")
            .M("roomid", roomId)
            .M("type", type)
            .m<SettlementInfo>(typeOf<SettlementInfo>().javaType)
            .i(this)
            .c(
                bc.d_2 { response ->
                    dayListLiveData.m(response.dayList)
                    // dayListLiveData is set before salaryLiveData, so its observers run first.
                    salaryLiveData.m(response)
                },
                bc.d_2 { error ->
                    ErrorHandler.handle(error)
                }
            )
    }

    fun loadFamilyAnchorRank(startDate: String, endDate: String) {
        // For type 1 the passed endDate is ignored and the range always ends today. Other types
        // use both arguments.
        if (type == 1) {
            this.startDate = TimeUtils.conversionTime(startDate)
            this.endDate = TimeUtils.getTodayDate()
        } else {
            this.startDate = TimeUtils.conversionTime(startDate)
            this.endDate = TimeUtils.conversionTime(endDate)
        }
        // resetDate works once: it is cleared here, and its month-start-to-today range replaces
        // whatever was computed above.
        if (resetDate) {
            resetDate = !resetDate
            this.startDate = TimeUtils.formatNow("yyyy-MM-") + "01"
            this.endDate = TimeUtils.getTodayDate()
        }
        r_2.b("Rank/FamilyAnchorData")
            .N("roomid", roomId)
            .N("starDate", startDate)
            .N("endDate", endDate)
            .N("type", 0)
            .m<List<AnchorSalaryInfo>>(typeOf<List<AnchorSalaryInfo>>().javaType)
            .i(this)
            .c(
                bc.d_2 { response ->
                    rankLiveData.m(response)
                },
                bc.d_2 { error ->
                    ErrorHandler.handle(error)
                }
            )
    }
}
