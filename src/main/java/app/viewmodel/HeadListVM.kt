/*
 * Pages through the user's bag items of one fixed kind and applies a head selection on the server.
 * On success it mirrors the result in the loaded items and in the session's headId.
 * applyHeadSelection works on the items already loaded through loadData and republishes them
 * through listLiveData, so its local update covers only pages fetched so far.
 */
package app.viewmodel

import android.app.Application
import app.device.ToastUtils
import app.error.ErrorHandler
import com.evleto.live.model.PageResult
import app.res.StringRes
import app.rx.request
import app.rx.requestOn
import com.evleto.live.model.BagItem
import com.evleto.live.model.UserSession2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import live.http.HttpWrapper
import viewmodel.ListViewModel

class HeadListVM(app: Application) :
    ListViewModel<BagItem>(app) {

    override fun loadData(page: Int, pageSize: Int) {
        val request =
            HttpWrapper.instance.fetchBagInfo(4, page, BagItem::class.java)

        request(request, this).subscribe(Consumer<PageResult<BagItem>> {
            pageCount = it.totalPage
            onLoaded(currentPage = page, items = it.list)
        }, Consumer<Throwable> {
            onError(currentPage = page, it)
        })
    }

    fun applyHeadSelection(useType: Int, itemId: Int, onSubscribe: Consumer<in Disposable>, onFinally: Action) {
        val request = HttpWrapper.instance.useBagGoods(useType, itemId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(onSubscribe)
            .doFinally(onFinally)
        requestOn(request, this).subscribe(Consumer<String> { r ->
            val items = items()
            // type 1 marks only the chosen item as in use, any other type clears all
            for (item in items) {
                if (useType == 1) {
                    (item.id == itemId).let {
                        item.isUse = it

                        if (it) {
                            // The session head id takes the item's configId, not the id that was
                            // sent to the server.
                            UserSession2.get().headId = item.configId
                        }
                    }
                } else
                    item.isUse = false
            }


            // Only type 2 resets the session head to 0. Other types besides 1 clear the items'
            // flags but leave the session's headId unchanged.
            if (useType == 2) {
                UserSession2.get().headId = 0
            }

            ToastUtils.showResToast(StringRes.operationSuccess)
            listLiveData.value = items
        }, object : Consumer<Throwable> {
            override fun accept(error: Throwable) {
                ErrorHandler.log(error)
            }
        })
    }

}
