package panelevent;

/**
 * Listener a FeedPanel takes through setPanelListener for its panel events. No caller yet
 * invokes a callback on it.
 */
public interface PanelEventListener {
}
