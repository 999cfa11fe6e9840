/*
 * Immutable value type for a page. Name and identity are required, and the coPage flag, a nullable
 * Activity and four optional strings (container, category, params, type) fill the rest.
 * PageTagBuilder gathers the fields and reports every missing required one at once in build, and
 * toBuilder seeds a builder from an existing instance. equals and hashCode cover all eight fields,
 * and a null optional field matches only null.
 */
package app.event;

import android.app.Activity;

import androidx.annotation.Nullable;

public final class PageTag extends SessionRequestInfo {

    /**
     * Non-null when built through PageTagBuilder, since setPageName rejects null and build
     * requires it; equals and hashCode dereference it without a guard.
     */
    public final String pageName;
    /**
     * Same rule as pageName: the builder enforces non-null, and equals and hashCode rely on it.
     */
    public final String pageIdentity;
    /**
     * May be null; the reference is held for as long as this PageTag is reachable.
     */
    public final Activity activity;
    /**
     * Required by build even though it is a primitive here; the builder keeps it boxed to detect
     * an unset flag.
     */
    public final boolean coPage;
    public final String pageContainer;
    public final String category;
    public final String pageParams;
    public final String pageType;

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageIdentity() {
        return pageIdentity;
    }

    @Nullable
    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public boolean getCoPage() {
        return coPage;
    }

    @Nullable
    @Override
    public String getPageContainer() {
        return pageContainer;
    }

    @Nullable
    @Override
    public String getCategory() {
        return category;
    }

    @Nullable
    @Override
    public String getPageParams() {
        return pageParams;
    }

