// Stand-in for the share lib's item event listener, which no registry serves: told as the panel's
// entries are shown, hidden, bound and recycled.
package imevent;

public interface ItemEventListener {
    void onItemShown(ItemEvent event);

    void onItemHidden(ItemEvent event);

    void onItemBound(Object item, int position);

    void onItemRecycled(Object item);
}
