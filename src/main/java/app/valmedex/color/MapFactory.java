/*
 * Singleton Function0 that returns a new empty HashMap on each call, unless PatchProxy supplies
 * one under the rows component class and the id "16".
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class MapFactory implements Function0 {
    public static final MapFactory INSTANCE;

    @Override
    public final Object invoke() {
        Object patched = PatchProxy.applyWithListener(
                null,
                ValmeDexRowsComponent.class,
                "16"
        );
        HashMap map;
        if (patched != PatchProxyResult.class) {
            // The hook's result must be a HashMap, since it is cast to that concrete type rather
            // than to Map.
            map = (HashMap) patched;
        } else {
            map = new HashMap<>();
            // The exit notification fires only on the local path.
            PatchProxy.onMethodExit(ValmeDexRowsComponent.class, "16");
        }
        return map;
    }

    static {
        INSTANCE = new MapFactory();
    }
}
