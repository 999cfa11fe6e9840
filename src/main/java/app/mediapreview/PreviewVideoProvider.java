/*
 * Registers the accessors for a video page holder: the player and the video info under names, then
 * the holder itself under its class.
 */
package app.mediapreview;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import composite.views.ValueSerializer;

public final class PreviewVideoProvider implements ValueSerializer {
    @Override
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        // The object must be a VideoPreviewHolder, or the cast throws before anything is
        // registered.
        PreviewPagerAdapter.VideoPreviewHolder videoPreviewHolder = (PreviewPagerAdapter.VideoPreviewHolder) obj;
        accessorRegistry.registerByName("PREVIEW_MEDIA_PLAYER", new PreviewMediaPlayerAccessor(this, videoPreviewHolder));
        accessorRegistry.registerByName("PREVIEW_VIDEO_INFO", new PreviewVideoInfoAccessor(this, videoPreviewHolder));
        try {
            // Both name registrations are already done, so an IllegalArgumentException here is
            // swallowed and leaves them in place.
            accessorRegistry.registerByClass(PreviewPagerAdapter.VideoPreviewHolder.class, new PreviewVideoHolderAccessor(this, videoPreviewHolder));
        } catch (IllegalArgumentException unused) {
        }
    }
}
