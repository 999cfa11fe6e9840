/*
 * Lazy initializer for OtherTabComponent's tab-view list. It returns a new empty ArrayList unless
 * PatchProxy supplies a list. One shared INSTANCE serves every component, but each unpatched
 * invoke builds a fresh list.
 */
package valmedex.personalpage.tab;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/* compiled from: ValmeDexOtherTabComponent.kt */
public final class TabViewListFactory implements Function0 {
    public static final TabViewListFactory INSTANCE = new TabViewListFactory();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, OtherTabComponent.class, "14");
        List list;
        if (apply != PatchProxyResult.class) {
            list = (List) apply;
        } else {
            list = new ArrayList<>();
            // Paired with applyWithListener, and reached only on the unpatched path.
            PatchProxy.onMethodExit(OtherTabComponent.class, "14");
        }
        return list;
    }
}
