/*
 * Shows a PK result panel above a paged ranking list. A fragment-scoped PkRankViewModel gets pkId
 * and userIdx from the arguments in onCreate. It supplies the list and loads another page when the
 * list scrolls to its end. An activity-scoped PkViewModel pushes the PK state that fills the
 * panel. The viewer's side, the one matching userIdx, always goes on the left, and tapping a
 * ranked user opens that user's center.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.adapter.WealthRankAdapter
import app.adapter.ItemClickListener
import app.databinding.PkProgressBinding
import app.dialog.BindingDialogFragment
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.dpToPxInt
import app.navigation.intArgument
import app.navigation.longArgument
import app.viewmodel.PkRankViewModel
import app.viewmodel.PkViewModel
import com.evleto.live.model.PkEffectInfo
import com.evleto.live.model.UserSummary
import app.res.LayoutRes
import app.res.ViewIds

class PkRecordFragment : BindingDialogFragment<PkProgressBinding>(), ItemClickListener<UserSummary> {


    private val pkViewModel: PkRankViewModel by viewModels()
    private val userViewModel: PkViewModel by activityViewModels()
    private val pkId: Int by intArgument("pkId")
    private val userIdx: Long by longArgument("userIdx")

    override fun onViewBound(binding: PkProgressBinding, savedInstanceState: Bundle?) {
        binding.recyclerView.applyBottomInsetPaddingOffset()
        binding.recyclerView.setOnLoadMoreListener {
            pkViewModel.loadNextPage()
        }
        // Any value that is not a PkEffectInfo hides the panel, so this observer also switches the
        // panel on and off.
        userViewModel.switchLiveData.observe(viewLifecycleOwner) {
            binding.rootLayout.visibility = if (it is PkEffectInfo) View.VISIBLE else View.GONE
            if (it is PkEffectInfo) {
                var fromIncome = 0L
                var toIncome = 0L
                // When the viewer is the receiving side, the to* fields go left and the from*
                // fields go right. From here on, fromIncome and toIncome mean left and right
                // income, not the model's from and to.
                if (it.fromIdx == userIdx) {
                    binding.pictureOne.setImage(it.fromPhoto)
                    binding.textOne.text = it.fromNick
                    binding.pictureTwo.setImage(it.toPhoto)
                    binding.textThree.text = it.toNick
                    fromIncome = it.fromIncome
                    toIncome = it.toIncome
                } else {
                    binding.pictureOne.setImage(it.toPhoto)
                    binding.textOne.text = it.toNick
                    binding.pictureTwo.setImage(it.fromPhoto)
                    binding.textThree.text = it.fromNick
                    fromIncome = it.toIncome
                    toIncome = it.fromIncome
                }

                // winIdx 0 means no winner is set, so both sides get the same image. Otherwise the
                // left image shows the winning image only when userIdx won.
                if (it.winIdx == 0L) {
                    binding.imageOne.setImageResource(ViewIds.viewIdW1)
                    binding.imageTwo.setImageResource(ViewIds.viewIdW1)
                } else if (it.winIdx.equals(userIdx)) {
                    binding.imageOne.setImageResource(ViewIds.viewIdLowerH2)
                    binding.imageTwo.setImageResource(ViewIds.viewIdZ1)
                } else {
                    binding.imageOne.setImageResource(ViewIds.viewIdZ1)
                    binding.imageTwo.setImageResource(ViewIds.viewIdLowerH2)
                }
                binding.textTwo.text = fromIncome.toString()
                binding.textFour.text = toIncome.toString()
                // Even split while neither side has any income yet
                val progress = if (fromIncome == 0L && toIncome == 0L) {
                    50f
                } else {
                    // Gives the left side's share as a percentage. For example, left 300 and right
                    // 100 give 300*100/400 = 75. The float math keeps the fraction, and the
                    // both-zero branch above avoids 0/0 producing NaN.
                    fromIncome * 100f / (fromIncome + toIncome)
                }
                binding.progressBar.setProgress(progress)
            }
        }
        // The adapter is built once from the first non-null list, which it!! requires. Later
        // emissions only call notifyDataSetChanged, so they show only changes made to the list
        // instance the adapter already holds.
        pkViewModel.listLiveData.observe(viewLifecycleOwner) {
            binding.emptyLayout.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Clears the loading flag so the next scroll to the end can request another page.
            binding.recyclerView.setLoading(false)
            val currentAdapter = binding.recyclerView.adapter
            if (currentAdapter == null) {
                val adapter = WealthRankAdapter(it!!)
                adapter.setItemClickListener(this)
                binding.recyclerView.adapter = adapter
            } else {
                currentAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.T3)
        setWindowLayout(420.dpToPxInt())
        // The arguments are passed to the view model here in onCreate, before onViewBound
        // registers the observers and the load-more listener.
        pkViewModel.pkId = pkId
        pkViewModel.userIdx = userIdx
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: UserSummary,
        position: Int
    ) {
        IntentNavigator.openUserCenterIfValid(this,item.userIdx)
    }
}
