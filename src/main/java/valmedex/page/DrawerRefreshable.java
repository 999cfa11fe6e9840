package valmedex.page;

/**
 * A fragment in the home drawer that refreshes its content each time the drawer opens.
 */
public interface DrawerRefreshable {
    void refreshOnDrawerOpen();
}
