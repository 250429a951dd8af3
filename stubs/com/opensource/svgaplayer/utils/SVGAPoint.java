// Stand-in for SVGAPlayer's com.opensource.svgaplayer.utils.SVGAPoint (a point of a vector path,
// with a value carried along).
package com.opensource.svgaplayer.utils;

public class SVGAPoint {

    public final float x;
    public final float y;
    public final float value;

    public SVGAPoint(float x, float y, float value) {
        this.x = x;
        this.y = y;
        this.value = value;
    }
}
