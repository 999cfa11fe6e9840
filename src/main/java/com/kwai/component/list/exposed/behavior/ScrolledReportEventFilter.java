package com.kwai.component.list.exposed.behavior;

import ph2.r_2;

public final class ScrolledReportEventFilter implements r_2 {

    public static final ScrolledReportEventFilter INSTANCE = new ScrolledReportEventFilter();

    @Override
    public final boolean test(Object obj) {
        // Only SCROLLED_REPORT passes, kept apart from plain REPORT.
        return ((ItemExposedBehavior.Event) obj) == ItemExposedBehavior.Event.SCROLLED_REPORT;
    }
}
