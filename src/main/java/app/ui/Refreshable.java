/*
 * Extends RefreshController and adds one no-argument refresh method that returns nothing.
 */
package app.ui;

import refresh.RefreshController;

public interface Refreshable extends RefreshController {
    void refresh();
}
