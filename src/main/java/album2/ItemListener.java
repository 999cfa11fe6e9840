/*
 * Generic listener for a loaded list of items and for a single selected item.
 */
package album2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ItemListener<T> {
   void onItemsLoaded(@NotNull List<? extends T> items);

   void onItemSelected(T item);
}
