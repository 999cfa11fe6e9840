package feedevent;

/**
 * Posted on the RxBus when the recommended-user card becomes the selected page (visible) or stops
 * being it (hidden), tagged with the item's recycle view type.
 */
public final class RecoCardVisibleEvent {
    public boolean visible;
    public int recycleViewType;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setRecycleViewType(int recycleViewType) {
        this.recycleViewType = recycleViewType;
    }
}
