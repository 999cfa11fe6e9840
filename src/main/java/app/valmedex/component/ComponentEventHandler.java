/*
 * Routes a component's ComponentEvent to reporting: click and show events go to the component's
 * reportElementClick and reportElementShow, and background-task events go to the page's
 * doBackgroundTaskEventReport. Any other subtype throws NoWhenBranchMatchedException, and the
 * remaining exits end with PatchProxy.onMethodExit and Unit.
 */
package app.valmedex.component;

import app.valmedex.event.ComponentEvent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentEventHandler implements Function1<ComponentEvent, Unit> {
    public final ValmeDexBaseComponent component;

    public ComponentEventHandler(ValmeDexBaseComponent valmeDexBaseComponent) {
        this.component = valmeDexBaseComponent;
    }

    @Override
    public final Unit invoke(ComponentEvent obj) {
        ValmeDexBaseComponent component = this.component;
        ComponentEvent componentEvent = obj;
        // A PatchProxy result other than PatchProxyResult.class is returned as-is and skips both
        // the dispatch and onMethodExit.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(component, componentEvent, null, ValmeDexBaseComponent.class, "37");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(componentEvent, "it");
        // Checks run in the order click, show, background task; the first matching instanceof
        // decides the branch.
        if (componentEvent instanceof ComponentEvent.ElementClickEvent) {
            ComponentEvent.ElementClickEvent elementClickEvent = (ComponentEvent.ElementClickEvent) componentEvent;
            component.reportElementClick(elementClickEvent.getName(), elementClickEvent.getParams());
        } else if (componentEvent instanceof ComponentEvent.ElementShowEvent) {
            ComponentEvent.ElementShowEvent elementShowEvent = (ComponentEvent.ElementShowEvent) componentEvent;
            component.reportElementShow(elementShowEvent.getName(), elementShowEvent.getParams());
        } else {
            if (!(componentEvent instanceof ComponentEvent.BackgroundTaskEvent)) {
                // onMethodExit runs before the throw, matching the normal exit at the end.
                NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
                PatchProxy.onMethodExit(ValmeDexBaseComponent.class, "37");
                throw noWhenBranchMatchedException;
            }
            ComponentEvent.BackgroundTaskEvent backgroundTaskEvent = (ComponentEvent.BackgroundTaskEvent) componentEvent;
            String name = backgroundTaskEvent.getName();
            Map<String, Object> params = backgroundTaskEvent.getParams();
            // requireNonNull throws NullPointerException if the handler was built with a null
            // component.
            Objects.requireNonNull(component);
            // The background branch has its own PatchProxy check under key 33; when it reports
            // handling, nothing is reported here but the method still returns Unit.
            if (!PatchProxy.applyVoidTwoRefs(name, params, component, ValmeDexBaseComponent.class, "33")) {
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(params, "params");
                FenmeRexPage<?> page = component.getPage();
                // A component with no page drops the event without reporting it.
                if (page != null) {
                    page.doBackgroundTaskEventReport(name, params);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexBaseComponent.class, "37");
        return unit;
    }
}
