package loginlistener;

/**
 * Told by the login service when a login succeeds or fails.
 */
public interface LoginListener {

    void onLoginSuccess();

    void onLoginFailure();
}
