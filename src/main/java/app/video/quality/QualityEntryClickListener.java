package app.video.quality;

import com.velbeno.gifshow.widget.PostCoverVideoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A quality picked from the entry's list: automatic (-100) turns automatic selection on, any other
 * id is recorded and the player switches to it.
 */
public final class QualityEntryClickListener implements Function1<QualityOption, Unit> {
    public final PostCoverVideoView view;

    public QualityEntryClickListener(PostCoverVideoView view) {
        this.view = view;
    }

    @Override
    public Unit invoke(QualityOption option) {
        Integer id = option.getRepresentationId();
        if (id != null) {
            view.autoQuality = id.intValue() == -100;
            view.setRepresentation(id.intValue());
            if (view.player != null) {
                view.player.switchRepresentation(id);
            }
        }
        return Unit.INSTANCE;
    }
}
