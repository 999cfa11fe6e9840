package pageconfig;

/**
 * The result of one check of whether a page has finished drawing, which the page monitor hands
 * to each page tracker (PageTrackerListener.onCalculateEvent) under the page's key.
 */
public class CalculateEvent {
}
