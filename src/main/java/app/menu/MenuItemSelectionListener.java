/*
 * Handles a selected non-null menu item and returns a boolean result.
 */
package app.menu;

import android.view.MenuItem;

public interface MenuItemSelectionListener {
    boolean onMenuItemSelected(@androidx.annotation.NonNull MenuItem item);
}
