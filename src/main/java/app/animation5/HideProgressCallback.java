/*
 * Two-argument callback that ViewStateObserver builds for a HideState and passes to
 * VisibilityUpdateListener during the slide-down animation. Each call sends the int argument to
 * the view model as a HideProgressEvent. When the boolean argument is true, it also runs the
 * HideState's own callback.
 */
package app.animation5;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HideProgressCallback implements Function2 {
    public final OmniSelectComponent component;
    public final OmniSelectViewModel.ViewState state;

    public HideProgressCallback(OmniSelectComponent omniSelectComponent, OmniSelectViewModel.ViewState viewState) {
        this.component = omniSelectComponent;
        this.state = viewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        // When PatchProxy supplies a value other than the PatchProxyResult.class marker, that
        // value is returned, and no event is sent and no callback runs.
        if (PatchProxy.isSupport2(OmniSelectComponent.class, "4")) {
            Object applyFourRefsWithListener = PatchProxy.applyFourRefsWithListener(this.component, this.state, Integer.valueOf(intValue), Boolean.valueOf(booleanValue), null, OmniSelectComponent.class, "4");
            if (applyFourRefsWithListener != PatchProxyResult.class) {
                return (Unit) applyFourRefsWithListener;
            }
        }
        ((OmniSelectViewModel) this.component.getViewModel()).sendEvent(new OmniSelectViewModel.ViewEvent.HideProgressEvent(intValue));
        // The stored state is cast to HideState only on this branch, so a state of another type
        // fails with a ClassCastException here and nowhere earlier.
        if (booleanValue) {
            ((OmniSelectViewModel.ViewState.HideState) this.state).callback.invoke();
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniSelectComponent.class, "4");
        return unit;
    }
}
