/*
 * Registers the accessors for an image page holder: the image info under a name, and the holder
 * itself under its class.
 */
package app.mediapreview;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import composite.views.ValueSerializer;

public final class PreviewImageProvider implements ValueSerializer {
    @Override
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        // The object must be an ImagePreviewHolder, or the cast throws before anything is
        // registered.
        PreviewPagerAdapter.ImagePreviewHolder imagePreviewHolder = (PreviewPagerAdapter.ImagePreviewHolder) obj;
        accessorRegistry.registerByName("PREVIEW_IMAGE_INFO", new PreviewImageInfoAccessor(this, imagePreviewHolder));
        try {
            // The name registration is already done, so an IllegalArgumentException here is
            // swallowed and writeTo still returns normally with the image info accessor in place.
            accessorRegistry.registerByClass(PreviewPagerAdapter.ImagePreviewHolder.class, new PreviewImageHolderAccessor(this, imagePreviewHolder));
        } catch (IllegalArgumentException unused) {
        }
    }
}
