// Stand-in for Tencent VAP's com.tencent.qgame.animplayer.mix.Resource (an image or text slot of
// an animation, filled through IFetchResource).
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public class Resource {

    private final String tag;
    private Bitmap bitmap;

    public Resource(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
