package event;

/**
 * Posted on RxBus when the like state of a work changes (LikeResultCallback); work cards showing
 * the same work update their like icon and count from it.
 */
public final class LikeEvent {
    public String workId;
    public boolean starred;
    public int index;
    public int starNum;

    public final String getWorkId() {
        return this.workId;
    }

    public final boolean getStarred() {
        return this.starred;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getStarNum() {
        return this.starNum;
    }
}
