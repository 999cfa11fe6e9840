package com.kwai.component.list.exposed.behavior;

import ph2.r_2;

public final class ReportEventFilter implements r_2 {

    public static final ReportEventFilter INSTANCE = new ReportEventFilter();

    @Override
    public final boolean test(Object obj) {
        // Only REPORT passes; SCROLLED_REPORT is filtered separately.
        return ((ItemExposedBehavior.Event) obj) == ItemExposedBehavior.Event.REPORT;
    }
}
