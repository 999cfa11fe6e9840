/*
 * Holds the shared settings that event classes such as PageEvent and TaskEvent carry in their
 * commonParams field. The values are set one by one on a Builder and frozen by build(). The
 * Builder starts empty, so anything not set stays null or false. build() copies the builder's
 * current values into final fields and checks none of them.
 */
package com.kwai.middleware.azeroth.logger;

import com.google.gson.JsonObject;

/**
 * The common parameters of a logged event: its container, service, sub-business, whether it is encrypted or sent at once, the page's extra attributes and the feed's log context.
 */
public class CommonParams {
    public final String container;
    public final String serviceName;
    public final String subBiz;
    public final boolean needEncrypt;
    public final boolean realtime;
    public final String h5ExtraAttr;
    public final JsonObject feedLogCtx;

    /**
     * Package-private, so code outside the package gets instances only through builder(). The
     * JsonObject is stored by reference, so later changes to it show through in this object.
     */
    CommonParams(Builder builder) {
        container = builder.container;
        serviceName = builder.serviceName;
        subBiz = builder.subBiz;
        needEncrypt = builder.needEncrypt;
        realtime = builder.realtime;
        h5ExtraAttr = builder.h5ExtraAttr;
        feedLogCtx = builder.feedLogCtx;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String container;
        private String serviceName;
        private String subBiz;
        private boolean needEncrypt;
        private boolean realtime;
        private String h5ExtraAttr;
        private JsonObject feedLogCtx;

        public Builder container(String container) {
            this.container = container;
            return this;
        }

        public Builder serviceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder subBiz(String subBiz) {
            this.subBiz = subBiz;
            return this;
        }

        public Builder needEncrypt(boolean needEncrypt) {
            this.needEncrypt = needEncrypt;
            return this;
        }

        public Builder realtime(boolean realtime) {
            this.realtime = realtime;
            return this;
        }

        public Builder h5ExtraAttr(String h5ExtraAttr) {
            this.h5ExtraAttr = h5ExtraAttr;
            return this;
        }

        public Builder feedLogCtx(JsonObject feedLogCtx) {
            this.feedLogCtx = feedLogCtx;
            return this;
        }

        /**
         * A builder can be used again after build(): later setter calls do not touch an instance
         * already built, and each build() yields a new one.
         */
        public CommonParams build() {
            return new CommonParams(this);
        }
    }
}
