/*
 * Forwards each DialogEvent it receives to the onPlayerEvent method of its
 * DetailPageFeedItemComponent and returns Unit.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.media.DialogEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DetailActionHandler implements Function1 {
    public final DetailPageFeedItemComponent host;

    public DetailActionHandler(DetailPageFeedItemComponent detailPageFeedItemComponent) {
        this.host = detailPageFeedItemComponent;
    }

    @Override
    public final Object invoke(Object obj) {
        DetailPageFeedItemComponent detailPageFeedItemComponent = this.host;
        // The cast throws ClassCastException if the argument is not a DialogEvent.
        DialogEvent dialogEvent = (DialogEvent) obj;
        // A hook keyed on the host class and id "55"; a result other than the PatchProxyResult
        // class marker is returned and the event is not forwarded.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(detailPageFeedItemComponent, dialogEvent, null, DetailPageFeedItemComponent.class, "55");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        // A null event throws here, before reaching the component.
        Intrinsics.checkNotNullParameter(dialogEvent, "action");
        detailPageFeedItemComponent.onPlayerEvent(dialogEvent);
        PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "55");
        return Unit.INSTANCE;
    }
}
