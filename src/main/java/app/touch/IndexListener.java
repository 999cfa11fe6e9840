/*
 * Callback interface that receives the new int index when a caller reports a change.
 */
package app.touch;

public interface IndexListener {
    void onIndexChanged(int index);
}
