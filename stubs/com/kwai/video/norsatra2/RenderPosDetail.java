// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.norsatra2;

/** Where a rendered frame lies in the project: its time in the rendered output, in seconds. */
public class RenderPosDetail {

    private double renderPos;

    public double getRenderPos() {
        return renderPos;
    }

    public void setRenderPos(double renderPos) {
        this.renderPos = renderPos;
    }
}
