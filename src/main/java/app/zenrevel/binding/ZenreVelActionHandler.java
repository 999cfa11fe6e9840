package app.zenrevel.binding;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.LoadingComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.LoadingEvent;

import kotlin.NoWhenBranchMatchedException;
import yi2.l_2;
import zh2.b2_2;
import zi2.l0_2;

/**
 * Applies loading events to the loading component. A text event starts the animation and sets the
 * label, and a reset pauses it.
 */
public final class ZenreVelActionHandler implements l_2 {
    public final LoadingComponent component;

    public ZenreVelActionHandler(LoadingComponent loadingComponent){
        this.component = loadingComponent;
    }

    @Override
    public final Object invoke(Object obj){
        b2_2 unit;
        LoadingComponent loadingComponent = this.component;
        LoadingEvent loadingEvent = (LoadingEvent) obj;
        Object obj2 = PatchProxy.applyTwoRefsWithListener((Object) loadingComponent, (Object) loadingEvent, (Object) null, LoadingComponent.class, "5");
        if (obj2 != PatchProxyResult.class) {
            return (b2_2) obj2;
        }
        l0_2.p((Object) loadingEvent, "action");
        if (loadingEvent instanceof LoadingEvent.TextAction) {
            this.component.getLoadingView().startAnimation();
            String text = ((LoadingEvent.TextAction) loadingEvent).getText();
            // A null text falls back to the loading string resource.
            if (text != null) {
                this.component.getLabelView().setText(text);
            } else {
                this.component.getLabelView().setText(this.component.getStringRes(R.string.loading));
            }
        } else if (l0_2.g((Object) loadingEvent, (Object) LoadingEvent.ResetAction.INSTANCE)) {
            this.component.getLoadingView().pauseAnimation();
        } else {
            // Any other event type throws. onMethodExit is called first so it stays paired with
            // the patch call above.
            NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(LoadingComponent.class, "5");
            throw exception;
        }
        unit = b2_2.a;
        PatchProxy.onMethodExit(LoadingComponent.class, "5");
        return unit;
    }
}
