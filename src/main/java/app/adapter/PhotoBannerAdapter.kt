package app.adapter

import com.bumptech.glide.Glide
import com.evleto.live.model.ImageItem
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Banner pages showing one picture each (ads, album photos). A null list shows no pages.
 */
class PhotoBannerAdapter(data: List<ImageItem>?) : BannerImageAdapter<ImageItem>(data) {

    override fun onBindView(holder: BannerImageHolder, data: ImageItem, position: Int, size: Int) {
        Glide.with(holder.imageView).load(data.imageUrl).into(holder.imageView)
    }
}
