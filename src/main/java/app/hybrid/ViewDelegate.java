package app.hybrid;

/**
 * A page rendered into a native screen, told of that screen's lifecycle.
 */
public interface ViewDelegate {

    void onResume();

    void onPause();

    void onDestroy();

    void onBackPressed();
}
