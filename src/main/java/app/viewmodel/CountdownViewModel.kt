/*
 * Runs a one-second ticker whose count is published through remainingSeconds; reset stops it and
 * clears the held room.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evleto.live.model.LaunchPk as VoiceRecorder
import app.rx.bindRequest
import viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit

class CountdownViewModel(app: Application) : BaseViewModel(app) {

    private var timerDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    val remainingSeconds = MutableLiveData<Long>()

    var room: VoiceRecorder? = null

    private fun cancelTimer(){
        com.rxjava.rxlife.RxLife.dispose(timerDisposable)
        remainingSeconds.postValue(0L)
    }

    fun reset(){
        cancelTimer()
        room = null
    }

    fun startTimer() {
        // Only one interval runs at a time: a call while the current subscription is live returns
        // without subscribing again.
        if(!com.rxjava.rxlife.RxLife.isDisposed(timerDisposable))
            return
        timerDisposable = io.reactivex.rxjava3.core.Observable.interval(0, 1, TimeUnit.SECONDS)
            .bindRequest(this)
            .subscribe {
                // interval emits 0, 1, 2 and so on with no initial delay, so this value counts up
                // from 0.
                remainingSeconds.value = it
            }
    }
}
