/*
 * Callback interface reporting a new integer index when it changes.
 */
package app.format;

@Deprecated
public interface IndexListener {
    void onIndexChanged(int index);
}
