/*
 * Receives page events and, only when the event type is 4, records the page as a recent page
 * source in the shared PageMonitor instance.
 */
package com.velbeno.gifshow.performance.monitor.page;

import com.kwai.performance.fluency.page.monitor.PageMonitor;

import app.log.report.PageEventListener;

public final class PageSourceListener
  implements PageEventListener
{
  public static final PageSourceListener INSTANCE = new PageSourceListener();
  
  @Override
  public final void onPageEvent(String page, int eventType, String extra)
  {
    // Every other event type, and the extra string, are ignored.
    if (eventType == 4) {
      PageMonitor.INSTANCE.recordRecentPageSource(page);
    }
  }
}
