/*
 * Shows a paged ranking list of room members together with a header card for a single guard entry,
 * all fed by GuardRankListVM. onCreate copies the userId argument into viewModel.roomId, so the
 * view model has that id before any observer runs. onBindingCreated then observes three LiveData
 * streams: the member list fills the RecyclerView, the guard info drives the header's visibility
 * and texts, and the total count is passed up to a parent UserProfileFragment2. The header
 * button's click either opens a web page dialog or sends a socket message and closes the parent
 * dialog, depending on the same useDay value.
 */
package app.live.ui2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.RankAdapter3
import app.databinding.ProfileBinding3
import app.device.TokenProvider
import app.dialog.BaseDialogFragment
import app.live.ui.UserProfileFragment2
import app.live.ui.WebGameFragment
import app.navigation.IntentNavigator
import app.navigation.longArgument
import app.net.ApiRequest
import app.adapter.ItemClickListener
import app.res.LayoutRes
import app.res.StringRes
import app.res.ViewIds
import app.socket.sendMessage
import app.ui.base.BaseToolbarFragment
import app.viewmodel.GuardRankListVM
import com.evleto.live.component.activity.RoomActivity
import com.evleto.live.model.RoomMemberInfo
import kotlin.math.abs

class GuardListFragment : BaseToolbarFragment<ProfileBinding3>(), ItemClickListener<RoomMemberInfo> {
    private val viewModel by viewModels<GuardRankListVM>()

    private val userId by longArgument("userId")

    override fun onClick(v: View) {
        // Nothing happens until guard info has arrived, because a null LiveData value skips the
        // whole block.
        if (v.id == ViewIds.ad) {
            viewModel.guardInfoLiveData.value?.let {
                // With no days used, a web page opens as a dialog in this fragment's child
                // fragment manager, with the session token and a fixed 0.949 aspect ratio added to
                // its URL.
                if (it.useDay <= 0) {
                    WebGameFragment.FACTORY.createWithParams(
                        ApiRequest.get("/H5/Father/CoinGuard").toUrlBuilder()
                            .addParam("aspectRatio", 0.949f)
                            .addParam("token", TokenProvider.getToken())
                            .toUrl(),
                    ).showDialogInternal(childFragmentManager)
                } else {
                    // Outside RoomActivity this branch does nothing. roomId here is the userId
                    // argument copied in onCreate.
                    if (activity is RoomActivity) {
                        sendMessage(20008, viewModel.roomId)
                        // The safe cast yields null when the parent is not a UserProfileFragment2,
                        // so no dialog is dismissed in that case.
                        val parentDialog: BaseDialogFragment? = (parentFragment as? UserProfileFragment2)
                        parentDialog?.onDismissDialog()
                    }
                }
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: RoomMemberInfo, position: Int) {
        IntentNavigator.openUserCenterIfValid(this, item.userIdx)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null when the extra is missing, and Kotlin's nullable string plus
        // then puts the text "null" before the suffix.
        setTitle2(requireActivity().intent.getStringExtra("nickname") + getString(StringRes.p8))
        setLayoutId(LayoutRes.b2)
        // This must run in onCreate, before the observers in onBindingCreated, so that the first
        // load and every refresh use this id.
        viewModel.roomId = userId
    }

    override fun onBindingCreated(binding: ProfileBinding3, savedInstanceState: Bundle?) {
        // When embedded in a parent fragment, the parent supplies the chrome, so the toolbar is
        // hidden.
        if (parentFragment != null) hideAppBar()
        binding.clickListener = this

        viewModel.listLiveData.observe(
            viewLifecycleOwner,
            { list ->
                binding.setSelected(!list.isNullOrEmpty())
                // Each list emission ends both the load-more spinner and the pull-to-refresh
                // spinner, whether or not the list grew.
                binding.postList.isLoading = false
                binding.refreshLayout.isRefreshing = false
                val adapter = binding.postList.adapter
                // The adapter is built once around the first emitted list. Later emissions only
                // notify it, so new rows appear only if the view model keeps changing that same
                // list instance.
                if (adapter == null) {
                    binding.postList.adapter = RankAdapter3(list).apply {
                        itemClickListener = this@GuardListFragment
                    }
                } else {
                    adapter.notifyDataSetChanged()
                }
            })

        // 设置刷新和加载更多
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.postList.setOnLoadMoreListener { viewModel.loadNextPage() }

        viewModel.guardInfoLiveData.observe(
            viewLifecycleOwner,
            {
                // A position of 0 hides the whole header, and none of the fields below are filled.
                if (it.pos == 0) {
                    binding.profileLayout.visibility = View.GONE
                } else {
                    // The bottom divider is only ever made visible here and is never hidden again
                    // by this observer.
                    if (it.useDay <= 0) {
                        binding.bottomDivider.visibility = View.VISIBLE
                        binding.ageText.visibility = View.VISIBLE
                        binding.followButton.visibility = View.VISIBLE
                        binding.followButton.setText(StringRes.X0)
                        binding.ageText.setText(StringRes.x3)
                    } else {
                        // Both conditions must hold. For example, intimacyDiff -30 with useDay 3
                        // shows the expiry date and 30. A useDay of 7 or a diff of 0 or more hides
                        // the text and the button.
                        if (it.intimacyDiff < 0 && it.useDay < 7) {
                            binding.ageText.visibility = View.VISIBLE
                            binding.followButton.visibility = View.VISIBLE
                            binding.followButton.setText(StringRes.o3)
                            binding.ageText.setText(getString(StringRes.y3, it.expireDate, abs(it.intimacyDiff)))
                        } else {
                            binding.ageText.visibility = View.GONE
                            binding.followButton.visibility = View.GONE
                        }
                    }
                    binding.profileLayout.visibility = View.VISIBLE
                    // The binding's view names do not match the data. cityText shows the position,
                    // signText the nickname, sexText the intimacy and nameText the guard days.
                    binding.cityText.text = it.pos.toString()
                    binding.avatarPicture.loadPicture(it.smallPic, 44)
                    binding.signText.text = it.nickname

                    // 亲密度
                    binding.sexText.text = it.intimacy.toString()

                    // 守护
                    binding.nameText.text = getString(StringRes.u3, it.guardDay)

                    // 年龄
                    binding.ageSexLayout.setBirthdayAndGender(it.birthday, it.gender)
                }
            })

        // The count only goes somewhere when the parent is a UserProfileFragment2. Otherwise it is
        // dropped.
        viewModel.totalCountLiveData.observe(
            viewLifecycleOwner,
            {
                (parentFragment as? UserProfileFragment2)?.updateCountText(it)
            })
    }
}
