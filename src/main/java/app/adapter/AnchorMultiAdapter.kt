/*
 * Builds a mixed list from untyped entries. List entries become banner carousels, Int entries
 * become fixed section cards, and anything else becomes an anchor card. getItemViewType routes
 * each entry by its runtime type. convert then casts the entry to the type its binding expects, so
 * an entry must match the layout it was routed to. A banner click passes the clicked AdInfo to
 * IntentNavigator.
 */
package app.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.databinding.AnchorCardBinding
import app.databinding.BannerBinding2
import app.device.TextFormats
import app.display.DisplayInfo
import app.navigation.IntentNavigator
import app.res.LayoutRes
import com.evleto.live.model.BannerInfo as AdInfo
import com.evleto.live.model.AnchorProfile
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.transformer.ScaleInTransformer

/**
 * 多類型 Adapter
 *
 */
class AnchorMultiAdapter(anchors: List<Any>) : BaseMultiBindingAdapter<Any>(anchors) {

    init {
        addItemType(0, LayoutRes.itemBanner)
        addItemType(1, LayoutRes.itemAnchorCard)
        addItemType(2, LayoutRes.hot_mg_adapter)
        addItemType(3, LayoutRes.hot_rank_adapter)
    }

    override fun getItemViewType(position: Int): Int {
        // Any List element is treated as a banner row. The cast in convert assumes that list holds
        // AdInfo items. The Int entries 1 and 2 are the mini-games and leaderboards cards (types 2 and 3).
        (data[position] as? Int)?.let { return it + 1 }
        // An entry that is neither an Int nor a List, normally an AnchorProfile, uses type 1.
        return if (data[position] !is List<*>) 1 else 0
    }

    /**
     * Only the banner and anchor-card bindings are filled here. Rows of types 2 and 3 show their
     * layouts as they stand.
     */
    override fun convert(holder: ViewDataBinding, item: Any, position: Int) {
        if (holder is BannerBinding2) {
            bindBanner(holder, item as List<AdInfo>, position)
        } else if (holder is AnchorCardBinding) {
            bindAnchorCard(holder, item as AnchorProfile, position)
        }
    }

    private fun bindBanner(holder: BannerBinding2, banners: List<AdInfo>, position: Int) {
        holder.banner.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The aspect ratio comes from the first banner's flags, so the list must not be empty,
            // because first() throws on an empty list. A hot-left first banner gives 3.66666, a
            // hot-right one gives 2.33333, and any other gives 4.05555.
            dimensionRatio = when {
                banners.first().isHotLeftBanner  -> "3.66666"
                banners.first().isHotRightBanner -> "2.33333"
                else                                             -> "4.05555"
            }
        }
        // The lifecycle owner is the row's context when that context is a LifecycleOwner.
        // Otherwise null is passed.
        holder.banner
            .setAdapter(PhotoBannerAdapter(banners))
            .addBannerLifecycleObserver(holder.root.context as? LifecycleOwner)
            .setIndicator(RectangleIndicator(holder.root.context))
            .setPageTransformer(ScaleInTransformer())
            .setOnBannerListener { data: Any, position: Int -> onBannerClick(holder, data, position) }
    }

    private fun onBannerClick(holder: BannerBinding2, data: Any, position: Int) {
        // The banner listener hands over the page item as Any, so it is cast back to AdInfo. The
        // position is not used.
        IntentNavigator.openBanner(holder.root.context, data as AdInfo)
    }

    private fun bindAnchorCard(holder: AnchorCardBinding, item: AnchorProfile, position: Int) {
        holder.avatarPicture.loadImage(item.bigPic, halfWidth)
        holder.nameText.text = item.anchorName
        holder.countText.text = TextFormats.formatCountOneDecimal(item.totalNum.toLong())
        // The cover shows only for a non-empty bg, and an image is set only when bg is not null.
        holder.coverPicture.visibility = if (item.bg.isNullOrEmpty()) View.GONE else View.VISIBLE
        item.bg?.let { holder.coverPicture.setImage(it) }
        holder.liveIcon.visibility = if (item.pkState == 1) View.VISIBLE else View.GONE
        holder.statusIcon.visibility = if (item.isTicketRoom) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Computed once from the screen width, the first time the companion is used.
         */
        private val halfWidth = DisplayInfo.screenWidth() / 2
    }
}
