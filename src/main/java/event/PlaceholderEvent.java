package event;

/**
 * Adds no fields or behaviour of its own beyond base.BaseEvent.
 */
public final class PlaceholderEvent extends base.BaseEvent {
}
