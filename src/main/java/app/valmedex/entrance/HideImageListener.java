/*
 * Fresco controller listener that hides its image view once the final image has been delivered.
 */
package app.valmedex.entrance;

import android.graphics.drawable.Animatable;

import android.view.View;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;

import com.facebook.drawee.controller.BaseControllerListener;

import com.facebook.imagepipeline.image.ImageInfo;

public final class HideImageListener extends BaseControllerListener {
    public final KwaiImageView imageView;

    public HideImageListener(KwaiImageView kwaiImageView) {
        this.imageView = kwaiImageView;
    }

    /**
     * A patch hook may handle the call instead; otherwise the view is hidden whatever image
     * arrived, so it is only ever shown while loading.
     */
    @Override
    public void onFinalImageSet(String str, Object obj, Animatable animatable) {
        // obj must be castable to ImageInfo. GONE also stops the view taking layout space.
        if (!PatchProxy.applyVoidThreeRefs(str, (ImageInfo) obj, animatable, this, HideImageListener.class, "1")) {
            this.imageView.setVisibility(View.GONE);
        }
    }
}
