package app.viewmodel

import android.app.Application
import app.device.ToastUtils
import app.log.logError
import app.res.StringRes
import app.rx.bindLife
import app.rx.bindLifeOnMain
import bc.a_2
import bc.d_2
import com.evleto.live.model.MountDetail
import live.http.HttpWrapper
import viewmodel.ListViewModel

class ItemSelectVM(app: Application) : ListViewModel<MountDetail>(app) {
    fun selectItem(type:Int,id:Int,onSubscribe: d_2<in zb.c_2>, onFinally: a_2){
        HttpWrapper
            .useBagGoods(type,id)
            .observeOn(xb.c_2.e())
            .doOnSubscribe(onSubscribe)
            .doFinally(onFinally)
            .bindLifeOnMain(this)
            .subscribe(d_2 {
                this@ItemSelectVM.list.forEach {
                    // Only type 1 marks an item as in use. Any other type clears every flag. E.g.
                    // type 1 with id 5 leaves only item 5 marked.
                    it.isUse = (type == 1 && it.id == id)
                }
                ToastUtils.showResToast(StringRes.itemUseToast)
                // The same list instance is posted again so observers redraw the changed flags.
                listLiveData.postValue(list)
            },d_2{
                it.logError()
            })
    }

    override fun loadData(page: Int, pageSize: Int) {
        HttpWrapper
            .fetchBagInfo(1,page,MountDetail::class.java)
            .bindLife(this)
            .subscribe(d_2 {
                setPageCount(it.totalPage)
                onLoaded(page, it.list)
            }, d_2{
                onError(page, it)
            })
    }
}
