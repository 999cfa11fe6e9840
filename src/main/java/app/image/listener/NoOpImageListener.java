/*
 * Gives every ImageListener callback an empty body, so a caller that must supply a listener can
 * pass one that ignores all events.
 */
package app.image.listener;

import android.graphics.drawable.Animatable;

public class NoOpImageListener<INFO> implements ImageListener<INFO> {

    /**
     * Shared instance with Object image info; the class has no fields, so one instance can serve
     * every caller.
     */
    public static final ImageListener<Object> NO_OP =
            new NoOpImageListener<>();

    @Override
    public void onSubmit(String id, Object callerContext) {

    }

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {

    }

    @Override
    public void onIntermediateImageSet(String id, INFO imageInfo) {

    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {

    }

    @Override
    public void onFailure(String id, Throwable throwable) {

    }

    @Override
    public void onRelease(String id) {

    }

}
