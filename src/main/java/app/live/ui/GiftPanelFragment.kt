/*
 * Shows a dialog listing one user's gifts for a chosen tier (10, 11 or 12) in a four-column grid
 * split into complete and incomplete sections, along with that user's highest medal tier. onCreate
 * asks the gallery view model to load data for the userId argument. Its medal and gallery LiveData
 * then drive bindTierProgress and submitGifts, which rebuild the shared items list that both the
 * adapter and the span lookup read. GiftItem events trigger another load and GiftSelection events
 * dismiss the dialog, while tapping a tier icon selects that level and tapping a gift opens
 * GiftSendFragment.
 */
package app.live.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ItemClickListener
import app.adapter.RewardProgressAdapter
import app.dialog.BindingDialogFragment
import app.databinding.FlowPictureGridBinding
import app.net.ApiRequest
import app.net.addQuery
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.live.ui.WebGameFragment as PriceChooserDialog
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.longArgument
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.res.ViewIds
import app.rx.SchedulerProvider
import app.rx.bindLifecycle
import app.viewmodel.GiftGalleryVM
import app.viewmodel.RoomViewModel
import com.evleto.live.model.CountStatus
import com.evleto.live.model.GiftItem
import com.evleto.live.model.GiftProgress2
import com.evleto.live.model.GiftSelection
import com.evleto.live.model.MedalLevels
import com.evleto.live.model.UserSession2
import kotlin.ranges.coerceAtMost

