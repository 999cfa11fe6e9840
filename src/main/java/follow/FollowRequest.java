package follow;

/**
 * A request to follow a user: who, the page it came from (referer and page url), and whether it
 * runs without a toast of its own.
 */
public final class FollowRequest {
    public final String userId;
    public final String referer;
    public final String pageUrl;
    public final boolean silent;

    private FollowRequest(Builder builder) {
        this.userId = builder.userId;
        this.referer = builder.referer;
        this.pageUrl = builder.pageUrl;
        this.silent = builder.silent;
    }

    public static final class Builder {
        private final String userId;
        private final String referer;
        private String pageUrl;
        private boolean silent;

        public Builder(String userId, String referer) {
            this.userId = userId;
            this.referer = referer;
        }

        public Builder setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
            return this;
        }

        public Builder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public FollowRequest build() {
            return new FollowRequest(this);
        }
    }
}
