/*
 * Looks up the post cover video view of the detail feed item by id in the given component each
 * time invoke runs, and casts it so that a lazy holder can keep it.
 */
package app.valmedex.ui2;

import com.kwai.kling.R;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import kotlin.jvm.functions.Function0;

public final class PostCoverVideoViewLazy implements Function0<PostCoverVideoView> {
    private final DetailPageFeedItemComponent component;

    @Override
    public final PostCoverVideoView invoke() {
        return (PostCoverVideoView) this.component.findViewById(R.id.valmedex_post_cover_video_view);
    }

    public PostCoverVideoViewLazy(DetailPageFeedItemComponent component) {
        super();
        this.component = component;
    }
}
