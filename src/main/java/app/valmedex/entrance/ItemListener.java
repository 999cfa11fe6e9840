package app.valmedex.entrance;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks for removing an item by position and for bulk list changes.
 */
public interface ItemListener {

    void onItemRemoved(int position);

    void onItemsChanged(@NotNull ArrayList<String> originalList);
}
