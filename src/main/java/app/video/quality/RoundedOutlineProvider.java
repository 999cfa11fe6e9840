package app.video.quality;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.velbeno.gifshow.widget.PostCoverVideoView;

/**
 * Clips the cover video view to a rounded rectangle of its corner radius.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final PostCoverVideoView view;

    public RoundedOutlineProvider(PostCoverVideoView view) {
        this.view = view;
    }

    @Override
    public void getOutline(View target, Outline outline) {
        outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), view.cornerRadius);
    }
}
