/*
 * RxJava predicate that passes both COLLECT and COLLECT_RESET_INDEX_RECORD events, so the collect
 * consumer sees each of them. Every other event is dropped, and a value that is not an Event
 * throws ClassCastException.
 */
package com.kwai.component.list.exposed.behavior;

import io.reactivex.functions.Predicate;

public final class CollectEventFilter implements Predicate {

    public static final CollectEventFilter INSTANCE = new CollectEventFilter();

    @Override
    public final boolean test(Object obj) {
        ItemExposedBehavior.Event event = (ItemExposedBehavior.Event) obj;
        return event == ItemExposedBehavior.Event.COLLECT || event == ItemExposedBehavior.Event.COLLECT_RESET_INDEX_RECORD;
    }
}
