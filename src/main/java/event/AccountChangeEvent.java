package event;

/**
 * Posted on the bus once the signed-in account has been switched.
 */
public final class AccountChangeEvent {
}
