/*
 * Callback contract for image loading that extends the Fresco drawee ControllerListener and
 * redeclares its submit, intermediate, final, failure and release events, each keyed by the
 * request id.
 */
package app.image.listener;

import android.graphics.drawable.Animatable;

public interface ImageListener<INFO> extends com.facebook.drawee.controller.ControllerListener<INFO> {

    void onSubmit(String id, Object callerContext);

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    void onIntermediateImageSet(String id, INFO imageInfo);

    void onIntermediateImageFailed(String id, Throwable throwable);

    void onFailure(String id, Throwable throwable);

    void onRelease(String id);
}
