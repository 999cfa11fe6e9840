/*
 * Callback receiving a non-null menu item when an action on it occurs.
 */
package app.menu;

import android.view.MenuItem;

public interface MenuItemActionListener {
    void onMenuItemAction(@androidx.annotation.NonNull MenuItem item);
}
