/*
 * Fills a ClientEvent.UrlPackage through chained setters on one Builder and hands that same object
 * out from build. The string setters turn null into an empty string, so no string field they set
 * is null.
 */
package urlpackage;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/** Builds the log's url packages. */
public final class UrlPackageFactory {
    private UrlPackageFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();

        public Builder setCategory(int category) {
            urlPackage.category = category;
            return this;
        }

        public Builder setPage(int page) {
            urlPackage.page = page;
            return this;
        }

        public Builder setSubPages(String subPages) {
            urlPackage.subPages = subPages == null ? "" : subPages;
            return this;
        }

        public Builder setIdentity(String identity) {
            urlPackage.identity = identity == null ? "" : identity;
            return this;
        }

        public Builder setParams(String params) {
            urlPackage.params = params == null ? "" : params;
            return this;
        }

        /**
         * Returns the builder's own package, not a copy, so each build on one builder gives the
         * same object and later setter calls change it.
         */
        public ClientEvent.UrlPackage build() {
            return urlPackage;
        }
    }
}
