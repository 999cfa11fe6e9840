/*
 * Image-load listener that invalidates the TextView holding a span once the final image is set, so
 * the text repaints with the loaded cover.
 */
package com.velbeno.gifshow.valmedex.common.util.quanotro;

import android.graphics.drawable.Animatable;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;

import app.image.listener.NoOpImageListener;

import com.facebook.imagepipeline.image.ImageInfo;

public final class CoverLoadListener extends NoOpImageListener {
    public final TextView textView;

    public CoverLoadListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // A true result means PatchProxy handled the call itself, and the invalidate below is
        // skipped.
        if (PatchProxy.applyVoidThreeRefs(id, (ImageInfo) imageInfo, animatable, this, CoverLoadListener.class, "1")) {
            return;
        }
        // Redraw the text so the span shows the loaded cover.
        textView.invalidate();
    }
}
