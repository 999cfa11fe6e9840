package feedevent;

/**
 * An action on a feed item. The item model registers it as an intent type, so the item's parts
 * can take it through onAction.
 */
public final class FeedActionEvent {
}
