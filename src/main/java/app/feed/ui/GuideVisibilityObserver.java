package app.feed.ui;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage;

/**
 * Copies a visibility flag into the side layout as its inverse: true means shown, so guideHidden
 * becomes false.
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
        guideHolder.getSideLayout().guideHidden = !visible;
    }
}
