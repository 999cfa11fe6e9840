/*
 * Single-method callback that receives a boolean value.
 */
package app.valmedex.ui;

public interface BoolCallback {
    void onChanged(boolean value);
}
