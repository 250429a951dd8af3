/*
 * Tracks a three-state status (0, 1, 2) in LiveData and remembers the start and end times passed
 * to start.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.socket.SocketManager
import viewmodel.BaseViewModel

class LiveStatusViewModel(app: Application) : BaseViewModel(app) {

    // 0 idle, 1 running, 2 finished
    val status = MutableLiveData(0)

    fun reset() {
        status.value = 0
    }

    private var startTime = 0L
    private var endTime = 0L

    companion object {

    }

    fun isIdle() = status.value == 0
    fun isRunning() = status.value == 1
    fun isInPk() = status.value == 2
    fun setIdle() {
        status.value = 0
    }

    fun start(startTime: Long, endTime: Long) {
        status.value = 1
        this.startTime = startTime
        this.endTime = endTime
    }

    fun stopTimer() {
        // Sends the socket message with the stored times only while status is 1; it changes no
        // state, so finish or setIdle must still be called.
        if(status.value == 1)
            SocketManager.sendMessage(2,startTime,endTime)
    }

    fun finish() {
        status.value = 2
    }
}
