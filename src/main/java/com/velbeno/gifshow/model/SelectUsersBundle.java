package com.velbeno.gifshow.model;

import java.io.Serializable;

/** What the user picker is asked for: the business, how many users at most and how it shows. */
public class SelectUsersBundle implements Serializable {
    private static final long serialVersionUID = 1L;

    public int mBizId;
    public boolean mShowVerifyState;
    /** The most users that may be picked; -1 for no limit. */
    public int mLimitNum = -1;
    public boolean mHalfScreen;
    /** The toast (a format with the limit) shown when more are picked; 0 for none. */
    public int mLimitToastResId;

    public SelectUsersBundle setBizId(int bizId) {
        mBizId = bizId;
        return this;
    }

    public SelectUsersBundle setShowVerifyState(boolean showVerifyState) {
        mShowVerifyState = showVerifyState;
        return this;
    }

    public SelectUsersBundle setLimitNum(int limitNum) {
        mLimitNum = limitNum;
        return this;
    }

    public SelectUsersBundle setHalfScreen(boolean halfScreen) {
        mHalfScreen = halfScreen;
        return this;
    }

    public SelectUsersBundle setLimitToast(int limitToastResId) {
        mLimitToastResId = limitToastResId;
        return this;
    }
}
