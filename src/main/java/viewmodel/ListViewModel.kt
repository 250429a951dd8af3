/*
 * Keeps a paged list in a LiveData and merges each loaded page into it. Construction posts an
 * initial loadData for page 1. refresh restarts at page 1, and loadNextPage requests the current
 * page. Subclasses report results through handlePage/onLoaded or handleError/onError, which update
 * the list and post it again. The page counter advances only in onLoaded, so after a failed load
 * the next request asks for the same page.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import live.http.HttpException

abstract class ListViewModel<T>(application: Application) : BaseViewModel(application)
{

    /**
     * Next page to request; it starts at 1 and grows by one on each onLoaded call.
     */
    private var page = 1

    protected var pageCount = Int.MAX_VALUE

    protected var totalCount = Int.MAX_VALUE

    val listLiveData = MutableLiveData<MutableList<T>>()

    val list2: MutableList<T>
        get()
        {
            // Until a value is posted, each call returns a new empty list, so callers that change
            // it must post it, as onLoaded and onError do.
            return listLiveData.getValue() ?: mutableListOf<T>()
        }

    val list: MutableList<T>
        get() = list2

    val listValue: MutableList<T>
        get() = list2

    val itemsLiveData: MutableLiveData<MutableList<T>>
        get() = listLiveData

    init
    {
        postOnMain {
            this.page = 1
            loadData(this.page, 0)
        }
    }

    protected fun items(): MutableList<T>
    {
        return list2
    }

    @JvmName("updatePageCount")
    protected fun setPageCount(count: Int)
    {
        pageCount = count
    }

    protected var count: Int
        get() = pageCount
        set(value)
        {
            pageCount = value
        }

    @JvmName("updateTotalCount")
    protected fun setTotalCount(count: Int)
    {
        totalCount = count
    }

    protected fun handleTotalPage(count: Int)
    {
        setPageCount(count)
    }

    protected fun handlePage(currentPage: Int, items: List<T>?)
    {
        onLoaded(currentPage, items)
    }

    protected fun handleError(currentPage: Int, throwable: Throwable)
    {
        onError(currentPage, throwable)
    }

    protected fun postList()
    {
        // Posts the same list instance again so observers learn of changes made in place.
        listLiveData.setValue(list2)
    }


    fun refresh()
    {
        this.page = 1
        loadData(this.page, 1)
    }

    /** actionType: 0 = initial load, 1 = refresh, 2 = next page. */
    abstract fun loadData(page: Int, actionType: Int)

    fun loadNextPage(): Boolean
    {
        loadData(this.page, 2)
        return true
    }

    protected fun onError(currentPage: Int, throwable: Throwable)
    {
        val e = HttpException(throwable)
        val list = this.list2
        when
        {

            // The list is emptied only for page 1 with code 106; other errors keep the shown items
            // but still post them again.
            currentPage == 1 && e.code == 106 ->
                list.clear()
        }
        listLiveData.setValue(list)
        e.showMessage(Utils.getApp().getString(StringRes.defaultError))

    }


    protected open fun onLoaded(currentPage: Int, items: List<T>?)
    {
        val list = this.list2

        if (currentPage == 1)
        {
            // Page 1 replaces the list instead of appending to it.
            list.clear()

        }
        when
        {
            else ->
            {
                // The snapshot is taken before adding, so only items already shown are skipped by
                // equality. For example, [a,b] merged with [b,c,c] becomes [a,b,c,c].
                val existing = list.toSet()
                items?.forEach { item ->
                    if (!existing.contains(item))
                    {
                        list.add(item)
                    }
                }
            }
        }

        // Advances even when items is null or empty.
        this.page++

        listLiveData.setValue(list)
    }


    companion object
}
