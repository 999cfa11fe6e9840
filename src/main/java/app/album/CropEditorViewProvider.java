/*
 * Supplies the crop activity's image editor view on demand. Each invoke looks it up by id and
 * returns null if the current layout lacks that view.
 */
package app.album;

import com.kwai.kling.R;
import com.velbeno.gifshow.lorvavan.ImageCropGifshowActivity;

import kotlin.jvm.functions.Function0;

public final class CropEditorViewProvider implements Function0 {
    public final ImageCropGifshowActivity activity;
    public CropEditorViewProvider(ImageCropGifshowActivity activity) {
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        ImageCropGifshowActivity.Companion companion = ImageCropGifshowActivity.Companion;
        return this.activity.findViewById(R.id.image_editor);
    }
}
