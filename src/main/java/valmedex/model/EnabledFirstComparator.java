/*
 * Comparator that ranks Emotion objects by their getEnable flag, published as the shared stateless
 * instance enabledFirst that TtsSortKt.sortEnabledFirst passes to List.sort.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Comparator;

public final class EnabledFirstComparator<T> implements Comparator {
    public static final EnabledFirstComparator enabledFirst = new EnabledFirstComparator<>();

    // Orders enabled emotions before the others.
    @Override
    public int compare(Object obj, Object obj2) {
        Emotion first = (Emotion) obj;
        Emotion second = (Emotion) obj2;
        Object applyTwoRefs = PatchProxy.applyTwoRefs(first, second, this, EnabledFirstComparator.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Number) applyTwoRefs).intValue();
        }
        // Null counts as neither enabled nor disabled. Enabled against disabled gives -1, and
        // matching flags give 0, so the stable List.sort keeps their input order. Every other
        // pair, including disabled before enabled or any null, falls through to 1.
        boolean firstEnabled = first != null && first.getEnable();
        boolean firstDisabled = first != null && !first.getEnable();
        boolean secondEnabled = second != null && second.getEnable();
        boolean secondDisabled = second != null && !second.getEnable();
        if (firstEnabled && secondDisabled) {
            return -1;
        }
        if ((firstEnabled && secondEnabled) || (firstDisabled && secondDisabled)) {
            return 0;
        }
        return 1;
    }
}
