/*
 * Two-argument callback that ViewStateObserver builds for a ShowCompleteState and hands to
 * SlideInStarter for the slide-in. Each call sends the int argument to the view model as a
 * ShowCompleteEvent. When the boolean argument is true, it also passes the same int to the
 * ShowCompleteState callback.
 */
package app.animation5;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ShowCompleteCallback implements Function2 {
    public final OmniSelectComponent component;
    public final OmniSelectViewModel.ViewState state;

    public ShowCompleteCallback(OmniSelectComponent omniSelectComponent, OmniSelectViewModel.ViewState viewState) {
        this.component = omniSelectComponent;
        this.state = viewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        // A PatchProxy value other than the PatchProxyResult.class marker is returned as it is,
        // skipping both the event and the callback.
        if (PatchProxy.isSupport2(OmniSelectComponent.class, "5")) {
            Object applyFourRefsWithListener = PatchProxy.applyFourRefsWithListener(this.component, this.state, Integer.valueOf(intValue), Boolean.valueOf(booleanValue), null, OmniSelectComponent.class, "5");
            if (applyFourRefsWithListener != PatchProxyResult.class) {
                return (Unit) applyFourRefsWithListener;
            }
        }
        ((OmniSelectViewModel) this.component.getViewModel()).sendEvent(new OmniSelectViewModel.ViewEvent.ShowCompleteEvent(intValue));
        // The stored state is cast to ShowCompleteState only here, when the flag is true.
        if (booleanValue) {
            ((OmniSelectViewModel.ViewState.ShowCompleteState) this.state).callback.invoke(Integer.valueOf(intValue));
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniSelectComponent.class, "5");
        return unit;
    }
}
