// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity (a parsed SVGA animation).
// Here an animation is the file it came from and a fixed length: SVGAImageView shows a plain
// placeholder, described by the file's URL, for that long.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    /** How long every stand-in animation plays, in ms. */
    static final long DURATION_MS = 1000;

    final String source;

    SVGAVideoEntity(String source) {
        this.source = source;
    }
}
