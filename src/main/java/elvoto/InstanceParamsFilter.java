package elvoto;

import com.facebook.react.bridge.CatalystInstance;

import model.bridge.JsEventRequest;

import org.jetbrains.annotations.NotNull;

import yi2.l_2;

import zi2.l0_2;
import zi2.n0_2;

/**
 * Matches listeners on the same instance whose type and listener name both equal the request's.
 * This is narrower than InstanceTypeFilter.
 */
public final class InstanceParamsFilter extends n0_2 implements l_2 {
    public final CatalystInstance catalystInstance;
    public final JsEventRequest params;

    public InstanceParamsFilter(CatalystInstance catalystInstance, JsEventRequest params) {
        super(1);
        this.catalystInstance = catalystInstance;
        this.params = params;
    }


    public final boolean invoke(@NotNull KrnLifecycleBridge.RegisteredListener it) {
        l0_2.p(it, "it");
        return l0_2.g(it.getInstance(), this.catalystInstance)
                && l0_2.g(it.getType(), this.params.getType())
                && l0_2.g(it.getListener(), this.params.getListener());
    }

    @Override
    public Object invoke(Object o) {
        return invoke((KrnLifecycleBridge.RegisteredListener) o);
    }

}
