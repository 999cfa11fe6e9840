package listitem;

/**
 * A list item that states how many grid columns it takes.
 */
public interface SpannableItem extends ItemModel {
    @Override
    int itemSpanSize();
}
