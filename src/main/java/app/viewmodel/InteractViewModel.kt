/*
 * Fetches interaction items twenty at a time and appends each page to an observable list, tracking
 * lastId between calls so each fetch continues after the previous one.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import viewmodel.ObservableList
import app.error.ErrorHandler
import app.net.ApiRequest
import com.evleto.live.model.MomentItem
import com.rxjava.rxlife.lifeOnMain
import com.evleto.live.model.PageResult
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class InteractViewModel(app: Application) : ObservableList<MomentItem>(app) {

    private var lastId = 0

    override fun onInit() {
        ApiRequest.post("https://proxy.app.example/GetIMInteract")
            .add("lastId", lastId)
            .add("size", 20)
            .toObservable<PageResult<MomentItem>>(typeOf<PageResult<MomentItem>>().javaType)
            .lifeOnMain(this)
            .subscribe(
                {
                    val list = it.list
                    // lastId moves to the last received id so the next call fetches the following
                    // page. An empty page keeps it.
                    lastId = list!!.lastOrNull()?.id ?: lastId
                    addAll(list)
                },
                {
                    // Failures are only reported; lastId and the list stay as they were.
                    ErrorHandler.report(it)
                }
            )
    }

    fun reloadAndReturn(): Boolean {
        // Because lastId has moved, this fetches and appends the next page rather than reloading;
        // it returns true at once.
        onInit()
        return true
    }

}
