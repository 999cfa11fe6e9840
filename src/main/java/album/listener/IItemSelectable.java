package album.listener;

/** An album page whose items can be picked or not at the moment; a page without it always can. */
public interface IItemSelectable {
    boolean isSelectable();
}
