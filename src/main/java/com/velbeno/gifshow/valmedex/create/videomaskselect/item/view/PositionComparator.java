/*
 * Sorts progress nodes in ascending positionPercent order, which setNodes in
 * ValmeDexProgressMarkView relies on so that drawing, selection and hit-testing all follow
 * left-to-right order.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect.item.view;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders progress nodes by their position along the track.
public final class PositionComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(first, second, this, PositionComparator.class, "1");
        // compareValues on boxed Floats uses Float.compareTo, so NaN sorts after every number and
        // -0.0 sorts before 0.0. An argument that is not a ProgressNode throws ClassCastException.
        return applyTwoRefs != PatchProxyResult.class ? ((Number) applyTwoRefs).intValue() : ComparisonsKt.compareValues(Float.valueOf(((ValmeDexProgressMarkView.ProgressNode) first).getPositionPercent()), Float.valueOf(((ValmeDexProgressMarkView.ProgressNode) second).getPositionPercent()));
    }
}
