/*
 * Single-method callback that receives an int value.
 */
package app.valmedex.ui;

public interface IntCallback {
    void onValueChanged(int value);
}
