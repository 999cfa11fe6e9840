/*
 * Lazy initializer for OtherTabComponent's title list. It returns a new empty ArrayList unless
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
public final class TitleListFactory implements Function0 {
    public static final TitleListFactory INSTANCE = new TitleListFactory();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, OtherTabComponent.class, "13");
        List list;
        if (apply != PatchProxyResult.class) {
            list = (List) apply;
        } else {
            list = new ArrayList<>();
            // Paired with applyWithListener, and reached only on the unpatched path.
            PatchProxy.onMethodExit(OtherTabComponent.class, "13");
        }
        return list;
    }
}
