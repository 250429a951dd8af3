/*
 * Loads an anchor's settlement summary and a family anchor ranking for a room. Both requests read
 * roomId from this view model, and type also steers them, so these fields must be set first. The
 * ranking also rewrites startDate and endDate from its arguments before sending them. Results
 * arrive on the main thread and are published through the LiveData fields, and errors go to
 * ErrorHandler.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.device.TimeUtils
import app.error.ErrorHandler
import com.evleto.live.model.AnchorSalaryInfo
import com.evleto.live.model.DailyIncome
import com.evleto.live.model.SettlementInfo
import com.evleto.live.model.DayIncome as WeeklySalary
import com.rxjava.rxlife.lifeOnMain
import viewmodel.BaseViewModel
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SalaryViewModel(
    app: Application
) : BaseViewModel(app) {
    var roomId: Long = 0
    var type = 1
    /**
     * Defaults to the first day of the current month, built as the current year and month followed
     * by 01.
     */
    var startDate = TimeUtils.formatNow("yyyy-MM-") + "01"
    var endDate: String? = TimeUtils.getTodayDate()
    var resetDate = false

    val dayListLiveData = MutableLiveData<List<WeeklySalary>>()
    val salaryLiveData = MutableLiveData<SettlementInfo>()
    val rankLiveData = MutableLiveData<List<AnchorSalaryInfo>>()
    private val familyListLiveData = MutableLiveData<List<DailyIncome>>()

    fun loadAnchorSalary() {
        RxHttp.postForm("/room/getAnchorSalary")
            .add("roomid", roomId)
            .add("type", type)
            .toObservable<SettlementInfo>(typeOf<SettlementInfo>().javaType)
            .lifeOnMain(this)
            .subscribe(
                io.reactivex.rxjava3.functions.Consumer { response ->
                    dayListLiveData.setValue(response.dayList)
                    // The day list is published before the full settlement, so its observers are
                    // notified first.
                    salaryLiveData.setValue(response)
                },
                io.reactivex.rxjava3.functions.Consumer { error ->
                    ErrorHandler.handle(error)
                }
            )
    }

    fun loadFamilyAnchorRank(startDate: String, endDate: String) {
        // With type 1 the end date is always today and the endDate argument is ignored; any other
        // type takes both dates from the arguments.
        if (type == 1) {
            this.startDate = TimeUtils.extractDatePart(startDate)
            this.endDate = TimeUtils.getTodayDate()
        } else {
            this.startDate = TimeUtils.extractDatePart(startDate)
            this.endDate = TimeUtils.extractDatePart(endDate)
        }
        // resetDate is a one-shot override: it switches itself off and replaces both dates with
        // the first of the current month through today, for this call only.
        if (resetDate) {
            resetDate = !resetDate
            this.startDate = TimeUtils.formatNow("yyyy-MM-") + "01"
            this.endDate = TimeUtils.getTodayDate()
        }
        // The ranking is always requested with type 0, whatever type holds.
        RxHttp.get("Rank/FamilyAnchorData")
            .add("roomid", roomId)
            .add("starDate", this.startDate)
            .add("endDate", this.endDate)
            .add("type", 0)
            .toObservable<List<AnchorSalaryInfo>>(typeOf<List<AnchorSalaryInfo>>().javaType)
            .lifeOnMain(this)
            .subscribe(
                io.reactivex.rxjava3.functions.Consumer { response ->
                    rankLiveData.setValue(response)
                },
                io.reactivex.rxjava3.functions.Consumer { error ->
                    ErrorHandler.handle(error)
                }
            )
    }
}
