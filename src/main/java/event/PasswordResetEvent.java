package event;

/**
 * Posted on RxBus once the logged-in user's password has been reset.
 */
public final class PasswordResetEvent extends BaseEvent {
}
