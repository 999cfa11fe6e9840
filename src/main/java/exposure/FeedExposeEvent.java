package exposure;

/**
 * Posted on RxBus when a feed item's exposure changes: whether it is exposed, and the view type
 * of the item.
 */
public final class FeedExposeEvent {
    public boolean exposed;
    public int viewType;

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
