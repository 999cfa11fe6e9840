/*
 * Controller listener that adds nothing to the base class's default callbacks.
 */
package app.insets;

public final class NoopControllerListener extends com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
}
