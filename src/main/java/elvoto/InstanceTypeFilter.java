/*
 * Predicate over registered listeners that matches on CatalystInstance and event type only, so
 * every listener name registered for that type on the instance matches. A collected instance
 * matches only a null captured one.
 */
package elvoto;

import com.facebook.react.bridge.CatalystInstance;

import model.bridge.JsEventRequest;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstanceTypeFilter extends Lambda implements Function1 {
    public final CatalystInstance catalystInstance;
    public final JsEventRequest params;

    public InstanceTypeFilter(CatalystInstance catalystInstance, JsEventRequest params) {
        super(1);
        this.catalystInstance = catalystInstance;
        this.params = params;
    }


    public final boolean invoke(@NotNull KrnLifecycleBridge.RegisteredListener it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getInstance(), this.catalystInstance)
                && Intrinsics.areEqual(it.getType(), this.params.getType());
    }

    @Override
    public Object invoke(Object o) {
        // Casts for Function1; a non-RegisteredListener argument throws ClassCastException.
        return invoke((KrnLifecycleBridge.RegisteredListener) o);
    }

}
