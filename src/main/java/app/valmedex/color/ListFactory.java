/*
 * Singleton Function0 that returns a new empty ArrayList on each call, unless PatchProxy supplies
 * the list under the rows component class and the id "14". On the local path each caller gets its
 * own list to fill.
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListFactory implements Function0 {
    public static final ListFactory INSTANCE;

    @Override
    public final Object invoke() {
        Object patched = PatchProxy.applyWithListener(
                null,
                ValmeDexRowsComponent.class,
                "14"
        );
        List list;
        if (patched != PatchProxyResult.class) {
            list = (List) patched;
        } else {
            // The exit notification fires only when the list was made here, not when the hook
            // supplied it.
            list = new ArrayList<>();
            PatchProxy.onMethodExit(ValmeDexRowsComponent.class, "14");
        }
        return list;
    }



    static {
        INSTANCE = new ListFactory();
    }
}
