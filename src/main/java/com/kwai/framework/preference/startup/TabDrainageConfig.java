/*
 * Holds a tab drainage configuration as Gson-mapped fields. These are a version, a priority,
 * localized text and title, supported and target tab ids, an A/B type, a list of opportunity
 * integers, and lists of judgment criteria and exit strategies. The nested static classes model
 * the sub-objects and all implement Serializable with fixed serialVersionUID values. The criteria
 * and strategy entries share one context type.
 */
package com.kwai.framework.preference.startup;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TabDrainageConfig implements Serializable {
    public static final long serialVersionUID = 1669353347581543488L;

    /**
     * Gson builds this class through its no-arg constructor, so the initializers run and version
     * and priority stay 0 when the JSON omits them.
     */
    @SerializedName("version")
    public int mVersion = 0;

    @SerializedName("priority")
    public int mPriority = 0;

    @SerializedName("text")
    public TabDrainageLocalizedText mText;

    @SerializedName("title")
    public TabDrainageLocalizedTitle mTitle;

    @SerializedName("judgmentCriteria")
    public List<TabDrainageJudgmentCriteria> mJudgmentCriteria;

    /**
     * 支持 tab id
     */
    @SerializedName("supportTab")
    public List<String> mSupportTab;

    /**
     * Title and text each carry three variants under the keys tc, en and sc; nothing in this class
     * chooses between them.
     */
    public static class TabDrainageLocalizedTitle implements Serializable {
        public static final long serialVersionUID = 8101366232144788789L;
        @SerializedName("tc")
        public String mTitleTc;

        @SerializedName("en")
        public String mTitleEn;

        @SerializedName("sc")
        public String mTitleSc;
    }

    public static class TabDrainageLocalizedText implements Serializable {
        public static final long serialVersionUID = -3550642337471383740L;
        @SerializedName("tc")
        public String mTextTc;

        @SerializedName("en")
        public String mTextEn;

        @SerializedName("sc")
        public String mTextSc;
    }

    /**
     * Judgment criteria and exit strategies have the same shape, a numeric type plus a
     * TabDrainageExitContext. This class does not say which context fields matter for which type
     * code.
     */
    public static class TabDrainageJudgmentCriteria implements Serializable {
        public static final long serialVersionUID = -7346478228252993556L;
        @SerializedName("type")
        public int mType;

        @SerializedName("context")
        public TabDrainageExitContext mContext;
    }

    public static class TabDrainageExitStrategy implements Serializable {
        public static final long serialVersionUID = -6708945451133980131L;
        @SerializedName("type")
        public int mType;

        @SerializedName("context")
        public TabDrainageExitContext mContext;
    }

    /**
     * Fields with initializers keep them when their key is missing: notVisitedDays and exitTime
     * stay 0 and mPhotoType stays -1. The others fall back to Java defaults of 0 or false.
     */
    public static class TabDrainageExitContext implements Serializable {
        public static final long serialVersionUID = 4296974964772482768L;
        @SerializedName("bottomBizType")
        public int mBottomBizType;

        @SerializedName("notVisitedDays")
        public int mNotVisitedDays = 0;

        @SerializedName("times")
        public int mTimes;

        @SerializedName("feedGap")
        public int mFeedGap;

        @SerializedName("firstPageShow")
        public boolean mFirstPageShow;

        @SerializedName("exitTime")
        public int mExitTime = 0;

        /**
         * The JSON key is feedGuideType even though the field is mPhotoType, so renaming the field
         * does not change the wire format.
         */
        @SerializedName("feedGuideType")
        public int mPhotoType = -1;

        @SerializedName("clickCount")
        public int mClickCount;
    }

    /**
     * 目标 tab 的 id
     */
    @SerializedName("aimTabId")
    public String mAimTabId;

    @SerializedName("guideUserAbType")
    public int mGuideUserAbType;

    @SerializedName("opportunity")
    public List<Integer> mOpportunity;

    /**
     * 退出策略
     */
    @SerializedName("exitStrategy")
    public List<TabDrainageExitStrategy> mExitStrategy;
}
