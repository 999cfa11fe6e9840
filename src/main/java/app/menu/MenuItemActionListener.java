package app.menu;

import android.view.MenuItem;

/**
 * Action callback with no result, unlike MenuItemSelectionListener, which returns a boolean.
 */
public interface MenuItemActionListener {
    void onMenuItemAction(@g0.a_2 MenuItem item);
}
