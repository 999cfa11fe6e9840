/*
 * Callbacks for the start, finish, resume and pause events of a page.
 */
package render.module;

public interface PageLifecycleListener {
    public void onStart();

    public void onFinish();

    public void onResume();

    public void onPause();
}
