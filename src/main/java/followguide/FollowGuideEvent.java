package followguide;

/**
 * Posted on RxBus to ask for the follow guide of the work's author; carries the work id.
 */
public final class FollowGuideEvent {
    public final String workId;

    public FollowGuideEvent(String workId) {
        this.workId = workId;
    }
}
