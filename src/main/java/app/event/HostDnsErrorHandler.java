package app.event;

/**
 * The page a logged session points at: its identity, name, params and page type. {@link UrlPackage}
 * holds the values; its builder makes them.
 */
public abstract class HostDnsErrorHandler {

    public abstract String getIdentity();

    public abstract String getPage();

    public abstract String getParams();

    public abstract String getPageType();

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder setIdentity(String identity);

        public abstract Builder setPage(String page);

        public abstract Builder setParams(String params);

        public abstract Builder setPageType(String pageType);

        public abstract HostDnsErrorHandler build();
    }
}