    @Nullable
    @Override
    public String getPageType() {
        return pageType;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order; null fields print as "null" and activity
        // prints through its own toString.
        return "PageTag{"
                + "pageName=" + pageName + ", "
                + "pageIdentity=" + pageIdentity + ", "
                + "activity=" + activity + ", "
                + "coPage=" + coPage + ", "
                + "pageContainer=" + pageContainer + ", "
                + "category=" + category + ", "
                + "pageParams=" + pageParams + ", "
                + "pageType=" + pageType
                + "}";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SessionRequestInfo, not only PageTag, and compares through its getters.
        if (o instanceof SessionRequestInfo) {
            SessionRequestInfo that = (SessionRequestInfo) o;
            // pageName and pageIdentity are compared without null guards, while each nullable
            // field uses the ternary so that null matches only null.
            return (this.pageName.equals(that.getPageName()))
                    && (this.pageIdentity.equals(that.getPageIdentity()))
                    && ((this.activity == null) ? (that.getActivity() == null) : this.activity.equals(that.getActivity()))
                    && (this.coPage == that.getCoPage())
                    && ((this.pageContainer == null) ? (that.getPageContainer() == null) : this.pageContainer.equals(that.getPageContainer()))
                    && ((this.category == null) ? (that.getCategory() == null) : this.category.equals(that.getCategory()))
                    && ((this.pageParams == null) ? (that.getPageParams() == null) : this.pageParams.equals(that.getPageParams()))
                    && ((this.pageType == null) ? (that.getPageType() == null) : this.pageType.equals(that.getPageType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in order by multiplying the running value by 1000003 and XORing in the
        // field's hash, with null counting as 0; int overflow simply wraps. Because the same eight
        // fields are used as in equals, equal objects give equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= pageName.hashCode();
        h$ *= 1000003;
        h$ ^= pageIdentity.hashCode();
        h$ *= 1000003;
        h$ ^= (activity == null) ? 0 : activity.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h$ ^= coPage ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (pageContainer == null) ? 0 : pageContainer.hashCode();
        h$ *= 1000003;
        h$ ^= (category == null) ? 0 : category.hashCode();
        h$ *= 1000003;
        h$ ^= (pageParams == null) ? 0 : pageParams.hashCode();
        h$ *= 1000003;
        h$ ^= (pageType == null) ? 0 : pageType.hashCode();
        return h$;
    }

    /**
     * Stores the arguments as given without null checks; the non-null rules for name and identity
     * live in the builder setters and build.
     */
    public PageTag(
            String pageName,
            String pageIdentity,
            @Nullable Activity activity,
            boolean coPage,
            @Nullable String pageContainer,
            @Nullable String category,
            @Nullable String pageParams,
            @Nullable String pageType) {
        this.pageName = pageName;
        this.pageIdentity = pageIdentity;
        this.activity = activity;
        this.coPage = coPage;
        this.pageContainer = pageContainer;
        this.category = category;
        this.pageParams = pageParams;
        this.pageType = pageType;
    }

    @Override
    public Builder toBuilder() {
        // Returns a builder pre-filled with this instance's fields, so a copy with one change is
        // toBuilder(), one setter, then build().
        return new PageTagBuilder(this);
    }

    /**
     * Mutable holder for PageTag fields; nothing is validated until the required-field setters or
     * build run.
     */
    public static final class PageTagBuilder extends SessionRequestInfo.Builder {
        public String pageName;
        public String pageIdentity;
        public Activity activity;
        /**
         * Boxed so that build can tell an unset flag (null) from false; setCoPage and the copy
         * constructor fill it by autoboxing.
         */
        public Boolean coPage;
        public String pageContainer;
        public String category;
        public String pageParams;
        public String pageType;
        public PageTagBuilder() {
        }
        /**
         * Copies every field through the source's getters, so the source can be any
         * SessionRequestInfo.
         */
        public PageTagBuilder(SessionRequestInfo source) {
            this.pageName = source.getPageName();
            this.pageIdentity = source.getPageIdentity();
            this.activity = source.getActivity();
            this.coPage = source.getCoPage();
            this.pageContainer = source.getPageContainer();
            this.category = source.getCategory();
            this.pageParams = source.getPageParams();
            this.pageType = source.getPageType();
        }
        @Override
        public Builder setPageName(String pageName) {
            // Rejects null when the value is set, so the NullPointerException points at the caller
            // rather than surfacing later in build.
            if (pageName == null) {
                throw new NullPointerException("Null pageName");
            }
            this.pageName = pageName;
            return this;
        }
        @Override
        public Builder setPageIdentity(String pageIdentity) {
            if (pageIdentity == null) {
                throw new NullPointerException("Null pageIdentity");
            }
            this.pageIdentity = pageIdentity;
            return this;
        }
        @Override
        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }
        @Override
        public Builder setCoPage(boolean coPage) {
            this.coPage = coPage;
            return this;
        }
        @Override
        public Builder setPageContainer(String pageContainer) {
            this.pageContainer = pageContainer;
            return this;
        }
        @Override
        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }
        @Override
        public Builder setPageParams(String pageParams) {
            this.pageParams = pageParams;
            return this;
        }
        @Override
        public String getPageName() {
            // Unlike the public field, this getter throws IllegalStateException while pageName is
            // still unset instead of returning null.
            if (pageName == null) {
                throw new IllegalStateException("Property \"pageName\" has not been set");
            }
            return pageName;
        }
        @Override
        public String getPageIdentity() {
            if (pageIdentity == null) {
                throw new IllegalStateException("Property \"pageIdentity\" has not been set");
            }
            return pageIdentity;
        }
        @Override
        public Builder setPageType(String pageType){
            this.pageType = pageType;
            return this;
        }
        @Override
        public SessionRequestInfo build() {
            // Collects the names of all missing required properties so one exception reports them
            // together. For example, with only pageName set the message is "Missing required
            // properties: pageIdentity coPage".
            String missing = "";
            if (pageName == null) {
                missing += " pageName";
            }
            if (pageIdentity == null) {
                missing += " pageIdentity";
            }
            if (coPage == null) {
                missing += " coPage";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // coPage is unboxed here, which the null check above allows.
            return new PageTag(
                    pageName,
                    pageIdentity,
                    activity,
                    coPage,
                    pageContainer,
                    category,
                    pageParams,
                    pageType);
        }
    }
}
