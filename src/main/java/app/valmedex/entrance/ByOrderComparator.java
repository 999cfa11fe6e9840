/*
 * Sorts VideoItem objects by a rank looked up from each name, letting a patch hook decide the
 * comparison first.
 */
package app.valmedex.entrance;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Comparator;
import java.util.Map;

import valmedex.model.VideoItem;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Orders items by the rank their name maps to; names missing from the map sort last.
 */
@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 ValmeDexHomeSpecialEffectEntrance.kt\ncom/velbeno/gifshow/valmedex/home/item/entrances/subcomponents/ValmeDexHomeSpecialEffectEntrance$ViewModel$requestData$1$1\n*L\n1#1,102:1\n72#2:103\n*E\n")
public final class ByOrderComparator implements Comparator {
    public final Map order;

    public ByOrderComparator(Map map) {
        this.order = map;
    }

    public final int compare(Object a, Object b) {
        // A result other than the PatchProxyResult sentinel comes from a patch and is returned in
        // place of the lookup below.
        Object applyTwoRefs = PatchProxy.applyTwoRefs(a, b, this, ByOrderComparator.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Number) applyTwoRefs).intValue();
        }
        VideoItem videoItem = (VideoItem) a;
        // Map values must be Integer; any other type throws ClassCastException here.
        Integer num = (Integer) this.order.get(videoItem.getName());
        // Example: order {a=0, b=2} with an item named c gives c the rank Integer.MAX_VALUE, so a
        // sorts before b and b before c; two unknown names compare equal.
        int intValue = num != null ? num.intValue() : Integer.MAX_VALUE;
        Integer num2 = (Integer) this.order.get(((VideoItem) b).getName());
        // compareValues uses natural ordering, so ranks near MAX_VALUE cannot overflow as a
        // subtraction could.
        return ComparisonsKt.compareValues(Integer.valueOf(intValue), Integer.valueOf(num2 != null ? num2.intValue() : Integer.MAX_VALUE));
    }
}
