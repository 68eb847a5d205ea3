// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity (not served by any registry): the
// source of an animation; the stand-in parser does not decode frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
