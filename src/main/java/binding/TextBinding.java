package binding;

import android.view.View;
import android.widget.TextView;

import valmedex.model.EntranceConfig;
import valmedex.model.LocalizedValue;

/**
 * Shows an entrance's tip text while it is in force, and hides it otherwise.
 */
public final class TextBinding implements Bindable {
    public final TextView view;
    public final EntranceConfig.TimedBanner banner;
    public final String jumpUrl;

    public TextBinding(TextView view, EntranceConfig.TimedBanner banner, String jumpUrl) {
        this.view = view;
        this.banner = banner;
        this.jumpUrl = jumpUrl;
    }

    /** A tip with no title, or outside its start and end time (0 means open), stays hidden. */
    @Override
    public final void bind() {
        EntranceConfig.TimedBanner timedBanner = this.banner;
        LocalizedValue<String> title = timedBanner != null ? timedBanner.getTitle() : null;
        String text = title != null ? title.curValue() : null;
        long now = System.currentTimeMillis();
        boolean started = timedBanner == null || timedBanner.getStartTime() <= now;
        boolean ended = timedBanner != null && timedBanner.getEndTime() > 0 && timedBanner.getEndTime() < now;
        if (text == null || text.length() == 0 || !started || ended) {
            this.view.setVisibility(View.GONE);
            return;
        }
        this.view.setVisibility(View.VISIBLE);
        this.view.setText(text);
    }
}
