/*
 * Binds each RoomInfo into a row with the room picture, nickname, people count and a room type
 * label.
 */
package app.adapter

import app.databinding.PictureTextBinding9
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.RoomInfo

class RoomListAdapter2(data:List<RoomInfo>) : BaseAdapter<RoomInfo,PictureTextBinding9>(data,LayoutRes.item_room_list) {

    override fun onBind(binding: PictureTextBinding9, item: RoomInfo, position: Int) {
        binding.picture.setImage(item.roomPic)
        binding.textOne.text = item.nickname
        binding.textTwo.text = item.peopleNum.toString()
        // identType 1, 2 and 5 each pick their own string; any other value, e.g. 3, falls back to
        // ident_type_default.
        val roomTypeTextId = when(item.identType){
                                1-> StringRes.ident_type_1
                                2-> StringRes.ident_type_2
                                5-> StringRes.ident_type_5
                                else-> StringRes.ident_type_default
                        }
        binding.textThree.setText(roomTypeTextId)
    }
}
