/*
 * User profile read from JSON, where the keys useridx and myname map to userId and nickname.
 * living returns true only when liveType equals 1.
 */
package com.evleto.live.model

import com.google.gson.annotations.SerializedName

class UserInfo (
    @SerializedName("useridx")
    var userId:Long = 0,
    @SerializedName("myname")
    val nickname:String,
    var smallpic:String,
    val type:Int,
    val birthday:String,
    val allnum:Int, //粉丝数量
    val liveType:Int, // 直播状态，1，正在直播
    val gender:Int
                        ){

    fun living(): Boolean {
        return liveType == 1
    }

}
