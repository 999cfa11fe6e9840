package reporting;

import g0.a_2;

/**
 * Receives attach, detach and error callbacks, and answers foreground and background queries.
 */
public interface ReportingListener {
    boolean isForeground();

    void onAttach(@a_2 Switchable switchable);

    void onDetach(@a_2 Switchable switchable);

    void onError(Throwable th2, boolean flag);

    boolean isBackground();
}
