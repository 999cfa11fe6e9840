package event;

/**
 * Adds no fields or behaviour of its own beyond BaseEvent.
 */
public final class PlaceholderEvent extends BaseEvent {
}
