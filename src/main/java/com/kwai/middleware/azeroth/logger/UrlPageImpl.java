/*
 * Describes a page for the VelvaraLogger calls that take a UrlPage. UrlPage.builder() returns this
 * class's Builder, whose setters gather the page's strings and coPage flag. Its build(Activity)
 * adds the name of the activity's class. Only that class name is kept, so the result holds no
 * reference to the activity itself.
 */
package com.kwai.middleware.azeroth.logger;

import android.app.Activity;

/**
 * The page an event happened on: its category, name, identity, params, type and container, and the activity it was built for.
 */
public class UrlPageImpl implements UrlPage {
    public final String category;
    public final String page;
    public final String identity;
    public final boolean coPage;
    public final String params;
    public final String pageType;
    public final String container;
    public final String activityName;

    UrlPageImpl(Builder builder, Activity activity) {
        category = builder.category;
        page = builder.page;
        identity = builder.identity;
        coPage = builder.coPage;
        params = builder.params;
        pageType = builder.pageType;
        container = builder.container;
        // getClass().getName() gives the runtime class's full name including its package, so a
        // subclass activity records the subclass; a null activity gives null.
        activityName = activity != null ? activity.getClass().getName() : null;
    }

    public static class Builder {
        private String category;
        private String page;
        private String identity;
        private boolean coPage;
        private String params;
        private String pageType;
        private String container;

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder page(String page) {
            this.page = page;
            return this;
        }

        public Builder identity(String identity) {
            this.identity = identity;
            return this;
        }

        public Builder coPage(boolean coPage) {
            this.coPage = coPage;
            return this;
        }

        public Builder params(String params) {
            this.params = params;
            return this;
        }

        public Builder pageType(String pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder container(String container) {
            this.container = container;
            return this;
        }

        /**
         * The same builder can be built for several activities; each call makes a new instance
         * with the current strings and that activity's class name.
         */
        public UrlPageImpl build(Activity activity) {
            return new UrlPageImpl(this, activity);
        }
    }
}
