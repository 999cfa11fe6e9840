package container;

/** Lifecycle events the host passes on to the KRN page it holds. */
public interface KrnLifecycleListener {
    void onKrnPause();

    void onKrnResume();

    void onKrnDestroyView();
}
