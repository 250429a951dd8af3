/*
 * Pages through bag items of kind 2 and tracks which one is in use. loadData stores the page count
 * and hands each page to onLoaded. selectItem asks the server to use an item, then updates the
 * isUse flags of the loaded list and republishes it.
 */
package app.viewmodel

import android.app.Application
import app.device.showToast
import app.error.ErrorHandler
import app.res.StringRes
import com.evleto.live.model.MountItem2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import live.http.HttpWrapper
import app.rx.bind
import app.rx.bindLife
import viewmodel.ListViewModel

/**
 * 可选择的列表viewmodel
 */
class SelectableListViewModel(app: Application) : ListViewModel<MountItem2>(app) {
    override fun loadData(page: Int, pageSize: Int) {
        HttpWrapper
                .fetchBagInfo(2, page, MountItem2::class.java)
                .bind(this)
                .subscribe({
                    count = it.totalPage
                    onLoaded(page, it.list)
                },{
                    onError(page, it)
                })
    }

    /**
     * onSubscribe runs when the request starts and onFinally when it ends, on success or on
     * failure, so the caller can show and hide progress.
     */
    fun selectItem(type: Int, itemId: Int, onSubscribe: Consumer<in Disposable>, onFinally: Action) {
        HttpWrapper
                .useBagGoods(type, itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .doFinally(onFinally)
                .bindLife(this)
                .subscribe({
                    val mountItems = list
                    mountItems.forEach {
                        when (type) {
                            // With type 1, only the item whose id equals itemId is in use, so
                            // itemId 5 leaves just item 5 true; any other type clears every item.
                            1 -> it.isUse = it.id == itemId
                            else -> it.isUse = false
                        }
                    }
                    // 提示选择坐骑成功
                    showToast(StringRes.saveSuccess)
                    listLiveData.postValue(mountItems)
                }, {
                    ErrorHandler.report(it)
                })
    }
}
