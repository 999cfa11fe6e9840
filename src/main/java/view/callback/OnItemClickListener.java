/*
 * Callback for a click on an item, given the item's view and its position.
 */
package view.callback;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int pos);

}
