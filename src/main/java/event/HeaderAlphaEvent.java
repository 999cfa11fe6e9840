package event;

/**
 * The home header's alpha while the app bar folds, and the visibility (View.VISIBLE or View.GONE)
 * that views following the header take.
 */
public final class HeaderAlphaEvent {
    public final float alpha;
    public final int visibility;

    public HeaderAlphaEvent(float alpha, int visibility) {
        this.alpha = alpha;
        this.visibility = visibility;
    }
}
