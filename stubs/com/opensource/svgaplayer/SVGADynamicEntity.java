// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGADynamicEntity (images that replace
// named layers of an animation). The stand-in SVGADrawable draws only a placeholder, so the
// images are only kept.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {

    final Map<String, Bitmap> dynamicImages = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImages.put(forKey, bitmap);
    }
}
