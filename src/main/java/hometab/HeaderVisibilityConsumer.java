/*
 * Rx Consumer for HeaderStateEvent. When an event asks to collapse and is not expanded, it snaps
 * the home tab's app bar shut without animation and makes the top title background fully opaque.
 */
package hometab;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPage;

import event.HeaderStateEvent;
import io.reactivex.functions.Consumer;
import util.ActivityUtil;

public final class HeaderVisibilityConsumer<T> implements Consumer {
    public final ValmeDexHomeTabPage fragment;

    public HeaderVisibilityConsumer(ValmeDexHomeTabPage tabPage) {
        this.fragment = tabPage;
    }

    @Override
    public void accept(Object o) {
        FragmentActivity fragmentActivity;
        // Unchecked cast: an item of any other type throws ClassCastException.
        HeaderStateEvent event = (HeaderStateEvent) o;
        // The conditions are checked in order: PatchProxy returning true, a false collapse flag, a
        // true expanded flag, a null activity, or a finishing or destroyed activity each skip the
        // update.
        if (!PatchProxy.applyVoidOneRefs(event, this, HeaderVisibilityConsumer.class, "1") && event.collapse && !event.expanded && (fragmentActivity = this.fragment.getFragment().getActivity()) != null && !ActivityUtil.isFinishingOrDestroyed(fragmentActivity)) {
            this.fragment.getFragment().getAppBarLayout().setExpanded(false, false);
            this.fragment.getFragment().getTopTitleBackground().setAlpha(1.0f);
        }
    }
}
