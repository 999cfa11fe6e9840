/*
 * Callback interface that receives a whole list of loaded items in one call.
 */
package app.tank.callback;

import java.util.List;

public interface ItemsCallback<T> {
    void onItemsLoaded(List<T> items);
}
