/*
 * Predicate over registered listeners that matches one whose CatalystInstance, event type and
 * listener name all equal those of the captured instance and JsEventRequest. The listener's
 * instance comes from a weak reference, so once that instance is collected, the listener matches
 * only a null captured instance.
 */
package elvoto;

import com.facebook.react.bridge.CatalystInstance;

import model.bridge.JsEventRequest;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstanceParamsFilter extends Lambda implements Function1 {
    public final CatalystInstance catalystInstance;
    public final JsEventRequest params;

    public InstanceParamsFilter(CatalystInstance catalystInstance, JsEventRequest params) {
        super(1);
        this.catalystInstance = catalystInstance;
        this.params = params;
    }


    public final boolean invoke(@NotNull KrnLifecycleBridge.RegisteredListener it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getInstance(), this.catalystInstance)
                && Intrinsics.areEqual(it.getType(), this.params.getType())
                && Intrinsics.areEqual(it.getListener(), this.params.getListener());
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry point for Function1; any argument that is not a RegisteredListener throws
        // ClassCastException.
        return invoke((KrnLifecycleBridge.RegisteredListener) o);
    }

}
