package beauty

import app.navigation.loadAssetWebp
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The live screen that applies what BeautyDialog picks: beauty/shape intensity by type, filter
 * intensity by type, and the makeup style.
 */
interface BeautyEffects {

    fun setBeautyLevel(level: Int, value: Float)

    fun setEffectIntensity(level: Int, value: Float)

    fun setBeautyStyle(style: Int)

    companion object {
        /** Plays an animated webp from the app's assets in [view]. */
        fun loadAssetWebp(view: SimpleDraweeView, webpName: String) = view.loadAssetWebp(webpName)
    }
}