class GiftPanelFragment : BindingDialogFragment<FlowPictureGridBinding>(), ItemClickListener<Any> {
    private val giftViewModel by viewModels<GiftGalleryVM>()
    private val rankViewModel by activityViewModels<RoomViewModel>()
    private val userId by longArgument("userId")
    /**
     * Holds CountStatus headers and GiftProgress2 cells in display order; the adapter is built
     * over this same list and the span lookup indexes it, so it is changed in place and never
     * replaced.
     */
    private val items=ArrayList<Any>()
    /**
     * For another user's panel, tier icon visibility is set only on the first gallery delivery;
     * later deliveries leave it as it is.
     */
    private var firstLoad=true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.giftPanel)
        addClickIds(ViewIds.iconRule, ViewIds.iconLevel1, ViewIds.iconLevel2, ViewIds.iconLevel3)

        // Loading in onCreate runs once per fragment instance, not again each time the view is
        // recreated.
        giftViewModel.loadGiftGallery(userId)
    }

    private fun onGiftEvent(it: GiftItem) {
        giftViewModel.loadGiftGallery(userId)
    }

    private fun onRefreshEvent(it: GiftSelection) {
        onDismissDialog()
    }

    override fun FlowPictureGridBinding.onBindingViewCreated(savedInstanceState: Bundle?) {
        rvBelum.applyBottomInsetPaddingOffset()
        // The first tier tab looks selected until submitGifts sets selection from the view model's
        // level.
        iconF.isSelected=true

        giftViewModel.medalLiveData.observe(viewLifecycleOwner) {
           bindTierProgress(this,it)
        }
        giftViewModel.galleryLiveData.observe(viewLifecycleOwner) {
           submitGifts(this,it)
        }
        rvBelum.layoutManager =
            GridLayoutManager(context, 4).apply {
                // gift cells take one column, section headers the full row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // getOrNull keeps positions past the end of items from throwing; they, like
                    // CountStatus headers, take all 4 columns.
                    override fun getSpanSize(position: Int): Int =
                        if (items.getOrNull(position) is GiftProgress2) 1 else 4
                }
            }
        pictureView.setImage(rankViewModel.findRoomUser(userId)?.photo)
        // Events are delivered on the main thread and the subscription is bound to this fragment's
        // lifecycle.
        EventBus2.eventsOfType(GiftItem::class.java).observeOn(SchedulerProvider.mainThread(), false, 256)
            .bindLifecycle(this@GiftPanelFragment)
            .subscribe(ObserveInlineConsumer(::onGiftEvent))
        EventBus2.eventsOfType(GiftSelection::class.java).observeOn(SchedulerProvider.mainThread(), false, 256)
            .bindLifecycle(this@GiftPanelFragment)
            .subscribe(ObserveInlineConsumer(::onRefreshEvent))
    }

    private fun bindTierProgress(
        binding: FlowPictureGridBinding,
        medals: MedalLevels
    ) {
        // top.first is a tier number compared against 10 to 12; top.second is its zero-based
        // position.
        val top = medals.topLevel()
        val unlocked = giftViewModel.findUnlockedLevel()
        val icons = mapOf(
            10 to ResourceIds.tierIcon1,
            11 to ResourceIds.tierIcon2,
            12 to ResourceIds.tierIcon3
        )
        // The shown tier never exceeds the unlocked one; for example top.first 12 with unlocked 11
        // gives 11 and tierIcon2, shows textB and hides textA. Values outside 10 to 12 fall back
        // to tierIconNone.
        binding.iconB.setImageResource(icons[top.first.coerceAtMost(unlocked)] ?: ResourceIds.tierIconNone)
        binding.textB.isVisible = top.first > unlocked
        binding.textA.isVisible = top.first == unlocked && unlocked > 0
        // top.second is zero-based, so 0 is shown as position 1.
        binding.textA.text = getString(StringRes.levelPosition, top.second + 1)
    }

    private fun submitGifts(
        binding: FlowPictureGridBinding,
        list: List<GiftProgress2>
    ) {
        val complete = ArrayList(list.filter { it.isComplete })
        val incomplete = ArrayList(list.filter { !it.isComplete })
        val levels = listOf(10, 11, 12)
        // giftViewModel.level must be 10, 11 or 12 here so that selectedIndex is 0 to 2 for the
        // banner lookup and tab selection.
        val selectedIndex = levels.indexOf(giftViewModel.level)
        val selectedDrawable = listOf(
            ResourceIds.tierBanner1,
            ResourceIds.tierBanner2,
            ResourceIds.tierBanner3
        )[selectedIndex]
        binding.iconA.setImageResource(selectedDrawable)
        // iconF, iconG and iconE stand for tiers 10, 11 and 12. On the current user's own panel
        // all three show; otherwise the first load shows tiers up to the selected one, so
        // selectedIndex 1 shows iconF and iconG.
        listOf(binding.iconF, binding.iconG, binding.iconE).forEachIndexed { index, view ->
            if (userId == UserSession2.get().idx) {
                view.isVisible = true
            } else if (firstLoad) {
                view.isVisible = index <= selectedIndex
            }
            view.isSelected = index == selectedIndex
        }
        firstLoad=false
        binding.rvBelum.isVisible = !list.isEmpty()
        binding.textC.isVisible = list.isEmpty()
        items.clear()

        // With 3 complete and 2 incomplete gifts, items becomes a header for 3, three cells, a
        // header for 2 and two cells: 7 rows. An empty section gets no header.
        if (complete.isNotEmpty()) {
            items.add(CountStatus(complete.size, true))
            items.addAll(complete)
        }
        if (incomplete.isNotEmpty()) {
            items.add(CountStatus(incomplete.size, false))
            items.addAll(incomplete)
        }
        // The adapter is created once over items; later calls only notify it, because the list was
        // refilled in place.
        val adapter = binding.rvBelum.adapter
        if (adapter == null) {
            binding.rvBelum.adapter = RewardProgressAdapter(items).apply {
                setItemClickListener(this@GiftPanelFragment)
            }
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Any, position: Int) {
        if (item is GiftProgress2) {
            // Only gift cells react; header rows are ignored.
            GiftSendFragment.newInstance(userId, item.giftId, item.name, item.icon, item.receiveNum, item.sumNum)
                .showDialog(childFragmentManager)
        }
    }

    override fun FlowPictureGridBinding.onBindingClick(v: View) {
        when (v.id) {
            ViewIds.iconRule -> {
                // Opens the gift rule page, passing the aspect ratio as a query parameter.
                PriceChooserDialog.newInstance(
                    ApiRequest.parse("/rule/giftShowRule").newBuilder()
                        .addQuery("aspectRatio",0.73529).buildUrl()
                ).showDialogInternal(childFragmentManager)
            }

            ViewIds.iconLevel1 -> selectTab(0)
            ViewIds.iconLevel2 -> selectTab(1)
            ViewIds.iconLevel3 -> selectTab(2)
        }
    }

    private fun selectTab(index: Int) {
        // Maps tab index 0 to 2 onto levels 10 to 12.
        giftViewModel.selectLevel(listOf(10, 11, 12)[index])
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(userId: Long) = GiftPanelFragment().apply {
            arguments = bundleOf("userId" to userId)
        }
    }

}
