package lifecycle;

/**
 * A page of the home screen that can be switched off and asked to reload its data.
 */
public interface PageListener {

    boolean isPageEnabled();

    void refreshData();
}
