package homestream;

/**
 * A home page that handles a tap on its selected bottom tab and the back key.
 */
public interface HomeBottomTabHandler {
    boolean onBottomTabReselect();

    boolean handleBackClick();

    void onBackClick();

    boolean onBackKeyPressed();
}
