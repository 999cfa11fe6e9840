package detailevent;

/**
 * Posted on RxBus when the asset detail page closes after its work was favored or unfavored:
 * names the task and its list position, and whether the favorite tip may be shown.
 */
public final class FavoriteProvider {
    public boolean canShowTip;
    public int position;
    public long taskId;
}
