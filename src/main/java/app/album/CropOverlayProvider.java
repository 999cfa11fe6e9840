/*
 * Looks up the crop overlay view by id on the crop activity each time it is invoked, for callers
 * that need the view supplied lazily. It yields null if the layout lacks that view.
 */
package app.album;

import com.kwai.kling.R;
import com.velbeno.gifshow.lorvavan.ImageCropGifshowActivity;

import kotlin.jvm.functions.Function0;

public final class CropOverlayProvider implements Function0 {
    public final ImageCropGifshowActivity activity;
    public CropOverlayProvider(ImageCropGifshowActivity activity) {
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        ImageCropGifshowActivity.Companion companion = ImageCropGifshowActivity.Companion;
        return this.activity.findViewById(R.id.crop_overlay);
    }
}
