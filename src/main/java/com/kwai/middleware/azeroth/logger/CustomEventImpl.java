/*
 * Pairs a key and a value with a business name and the shared CommonParams. Instances come only
 * through the nested Builder, since the constructor is package-private. Unlike PageEvent or
 * TaskEvent there is no static builder() factory, so callers write new Builder().
 */
package com.kwai.middleware.azeroth.logger;

/**
 * A custom event: its key, value and business.
 */
public class CustomEventImpl {
    public final String key;
    public final String value;
    public final String biz;
    public final CommonParams commonParams;

    CustomEventImpl(Builder builder) {
        key = builder.key;
        value = builder.value;
        biz = builder.biz;
        commonParams = builder.commonParams;
    }

    public static class Builder {
        private String key;
        private String value;
        private String biz;
        private CommonParams commonParams;

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder biz(String biz) {
            this.biz = biz;
            return this;
        }

        public Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        /**
         * Copies the builder's current values with no checks; any field never set stays null.
         */
        public CustomEventImpl build() {
            return new CustomEventImpl(this);
        }
    }
}
