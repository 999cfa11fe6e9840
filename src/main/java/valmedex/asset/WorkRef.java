package valmedex.asset;

/**
 * Posted on the RxBus once a work has been published: the id of that work, as text (a work id or
 * a creative id). Lists holding the work refresh it.
 */
public final class WorkRef {
    private final String workId;

    public WorkRef(String workId) {
        this.workId = workId;
    }

    public String getWorkId() {
        return workId;
    }
}
