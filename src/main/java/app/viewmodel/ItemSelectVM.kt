/*
 * Lists the user's bag items page by page and marks which one is in use. loadData feeds pages to
 * ListViewModel through setPageCount and onLoaded, and selectItem sends a use request and then
 * rewrites the in-use flags on the loaded list.
 */
package app.viewmodel

import android.app.Application
import app.device.ToastUtils
import app.error.logError
import app.res.StringRes
import app.rx.bindLife
import app.rx.bindLifeOnMain
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.model.MountDetail
import live.http.HttpWrapper
import viewmodel.ListViewModel

class ItemSelectVM(app: Application) : ListViewModel<MountDetail>(app) {
    /**
     * onSubscribe runs when the request starts and onFinally runs on success or error, for example
     * to show and hide a loading state.
     */
    fun selectItem(type:Int,id:Int,onSubscribe: Consumer<in io.reactivex.rxjava3.disposables.Disposable>, onFinally: Action){
        HttpWrapper
            .useBagGoods(type,id)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe(onSubscribe)
            .doFinally(onFinally)
            .bindLifeOnMain(this)
            .subscribe(Consumer {
                this@ItemSelectVM.list.forEach {
                    // Type 1 marks only the item with the matching id; any other type clears every
                    // flag. Example: type 1, id 5 leaves only item 5 in use, while type 0 leaves
                    // none.
                    it.isUse = (type == 1 && it.id == id)
                }
                ToastUtils.showResToast(StringRes.itemUseToast)
                // The same list instance is posted again so observers redraw the new flags.
                listLiveData.postValue(list)
            },Consumer{
                it.logError()
            })
    }

    override fun loadData(page: Int, pageSize: Int) {
        HttpWrapper
            .fetchBagInfo(1,page,MountDetail::class.java)
            .bindLife(this)
            .subscribe(Consumer {
                setPageCount(it.totalPage)
                onLoaded(page, it.list)
            }, Consumer{
                onError(page, it)
            })
    }
}
