/*
 * Declares two callbacks, onStart and onStop, which take no arguments.
 */
package app.lifecycle.callback;

public interface LifecycleCallback {
    void onStart();
    
    void onStop();
}
