/*
 * Tracks named gift ids: the constructor reads ints until the reader's position reaches its size,
 * and updateNaming adds or removes a single id.
 */
package com.evleto.live.model

import app.socket.PacketReader

class GiftNamingSet(buffer:PacketReader?=null) {
    var giftIds = HashSet<Int>()
init {
    buffer?.apply {
        // A null buffer leaves the set empty; repeated ids collapse into one entry.
        while (position() < size()){
            val i=readInt()
            giftIds.add(i)
        }
    }
}
    fun clear(){
        giftIds.clear()
    }

    fun isNaming(giftId:Int):Boolean{
        return giftIds.contains(giftId)
    }
    fun updateNaming(updateNaming: GiftNamingInfo){
        if (updateNaming.isNaming){
            giftIds.add(updateNaming.giftId)
        }else{
            giftIds.remove(updateNaming.giftId)
        }
    }
}
