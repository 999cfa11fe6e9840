/*
 * Orders parameter rows by the rank that the owning WorkParamsComponent's paramIndexMap gives each
 * row's name, for use when ParamsChangeObserver sorts the row list.
 */
package app.valmedex.param;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexParamListComponent;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemModelComparator<T> implements Comparator {

    public final WorkParamsComponent component;

    public ItemModelComparator(WorkParamsComponent workParamsComponent) {

        this.component = workParamsComponent;

    }

    @Override
    public final int compare(Object t1, Object t2) {
        // A PatchProxy result other than the sentinel replaces the comparison.
        Object result = PatchProxy.applyTwoRefs(t1, t2, this, ItemModelComparator.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Labels missing from the index map sort last
        Integer firstIndex;
        if (component.paramIndexMap.containsKey(((ValmeDexParamListComponent.ItemModel) t1).getName())) {
            firstIndex = component.paramIndexMap.get(((ValmeDexParamListComponent.ItemModel) t1).getName());
        } else {
            // 1000 lies above every rank in the map (0 to 10), so unknown rows follow all known
            // ones and tie among themselves.
            firstIndex = 1000;
        }
        Integer secondIndex;
        if (component.paramIndexMap.containsKey(((ValmeDexParamListComponent.ItemModel) t2).getName())) {
            secondIndex = component.paramIndexMap.get(((ValmeDexParamListComponent.ItemModel) t2).getName());
        } else {
            secondIndex = 1000;
        }
        // Example: a type row (rank 0) against a negative prompt row (rank 9) compares 0 with 9,
        // giving a negative result, so the type row comes first.
        return ComparisonsKt.compareValues(firstIndex, secondIndex);
    }
}
