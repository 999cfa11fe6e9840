/*
 * RxJava predicate that keeps only REPORT events; SCROLLED_REPORT is a separate event and is
 * filtered out here.
 */
package com.kwai.component.list.exposed.behavior;

import io.reactivex.functions.Predicate;

public final class ReportEventFilter implements Predicate {

    public static final ReportEventFilter INSTANCE = new ReportEventFilter();

    @Override
    public final boolean test(Object obj) {
        return ((ItemExposedBehavior.Event) obj) == ItemExposedBehavior.Event.REPORT;
    }
}
