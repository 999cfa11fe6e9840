/*
 * RxJava predicate that keeps only SCROLLED_REPORT events for the scrolled-report consumer,
 * leaving plain REPORT events to their own filter.
 */
package com.kwai.component.list.exposed.behavior;

import io.reactivex.functions.Predicate;

public final class ScrolledReportEventFilter implements Predicate {

    public static final ScrolledReportEventFilter INSTANCE = new ScrolledReportEventFilter();

    @Override
    public final boolean test(Object obj) {
        return ((ItemExposedBehavior.Event) obj) == ItemExposedBehavior.Event.SCROLLED_REPORT;
    }
}
