/*
 * Paired callbacks for when something starts and when it stops.
 */
package post.widget.popup;

public interface StartStopListener {
    void onStart();

    void onStop();
}
