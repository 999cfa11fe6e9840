package com.kwai.component.list.exposed.behavior;

import wh2.b_2;

public class ItemExposedBehavior {

    /**
     * One stream per behavior, split by the event filters.
     */
    public final b_2<ItemExposedBehavior.Event> eventSubject = b_2.f();

    public enum Event {
        COLLECT,
        COLLECT_RESET_INDEX_RECORD,
        REPORT,
        SCROLLED_REPORT,
        FIRST_SHOWN
    }

}
