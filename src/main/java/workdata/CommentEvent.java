package workdata;

/**
 * Comment events on the EventBus.
 */
public final class CommentEvent {

    /**
     * Posted by the comment panel with a work's current comment count; the feed's right bar shows
     * it when the work is the one it has bound.
     */
    public static final class CountEvent {
        public final long commentCount;
        public final String workId;

        public CountEvent(long commentCount, String workId) {
            this.commentCount = commentCount;
            this.workId = workId;
        }

        public final long getCommentCount() {
            return commentCount;
        }

        public final String getWorkId() {
            return workId;
        }
    }
}
