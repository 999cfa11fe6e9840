/*
 * Supplies the rows component's color value for one fixed resource id, returned as a boxed
 * Integer. The value is read through getColorValue on every call; PatchProxy with the id "15" can
 * supply the number instead.
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class RowsDimenProvider implements Function0 {
    public final ValmeDexRowsComponent rowsComponent;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.rowsComponent;
        Object patched = PatchProxy.applyOneRefsWithListener(
                        component,
                        null,
                        ValmeDexRowsComponent.class,
                        "15"
                );
        int color;
        if (patched != PatchProxyResult.class) {
            // A hook result may be any Number, and intValue() narrows it to the int that is
            // returned.
            color = ((Number) patched).intValue();
        } else {
            color = component.getColorValue(2131102713);
            PatchProxy.onMethodExit(ValmeDexRowsComponent.class, "15");
        }
        return color;
    }

    /**
     * Holds the component that getColorValue is called on. Nothing here caches the color, so each
     * invoke reads it again.
     */
    public RowsDimenProvider(ValmeDexRowsComponent component) {
        this.rowsComponent = component;
    }
}
