package tag;

import android.view.View;
import com.velbeno.gifshow.image.KwaiImageView;

import app.insets.ImageViewUtilsKt;

import valmedex.model.EntranceConfig;

/**
 * Shows an entrance's tag image ("new" and the like) while the tag is in force, and hides it
 * otherwise.
 */
public final class TabTagBinder implements binding.Bindable {
    public final KwaiImageView view;
    public final EntranceConfig.EntranceTag tag;
    public final String jumpUrl;

    public TabTagBinder(KwaiImageView view, EntranceConfig.EntranceTag tag, String jumpUrl) {
        this.view = view;
        this.tag = tag;
        this.jumpUrl = jumpUrl;
    }

    /** A tag with no icon, or outside its start and end time (0 means open), stays hidden. */
    @Override
    public final void bind() {
        EntranceConfig.EntranceTag entranceTag = this.tag;
        String icon = entranceTag != null ? entranceTag.getIcon() : null;
        long now = System.currentTimeMillis();
        Long start = entranceTag != null ? entranceTag.getStartTime() : null;
        Long end = entranceTag != null ? entranceTag.getEndTime() : null;
        boolean started = start == null || start.longValue() <= now;
        boolean ended = end != null && end.longValue() > 0 && end.longValue() < now;
        if (icon == null || icon.length() == 0 || !started || ended) {
            this.view.setVisibility(View.GONE);
            return;
        }
        this.view.setVisibility(View.VISIBLE);
        ImageViewUtilsKt.loadImage$default(this.view, icon, 0, 2, null);
    }
}
