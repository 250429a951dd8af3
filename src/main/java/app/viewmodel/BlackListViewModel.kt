/*
 * Shows the current room's blacklist and removes users from it. loadData fetches the whole list
 * for the room in the session. removeBlackUser posts a deletion, and on success updates the shown
 * list and the local blacklist, then shows a toast.
 */
package app.viewmodel

import android.app.Application
import app.config.BlacklistManager
import app.device.showToast
import app.error.ErrorHandler
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.UserSession2
import com.evleto.live.model.VideoRecord
import app.net.ApiRequest
import app.rx.bind
import viewmodel.ListViewModel

/**
 * 黑名单
 */
class BlackListViewModel(app: Application): ListViewModel<VideoRecord>(app) {
    /**
     * 移除黑名单用户
     */
    fun removeBlackUser(black: VideoRecord) {
        ApiRequest.post("/Living/DelBlackUsers")
            .addParam("roomid", UserSession2.get().roomId)
            .addParam("useridx", black.useridx)
            .parse<String>()
            .bind(this)
            .subscribe({
                // This runs only after the server accepts the deletion, so the list and the local
                // blacklist stay in step with the server.
                removeFromList(black)
                 // 删除黑名单列表成功之后调用移除本地黑名单列表
                BlacklistManager.removeBlackUserLocally(black.useridx)
                // 提示用户移除成功
                Utils.getApp().getString(StringRes.removeSuccess).showToast()
            },{
                ErrorHandler.handleError(it, Utils.getApp().getString(StringRes.loadFailed))
            })
    }

    override fun loadData(page: Int, pageSize: Int) {
        // page and pageSize are not sent, so every call fetches the full list; page is only passed
        // through to onLoaded and onError.
        ApiRequest.get("/Living/GetBlackUser")
            .addParam("roomid", UserSession2.get().roomId)
            .parse<List<VideoRecord>>()
            .bind(this)
            .subscribe({
                onLoaded(page, it)
            },{
                onError(page, it)
            })
    }

    /**
     * 从列表中移除黑名单用户
     */
    private fun removeFromList(black: VideoRecord) {
        list.remove(black)
        listLiveData.value = list
    }
}
