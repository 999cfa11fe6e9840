/*
 * A one-argument Kotlin callback taking a Boolean checked flag; when the flag is true it
 * re-derives the operations dialog item's selected state from the item's own data, and it returns
 * Unit.
 */
package valmedex.publish2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.publish.item.ValmeDexPublishOperationsDialogItemComponent;

import valmedex.model.ActivityItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class OperationsToggleCallback implements Function1 {
    public final ValmeDexPublishOperationsDialogItemComponent component;

    public OperationsToggleCallback(ValmeDexPublishOperationsDialogItemComponent valmeDexPublishOperationsDialogItemComponent) {
        this.component = valmeDexPublishOperationsDialogItemComponent;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Class patchClass = OperationsToggleCallback.class;
        ValmeDexPublishOperationsDialogItemComponent component = this.component;
        // Unboxing throws on a null argument, and the cast throws on any non-Boolean.
        boolean checked = (Boolean) obj;
        Object patched = PatchProxy.applyObjectBooleanWithListener(patchClass, "2", null, component, checked);
        Unit result;
        // The hook returns the PatchProxyResult.class marker when no patch ran; any other value is
        // taken as the result.
        if (patched != PatchProxyResult.class) {
            result = (Unit) patched;
        } else {
            // False leaves the item's state as it is.
            if (checked) {
                component.setSelectedState(component.isItemSelected(component.getItemData()));
            }
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(OperationsToggleCallback.class, "2");
        }
        return result;
    }
}
