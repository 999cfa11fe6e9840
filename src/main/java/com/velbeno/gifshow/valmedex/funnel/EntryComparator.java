/*
 * Orders record pairs by the timestamp of their FunnelRecord, oldest first. The second element of
 * each pair plays no part.
 */
package com.velbeno.gifshow.valmedex.funnel;

import android.util.Pair;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Comparator;

public class EntryComparator implements Comparator<Pair<FunnelManager.FunnelRecord, ?>> {

    public final FunnelManager manager;

    public EntryComparator(FunnelManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(Pair<FunnelManager.FunnelRecord, ?> a, Pair<FunnelManager.FunnelRecord, ?> b) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(a, b, this, EntryComparator.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Number) applyTwoRefs).intValue();
        }
        // Long.compare avoids the overflow a subtraction could hit. Timestamps 5 and 9 give a
        // negative result, so a sorts first, and equal timestamps give 0.
        return Long.compare(a.first.timestamp, b.first.timestamp);
    }
}
