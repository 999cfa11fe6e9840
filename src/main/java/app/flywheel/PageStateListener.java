/*
 * Receives each accepted state change with the path and page hash.
 */
package app.flywheel;

public interface PageStateListener {
    void onPageStateChanged(String path, int pageHash, int state);
}
