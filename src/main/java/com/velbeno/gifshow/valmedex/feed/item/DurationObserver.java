/*
 * Reports how long the comment section was open. Each new duration value is sent as a
 * COMMENT_SECTION_DURATION event, carrying the component's usual operation parameters plus a
 * duration entry.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DurationObserver<T> implements Observer {
    public final ValmeDexFeedRightComponent presenter;

    public DurationObserver(ValmeDexFeedRightComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object o) {
        Long duration = (Long) o;
        if (PatchProxy.applyVoidOneRefs(duration, this, DurationObserver.class, "1")) return;
        ValmeDexFeedRightComponent component = this.presenter;
        long durationVal = duration.longValue();
        if (PatchProxy.applyVoidLong(ValmeDexFeedRightComponent.class, "35", component, durationVal)) return;
        OperationType opType = OperationType.COMMENT_SECTION_DURATION;
        Map<String, Object> baseBundle = component.buildOperationParams(opType);
        // When buildOperationParams returns null, no event is sent for this duration.
        if (baseBundle == null) return;
        // A new LinkedHashMap leaves the base map untouched and keeps insertion order, so duration
        // comes last. For example, a value of 3500 appends duration=3500 after the base keys.
        Map<String, Object> data = new LinkedHashMap<>();
        data.putAll(baseBundle);
        data.put("duration", durationVal);
        component.reportElementClick(opType.getValue(), data);
    }
}
