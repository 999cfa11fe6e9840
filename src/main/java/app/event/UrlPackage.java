/*
 * Immutable value type with four required strings: identity, page, params and pageType.
 * UrlPackageBuilder rejects null in each setter, and build reports every unset field in one
 * IllegalStateException. toBuilder starts a builder from an existing instance, and equals and
 * hashCode use all four fields.
 */
package app.event;

import androidx.annotation.Nullable;

public final class UrlPackage extends HostDnsErrorHandler {

    public final String identity;
    public final String page;
    /**
     * Required here, unlike params in PageTag and TaskEvent, which may be null.
     */
    public final String params;
    public final String pageType;

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public String getPage() {
        return page;
    }

    @Override
    public String getParams() {
        return params;
    }

    @Override
    public String getPageType() {
        return pageType;
    }

    @Override
    public String toString() {
        // Prints the four fields in declaration order.
        return "UrlPackage{"
                + "identity=" + identity + ", "
                + "page=" + page + ", "
                + "params=" + params + ", "
                + "pageType=" + pageType
                + "}";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any HostDnsErrorHandler and compares through its getters, so the other side may
        // be a different implementation.
        if (o instanceof HostDnsErrorHandler) {
            HostDnsErrorHandler that = (HostDnsErrorHandler) o;
            // No null guards: each field is taken as non-null, which holds for instances built
            // through UrlPackageBuilder.
            return (this.identity.equals(that.getIdentity()))
                    && (this.page.equals(that.getPage()))
                    && (this.params.equals(that.getParams()))
                    && (this.pageType.equals(that.getPageType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes in order by multiplying by 1000003 and then XORing in each
        // one, wrapping on overflow; it uses the same fields as equals, so equal objects hash
        // alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= identity.hashCode();
        h$ *= 1000003;
        h$ ^= page.hashCode();
        h$ *= 1000003;
        h$ ^= params.hashCode();
        h$ *= 1000003;
        h$ ^= pageType.hashCode();
        return h$;
    }

    /**
     * Stores the arguments as given without null checks; the builder is where nulls are refused.
     */
    public UrlPackage(
            String identity,
            String page,
            String params,
            String pageType) {
        this.identity = identity;
        this.page = page;
        this.params = params;
        this.pageType = pageType;
    }

    @Override
    public Builder toBuilder() {
        // Pre-filled builder, so a modified copy is toBuilder(), a setter, then build().
        return new UrlPackageBuilder(this);
    }

    public static final class UrlPackageBuilder extends HostDnsErrorHandler.Builder {
        public String identity;
        public String page;
        public String params;
        public String pageType;
        public UrlPackageBuilder() {
        }
        /**
         * Copies all four fields through the source's getters, so a copied builder passes build
         * unchanged.
         */
        public UrlPackageBuilder(HostDnsErrorHandler source) {
            this.identity = source.getIdentity();
            this.page = source.getPage();
            this.params = source.getParams();
            this.pageType = source.getPageType();
        }
        @Override
        public Builder setIdentity(String identity) {
            // Each setter throws NullPointerException when the value is set, so a null never
            // reaches build through the setters.
            if (identity == null) {
                throw new NullPointerException("Null identity");
            }
            this.identity = identity;
            return this;
        }
        @Override
        public Builder setPage(String page) {
            if (page == null) {
                throw new NullPointerException("Null page");
            }
            this.page = page;
            return this;
        }
        @Override
        public Builder setParams(String params) {
            if (params == null) {
                throw new NullPointerException("Null params");
            }
            this.params = params;
            return this;
        }
        @Override
        public Builder setPageType(String pageType) {
            if (pageType == null) {
                throw new NullPointerException("Null pageType");
            }
            this.pageType = pageType;
            return this;
        }
        @Override
        public HostDnsErrorHandler build() {
            // Builds the list of unset names before failing. For example, setting only identity
            // and page yields "Missing required properties: params pageType".
            String missing = "";
            if (identity == null) {
                missing += " identity";
            }
            if (page == null) {
                missing += " page";
            }
            if (params == null) {
                missing += " params";
            }
            if (pageType == null) {
                missing += " pageType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // All four fields are non-null here, as the checks above guarantee.
            return new UrlPackage(
                    identity,
                    page,
                    params,
                    pageType);
        }
    }

}
