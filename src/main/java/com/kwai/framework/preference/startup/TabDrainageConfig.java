package com.kwai.framework.preference.startup;

import java.io.Serializable;
import java.util.List;

import qj.c_2;

/**
 * Keep serialVersionUID fixed; changing it breaks reading instances stored by earlier builds.
 */
public class TabDrainageConfig implements Serializable {
    public static final long serialVersionUID = 1669353347581543488L;

    @c_2("version")
    public int mVersion = 0;

    @c_2("priority")
    public int mPriority = 0;

    @c_2("text")
    public TabDrainageLocalizedText mText;

    @c_2("title")
    public TabDrainageLocalizedTitle mTitle;

    @c_2("judgmentCriteria")
    public List<TabDrainageJudgmentCriteria> mJudgmentCriteria;

    /**
     * 支持 tab id
     */
    @c_2("supportTab")
    public List<String> mSupportTab;

    public static class TabDrainageLocalizedTitle implements Serializable {
        public static final long serialVersionUID = 8101366232144788789L;
        @c_2("tc")
        public String mTitleTc;

        @c_2("en")
        public String mTitleEn;

        @c_2("sc")
        public String mTitleSc;
    }

    public static class TabDrainageLocalizedText implements Serializable {
        public static final long serialVersionUID = -3550642337471383740L;
        @c_2("tc")
        public String mTextTc;

        @c_2("en")
        public String mTextEn;

        @c_2("sc")
        public String mTextSc;
    }

    /**
     * Judgment criteria and exit strategies share one shape: an int type plus a
     * TabDrainageExitContext.
     */
    public static class TabDrainageJudgmentCriteria implements Serializable {
        public static final long serialVersionUID = -7346478228252993556L;
        @c_2("type")
        public int mType;

        @c_2("context")
        public TabDrainageExitContext mContext;
    }

    public static class TabDrainageExitStrategy implements Serializable {
        public static final long serialVersionUID = -6708945451133980131L;
        @c_2("type")
        public int mType;

        @c_2("context")
        public TabDrainageExitContext mContext;
    }

    public static class TabDrainageExitContext implements Serializable {
        public static final long serialVersionUID = 4296974964772482768L;
        @c_2("bottomBizType")
        public int mBottomBizType;

        /**
         * When the key is absent, the field keeps its initializer, so missing notVisitedDays and
         * exitTime read as 0.
         */
        @c_2("notVisitedDays")
        public int mNotVisitedDays = 0;

        @c_2("times")
        public int mTimes;

        @c_2("feedGap")
        public int mFeedGap;

        @c_2("firstPageShow")
        public boolean mFirstPageShow;

        @c_2("exitTime")
        public int mExitTime = 0;

        /**
         * The JSON key "feedGuideType" maps to a field named differently. A missing key leaves -1,
         * which is distinct from any explicit 0.
         */
        @c_2("feedGuideType")
        public int mPhotoType = -1;

        @c_2("clickCount")
        public int mClickCount;
    }

    /**
     * 目标 tab 的 id
     */
    @c_2("aimTabId")
    public String mAimTabId;

    @c_2("guideUserAbType")
    public int mGuideUserAbType;

    /**
     * Each entry is an int code; a missing key leaves the list null, not empty.
     */
    @c_2("opportunity")
    public List<Integer> mOpportunity;

    /**
     * 退出策略
     */
    @c_2("exitStrategy")
    public List<TabDrainageExitStrategy> mExitStrategy;
}
