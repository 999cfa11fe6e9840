package events;

/**
 * Posted on the RxBus when the account's bound phone turns out to be gone (no country code and
 * no mobile in the profile).
 */
public final class BindChangedEvent {
}
