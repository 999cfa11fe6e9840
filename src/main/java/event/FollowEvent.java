package event;

/**
 * Posted on RxBus when the feed's follow (discover more) button is clicked. Carries no fields.
 */
public final class FollowEvent {
}
