package app.log.report;

/**
 * Told by LogManager when a page changes state. The event is 1 when the page is created, 3 when it
 * comes to the front, 4 when it leaves the front and 2 when it is destroyed; params are the page's
 * log params.
 */
public interface PageEventListener {

  void onPageEvent(String page, int event, String params);

  /** A disabled listener is skipped. */
  default boolean isEnabled() {
    return true;
  }

  /** Whether the listener is called on the thread of the page change; if not, on a worker. */
  default boolean isSyncLogging() {
    return true;
  }
}
