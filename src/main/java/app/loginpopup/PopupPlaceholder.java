/*
 * Holds no state or behavior, only a public no-argument constructor.
 */
package app.loginpopup;

public class PopupPlaceholder {
    public PopupPlaceholder() {
    }
}
