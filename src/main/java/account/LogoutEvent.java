package account;

/**
 * Posted on the app's bus (RxBus) when the user has signed out. With skipCookieInit the web
 * cookies are only removed, not set up again for the signed-out state.
 */
public final class LogoutEvent {
    public boolean skipCookieInit;
}
