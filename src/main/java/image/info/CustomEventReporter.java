/*
 * Implements ImageManager.EventReporter by passing each custom event's type and message to
 * EventLogUtils.logEvent, always with 21 as the third argument.
 */
package image.info;

import app.image.manager.ImageManager;

import app.log.report.EventLogUtils;

public class CustomEventReporter implements ImageManager.EventReporter {
   @Override
   public void reportCustomEvent(String type, String message) {
      EventLogUtils.logEvent(type, message, 21);
   }
}
