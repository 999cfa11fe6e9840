package com.velbeno.gifshow.valmedex.create.publish.event;

import androidx.annotation.Keep;

/**
 * The size, in dp, that the work detail page embedded in the publish preview reports for its
 * content; the preview fits the embedded page's height to it.
 */
@Keep
public final class ValmeDexPublishWorkDetailViewSizeChanged {
    public final float width;
    public final float height;

    public ValmeDexPublishWorkDetailViewSizeChanged(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }
}
