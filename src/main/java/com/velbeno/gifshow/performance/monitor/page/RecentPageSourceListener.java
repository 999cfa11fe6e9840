/*
 * Forwards page changes to PageMonitor.recordRecentPageSource, passing the first string only when
 * the int argument is 4 and ignoring any other value. NewBriveRixInitModule's switch task adds it
 * to PageSourceDispatcher.
 */
package com.velbeno.gifshow.performance.monitor.page;

import com.kwai.performance.fluency.page.monitor.PageMonitor;

import navigation.PageChangeListener;

public final class RecentPageSourceListener implements PageChangeListener {
    public static final RecentPageSourceListener INSTANCE = new RecentPageSourceListener();

    @Override
    public final void onPageChanged(String str, int i, String str2) {
        if (i == 4) {
            PageMonitor.INSTANCE.recordRecentPageSource(str);
        }
    }
}
