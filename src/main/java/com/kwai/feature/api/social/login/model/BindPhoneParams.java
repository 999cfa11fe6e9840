/*
 * Holds the options of the phone-binding flow as public fields, filled either directly or through
 * the Builder. Each Builder setter writes its value straight into one BindPhoneParams that the
 * Builder creates up front. The Builder's own bindMode and mExtraInfo are copied in only when
 * build runs. Fields that are never set keep Java defaults: null enums and strings, false flags
 * and zero ints.
 */
package com.kwai.feature.api.social.login.model;

import java.io.Serializable;

/**
 * How the phone-binding flow runs: its first page, its action bars, whether it may be skipped
 * and the token of the account to bind. Passed to the bind pages as "bind_phone_params".
 */
public class BindPhoneParams implements Serializable {

    public enum FirstStepPageStyle {
        ORIGIN_BIND_PAGE_FIRST,
        PHONE_ONEKEY_BIND_PAGE_FIRST,
        PHONE_ONEKEY_BIND_DIALOG_FIRST
    }

    public enum ActionBarType {
        TYPE_SKIP
    }

    /**
     * Null until set; no default page style is chosen here, so a reader of this field must handle
     * null.
     */
    public FirstStepPageStyle mFirstStepPageStyle;
    public ActionBarType mActionBarType;
    public ActionBarType mSecondStepActionBarType;
    public boolean mAllowSkip;
    public boolean mShowSkip;
    public boolean mForceBind;
    /** Shown on a forced bind; a page with tips cannot be swiped away. */
    public String mForceBindTips;
    public boolean mNeedVerify;
    public boolean mFinishOnBind;
    public int mPageFlags;
    public int mBindMode;
    public String mBindToken;
    public String mUserId;
    public String mExtraInfo;

    public static class Builder {
        /**
         * Created together with the Builder and shared by every setter and every build call. build
         * returns this same instance, so a setter called after build still changes the object
         * already handed out.
         */
        private final BindPhoneParams params = new BindPhoneParams();
        /**
         * A public field that is read only inside build. A value set after build reaches the
         * params only when build is called again.
         */
        public int bindMode;
        public String mExtraInfo;

        public Builder setFirstStepPageStyle(FirstStepPageStyle style) {
            params.mFirstStepPageStyle = style;
            return this;
        }

        public Builder setActionBarType(ActionBarType type) {
            params.mActionBarType = type;
            return this;
        }

        public Builder setSecondStepActionBarType(ActionBarType type) {
            params.mSecondStepActionBarType = type;
            return this;
        }

        public Builder setAllowSkip(boolean allowSkip) {
            params.mAllowSkip = allowSkip;
            return this;
        }

        public Builder setShowSkip(boolean showSkip) {
            params.mShowSkip = showSkip;
            return this;
        }

        public Builder setForceBind(boolean forceBind) {
            params.mForceBind = forceBind;
            return this;
        }

        public Builder setNeedVerify(boolean needVerify) {
            params.mNeedVerify = needVerify;
            return this;
        }

        public Builder setFinishOnBind(boolean finishOnBind) {
            params.mFinishOnBind = finishOnBind;
            return this;
        }

        public Builder setPageFlags(int pageFlags) {
            params.mPageFlags = pageFlags;
            return this;
        }

        public Builder setBindToken(String bindToken) {
            params.mBindToken = bindToken;
            return this;
        }

        public Builder setUserId(String userId) {
            params.mUserId = userId;
            return this;
        }

        /**
         * Copies the two Builder-held fields last. mForceBindTips has no setter in the Builder, so
         * it stays null unless it is written on the params directly.
         */
        public BindPhoneParams build() {
            params.mBindMode = bindMode;
            params.mExtraInfo = mExtraInfo;
            return params;
        }
    }
}
