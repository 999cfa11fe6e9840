package container;

/** The host activity's lifecycle events a KRN container forwards to its content. */
public interface ActivityLifecycle {
    void onResume();

    void onPause();

    void onStop();
}
