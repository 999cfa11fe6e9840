/*
 * Gives each behavior a PublishSubject of exposure events. Subscribers only receive events emitted
 * after they subscribe, since a PublishSubject does not replay earlier ones.
 */
package com.kwai.component.list.exposed.behavior;

import io.reactivex.subjects.PublishSubject;

public class ItemExposedBehavior {

    public final PublishSubject<ItemExposedBehavior.Event> eventSubject = PublishSubject.create();

    public enum Event {
        COLLECT,
        COLLECT_RESET_INDEX_RECORD,
        REPORT,
        SCROLLED_REPORT,
        FIRST_SHOWN
    }

}
