package account;

/**
 * Posted on the app's bus (RxBus) when a user has signed in.
 */
public final class LoginEvent {
}
