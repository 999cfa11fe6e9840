/*
 * Applies a LoadingEvent to a LoadingComponent. A TextAction starts the loading animation and sets
 * the label to the event's text, or to R.string.loading when the text is null. ResetAction pauses
 * the animation. Any other value throws NoWhenBranchMatchedException. A PatchProxy replacement
 * result is returned instead when offered.
 */
package app.zenrevel.binding;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.LoadingComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.LoadingEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ZenreVelActionHandler implements Function1 {
    public final LoadingComponent component;

    public ZenreVelActionHandler(LoadingComponent loadingComponent){
        this.component = loadingComponent;
    }

    @Override
    public final Object invoke(Object obj){
        Unit unit;
        LoadingComponent loadingComponent = this.component;
        // The cast runs before the patch lookup, so a non-LoadingEvent argument throws
        // ClassCastException even when a replacement exists.
        LoadingEvent loadingEvent = (LoadingEvent) obj;
        Object patchResult = PatchProxy.applyTwoRefsWithListener(loadingComponent, loadingEvent, null, LoadingComponent.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        // A null event passes the cast but is rejected here, after the patch lookup.
        Intrinsics.checkNotNullParameter(loadingEvent, "action");
        if (loadingEvent instanceof LoadingEvent.TextAction) {
            // The animation is started before the label text is set.
            this.component.getLoadingView().startAnimation();
            String text = ((LoadingEvent.TextAction) loadingEvent).getText();
            if (text != null) {
                this.component.getLabelView().setText(text);
            } else {
                this.component.getLabelView().setText(this.component.getString(R.string.loading));
            }
        } else if (Intrinsics.areEqual((Object) loadingEvent, (Object) LoadingEvent.ResetAction.INSTANCE)) {
            // ResetAction is matched by equality with its singleton instance. It only pauses the
            // animation and leaves the label text unchanged.
            this.component.getLoadingView().pauseAnimation();
        } else {
            // The exit notification is sent before throwing, so this path also pairs the exit with
            // the entry.
            NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(LoadingComponent.class, "5");
            throw exception;
        }
        unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(LoadingComponent.class, "5");
        return unit;
    }
}
