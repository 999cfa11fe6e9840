/*
 * Two callbacks, one for when a view shows and one for when it is dismissed.
 */
package app.login4;

public interface VisibilityListener {
    void onShow();
    void onDismiss();
}
