/*
 * Sends room actions over the socket, each tagged with this view model's roomId.
 */
package app.viewmodel

import android.app.Application
import app.socket.SocketManager
import viewmodel.BaseViewModel

class LiveRoomVM(application: Application): BaseViewModel(application) {
   /**
    * Must be assigned before any send; otherwise every message carries 0.
    */
   var roomId = 0L
    fun setVolume(talkId:Int){
        SocketManager.sendRank(roomId,talkId)
    }
    fun setBitrate(talkId:Int){
        SocketManager.sendManage(roomId,talkId)
    }
    fun setQuality(talkId:Int){
        SocketManager.sendAdmin(roomId,talkId)
    }
    /**
     * The boolean is passed straight through as the follow state.
     */
    fun setMuted(talkId:Boolean){
        SocketManager.sendFollowState(roomId,talkId)
    }
    fun startStream(){
        SocketManager.sendUnmute(roomId)
    }
    fun stopStream(){
        SocketManager.sendLed(roomId)
    }
    /**
     * All three strings are forwarded unchanged, along with roomId.
     */
    fun sendMessage(content:String,lightContent:String,type:String){
        SocketManager.sendLightPost(roomId,content,lightContent,type)
    }
    fun closeRoom(){
        SocketManager.sendCancelMute(roomId)
    }
}
