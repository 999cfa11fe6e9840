package drawer;

/**
 * A panel hosted in the home drawer that is told when the drawer has been opened from the menu
 * button.
 */
public interface DrawerListener {
    void onDrawerOpen();
}
