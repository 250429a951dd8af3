// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity (a parsed SVGA animation).
// The stand-in SVGAParser never produces one, so it holds nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
