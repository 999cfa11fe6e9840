package app.feed.ui;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage;

/**
 * Copies a flag into the side layout as its inverse: true leaves swiping to the side panel on,
 * false turns its touch intercept off.
 */
public final class GuideVisibilityObserver<T> implements Observer {
    public final DalriNorFeedPage<DetailFeedPageViewModel> guideHolder;

    public GuideVisibilityObserver(DalriNorFeedPage<DetailFeedPageViewModel> guideHolder) {
        this.guideHolder = guideHolder;
    }

    @Override
    public void onChanged(Object value) {
        // A null value passes this cast but throws when it is unboxed for the negation below.
        Boolean visible = (Boolean) value;
        if (PatchProxy.applyVoidOneRefs(visible, this, GuideVisibilityObserver.class, "1")) return;
        guideHolder.getSideLayout().setInterceptDisabled(!visible);
    }
}
