/*
 * Callback contract that is handed a ListView to decorate.
 */
package app.ui.dialog;

import android.widget.ListView;

public interface ListViewAction {
    void decorateListView(ListView listView);
}
