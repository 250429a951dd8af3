/*
 * Lists the users who liked one moment, taking the moment id from the host activity's intent and
 * handing it to a fragment-scoped MomentViewModel in onCreate, before the view observes
 * dynamicLiveData. Tapping a row opens that user's center through IntentNavigator.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.HeadNicknameAdapter
import app.databinding.RecyclerBinding4
import app.adapter.ItemClickListener
import app.navigation.IntentNavigator
import app.ui.base.BaseToolbarFragment
import app.viewmodel.MomentViewModel
import com.evleto.live.model.Moment.MomentLikeUser
import app.res.LayoutRes
import app.res.StringIds

class LikeUsersFragment : BaseToolbarFragment<RecyclerBinding4>(), ItemClickListener<MomentLikeUser> {
    /**
     * Read once on first access; an intent without dynamicId yields 0.
     */
    private val dynamicId: Int  by lazy {
        IntentNavigator.getIntExtraSafe(requireActivity().intent, "dynamicId", 0)
    }

    /**
     * ownerProducer makes the view model belong to this fragment rather than the activity.
     */
    private val likeViewModel: MomentViewModel by viewModels<MomentViewModel>(
        ownerProducer = { this }
    )

    override fun onBindingCreated(binding: RecyclerBinding4, savedInstanceState: Bundle?) {

        likeViewModel.dynamicLiveData.observe( viewLifecycleOwner , {
              val adapter = binding.recyclerView.adapter
              // Only the first emission builds the adapter from its likeUsers list; later
              // emissions just tell the existing adapter to redraw.
              if (adapter == null) {
                  binding.recyclerView.adapter = HeadNicknameAdapter(it.likeUsers).apply{
                          setItemClickListener( this@LikeUsersFragment )
                      }
              } else {
                  adapter.notifyDataSetChanged()
              }

        } )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle2( getString( StringIds.B4))
        layoutId = LayoutRes.C2

        likeViewModel.dynamicId = dynamicId
    }

    override fun onItemBound(vg: ViewGroup, itemView: View, item: MomentLikeUser, position: Int) {
        IntentNavigator.openUserCenterIfValid(this,   item.userIdx )
    }

}
