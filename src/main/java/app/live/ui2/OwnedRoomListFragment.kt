/*
 * Loads the rooms owned by the current user and lists them, and opens a room when it is tapped.
 * onContentCreated sends one request and turns any error into an empty list. The subscription is
 * bound to this fragment's lifecycle. The fragment is also the adapter's click listener and builds
 * an AnchorProfile from the tapped room.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.adapter.RoomListAdapter
import app.databinding.BooleanRecyclerBinding
import app.net.ApiRequest
import app.adapter.ItemClickListener
import app.navigation.IntentNavigator
import app.res.LayoutRes
import app.res.StringRes
import app.rx.bindLifecycle
import app.ui.base.BaseToolbarFragment
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.ManageRoom
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 自己的房间列表
 */
class OwnedRoomListFragment : BaseToolbarFragment<BooleanRecyclerBinding>(),
    ItemClickListener<ManageRoom> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(StringRes.my_rooms)
        setContentLayout(LayoutRes.fragment_owned_room_list)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onContentCreated(binding: BooleanRecyclerBinding, savedInstanceState: Bundle?) {
        // typeOf(...).javaType keeps the generic List<ManageRoom> type for parsing, which is why
        // the opt-in above is needed.
        val request = ApiRequest.factory.newRequest("/Room/GetMultiRoomListOwner")
            .parseAs<List<ManageRoom>>(typeOf<List<ManageRoom>>().javaType)
            .onErrorReturnItem(ArrayList())
        request.bindLifecycle(this)
            .subscribe { rooms ->
                binding.setFlag(!rooms.isEmpty())
                val adapter = RoomListAdapter(rooms)
                adapter.setItemClickListener(this)
                binding.recyclerView.setAdapter(adapter)
            }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: ManageRoom, position: Int) {
        val anchorProfile = AnchorProfile()
        anchorProfile.roomId = item.roomid
        anchorProfile.serverId = item.serverid
        // Every owned room is entered with room type 3.
        anchorProfile.roomType = 3

        IntentNavigator.enterRoomFromFragment(this, anchorProfile)
    }
}
