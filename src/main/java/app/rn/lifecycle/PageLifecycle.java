package app.rn.lifecycle;

/**
 * Adds onReady and onRefresh to what qg2.a_2 declares.
 */
public interface PageLifecycle extends qg2.a_2 {
    void onReady();

    void onRefresh();
}
