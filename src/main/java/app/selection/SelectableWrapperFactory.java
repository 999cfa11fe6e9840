/*
 * Creates SelectableWrapper instances, defaulting the selected flag to false when the mask asks
 * for it. PatchProxy is allowed to supply the result first.
 */
package app.selection;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class SelectableWrapperFactory {
    public static SelectableWrapper create(Object obj, boolean z, int i, Object obj2) {
        if (PatchProxy.isSupport(SelectableWrapperFactory.class)) {
            Object applyFourRefs = PatchProxy.applyFourRefs(obj, Boolean.valueOf(z), Integer.valueOf(i), null, null, SelectableWrapperFactory.class, "2");
            if (applyFourRefs != PatchProxyResult.class) {
                return (SelectableWrapper) applyFourRefs;
            }
        }
        // Bit 0 of the mask requests the default. So create(x, true, 1, null) yields selected
        // false, while mask 0 keeps the flag passed in.
        if ((i & 1) != 0) {
            z = false;
        }
        Object applyObjectBoolean = PatchProxy.applyObjectBoolean(SelectableWrapperFactory.class, "1", null, obj, z);
        return applyObjectBoolean != PatchProxyResult.class ? (SelectableWrapper) applyObjectBoolean : new SelectableWrapper(obj, z);
    }
}
