/*
 * Fetches a user's gift showroom, groups its items by level and publishes the items of one chosen
 * level together with the medal data. loadGiftGallery fills giftsByLevel and picks the starting
 * level. selectLevel, currentGifts and findUnlockedLevel then read that same map, so they find
 * nothing until a load has finished.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.error.ErrorHandler
import app.net.ApiRequest
import app.rx.request
import com.evleto.live.model.MedalLevels
import com.evleto.live.model.MedalList
import com.evleto.live.model.GiftProgress2 as UserMedalItem
import io.reactivex.rxjava3.functions.Consumer
import viewmodel.BaseViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class GiftGalleryVM(application: Application) : BaseViewModel(application) {
    val galleryLiveData = MutableLiveData<List<UserMedalItem>>()
    /**
     * Starts at 10. A load keeps the previous value when none of levels 12, 11 or 10 is fully
     * complete.
     */
    var level = 10
    /**
     * Checked highest first, so the first fully completed level found is the highest one.
     */
    private val levels = arrayListOf(12, 11, 10)

    private val giftsByLevel = linkedMapOf<Int, MutableList<UserMedalItem>>()

    fun loadGiftGallery(userIdx: Long) {
        val request = ApiRequest.instance.post("/Living/GetUserGiftShowroomV2")
            .addParam("useridx", userIdx)
            .toObservable<MedalList>(typeOf<MedalList>().javaType)

        request(request, this)
            .subscribe(Consumer<MedalList> { giftGallery ->
                giftsByLevel.clear()
                giftGallery.list.forEach { item ->
                    giftsByLevel.getOrPut(item.level) { ArrayList() }.add(item)
                }

                // jump to the level after the highest fully completed one
                for (lv in levels) {
                    if (giftsByLevel[lv]?.all { it.isComplete } == true) {
                        // For example, if every level-11 item is complete, level becomes 12. If
                        // level 12 is complete, 13 is capped back to 12.
                        level = (lv + 1).coerceAtMost(12)
                        break
                    }
                }

                // Posts null when the chosen level has no items, because this lookup has no
                // fallback, unlike currentGifts.
                galleryLiveData.postValue(giftsByLevel[level])
                medalLiveData.postValue(giftGallery.medal)

            }, Consumer<Throwable> { ErrorHandler.log(it) })
    }

    fun selectLevel(newLevel: Int) {
        level = newLevel
        // levels from 11 up are only shown once the level below is fully completed
        if (level >= 11) {
            val lastGiftLevel = giftsByLevel[level - 1]

            if (lastGiftLevel == null || !lastGiftLevel.all { it.isComplete }) {
                // Uses value rather than postValue, so selectLevel has to be called on the main
                // thread.
                galleryLiveData.value = emptyList()
                return
            }
        }

        galleryLiveData.value = currentGifts()
    }

    fun currentGifts() = giftsByLevel[level] ?: emptyList()

    val medalLiveData = MutableLiveData<MedalLevels>()

    fun findUnlockedLevel(): Int {
        for (lv in levels) {
            if (giftsByLevel[lv]?.all { it.isComplete } == true) {
                return lv
            }
        }
        // Returns 0 when none of levels 12, 11 or 10 is fully complete, including before any load.
        return 0
    }
}
