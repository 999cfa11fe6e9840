/*
 * A singleton OmniEditComponent whose onStart ignores the business name and does nothing.
 */
package com.velbeno.gifshow.init.module;

import perf.OmniEditComponent;

public final class PerfAutoTestTask implements OmniEditComponent {
    public static final PerfAutoTestTask INSTANCE = new PerfAutoTestTask();

    @Override
    public final void onStart(String publicBusinessName) {
    }
}
