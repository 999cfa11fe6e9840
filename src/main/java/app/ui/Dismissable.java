/*
 * Single-method contract for objects that can be dismissed with a no-argument call.
 */
package app.ui;

public interface Dismissable {
    void dismiss();

}
