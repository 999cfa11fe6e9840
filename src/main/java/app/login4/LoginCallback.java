/*
 * One-method callback fired when a login flow has finished.
 */
package app.login4;

public interface LoginCallback {
    void onLoginFinished();
}
