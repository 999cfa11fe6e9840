package webpage;

/**
 * What a web page shows over itself when its load failed.
 */
public interface StatusPage {
    void showError();
}
