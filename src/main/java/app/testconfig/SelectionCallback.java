/*
 * Notified with the index of the chosen item.
 */
package app.testconfig;

public interface SelectionCallback {
    void onSelect(int i);
}
