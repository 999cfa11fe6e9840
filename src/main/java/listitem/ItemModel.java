package listitem;

/**
 * An item of a recycler list; its view type picks the item view that shows it.
 */
public interface ItemModel {
    int recycleViewType();
}
