package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evleto.live.model.VoiceRecorder
import ext.bindRequest
import viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit

class CountdownViewModel(app: Application) : BaseViewModel(app) {

    private var timerDisposable: zb.c_2? = null
    val remainingSeconds = MutableLiveData<Long>()

    var room: VoiceRecorder? = null

    private fun cancelTimer(){
        com.rxjava.rxlife.i_2.a(timerDisposable)
        // Posts 0 so observers see the counter cleared when the timer stops.
        remainingSeconds.postValue(0L)
    }

    fun reset(){
        cancelTimer()
        room = null
    }

    fun startTimer() {
        if(!com.rxjava.rxlife.i_2.b(timerDisposable))
            return
        timerDisposable = yb.h_2.x(0, 1, TimeUnit.SECONDS)
            .bindRequest(this)
            .subscribe {
                // setValue must run on the main thread, unlike the postValue in cancelTimer.
                remainingSeconds.value = it
            }
    }
}
