/*
 * Holds the parsed configuration for a PLC entry. Gson fills each field from the JSON key named in
 * its SerializedName annotation, Parceler's @Parcel is applied to the root and most nested types,
 * and Serializable covers Java serialization. The root links a StyleInfo, which carries up to five
 * optional style templates plus timing values, with tracking, landing, business and client data.
 * Callers test the templates through the isXxxValid methods on the root. Each one null-checks the
 * path and then accepts only a fixed set of style type codes, so a template that is missing or
 * carries an unlisted code counts as unusable.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class PlcEntryStyleInfo implements Serializable {
  /**
   * A fixed serialVersionUID keeps earlier Java-serialized streams readable while the field layout
   * stays compatible. Changing it makes such streams fail with InvalidClassException.
   */
  public static final long serialVersionUID = 6110061410784784224L;

  @Parcel
  public static final class TitleIconInfo implements Serializable {
    public static final long serialVersionUID = 8832849564574954695L;

    /**
     * Gson leaves this list null when the key is absent, so readers must handle null as well as an
     * empty list.
     */
    @SerializedName("url")
    public List<CDNUrl> mUrl;
    /**
     * Width and height stay 0 when the JSON omits them, because Gson keeps the constructor's
     * default for keys it does not see.
     */
    @SerializedName("width")
    public int mWidth;
    @SerializedName("height")
    public int mHeight;
  }

  @Parcel
  public static final class LabelsStyleInfo implements Serializable {
    public static final long serialVersionUID = -8062086169466123081L;

    /**
     * Colors arrive as raw strings. Nothing here parses or checks their format, so a malformed
     * value reaches whatever code applies it.
     */
    @SerializedName("borderColor")
    public String mBorderColor;
    @SerializedName("textColor")
    public String mTextColor;
  }

  @Parcel
  public static class StrongStyleItem implements Serializable {
    public static final long serialVersionUID = 2141028084182136864L;

    /**
     * Uses the same TagPackage type as the style templates, so a single item can carry its own tag
     * independent of the enclosing StrongStyleInfo.
     */
    @SerializedName("tagPackage")
    public TagPackage mTagPackage;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("subtitle")
    public String mSubTitle;

    @SerializedName("iconUrl")
    public String mIconUrl;

    @SerializedName("topLeftCornerText")
    public String mTopLeftCornerText;
  }

  @Parcel
  public static class StrongStyleInfo implements Serializable {
    public static final long serialVersionUID = -1678578919654162589L;

    /**
     * Compared against fixed codes by isValid and isSecondaryStrongStyle below. A missing
     * strongStyleType key leaves 0, which isValid rejects.
     */
    @SerializedName("strongStyleType")
    public int mStyleType;

    /**
     * No check in this class reads the subtype; only mStyleType decides validity.
     */
    @SerializedName("strongStyleSubType")
    public int mStrongStyleSubType;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("iconUrl")
    public String mIconUrl;

    @SerializedName("iconLeftLabel")
    public String mIconLeftLabel;

    @SerializedName("category")
    public String mCategoryText;

    @SerializedName("labels")
    public List<String> mLabels;

    /**
     * Holds border and text colors as a separate object beside the plain mLabels list. It may be
     * null even when mLabels is filled.
     */
    @SerializedName("labelsStyle")
    public LabelsStyleInfo mLabelsWithStyle;

    @SerializedName("highlightLabel")
    public String mHighlightLabel;

    @SerializedName("highlightLabelColor")
    public String mHighlightLabelColor;

    @SerializedName("highlightIcon")
    public String mHighlightIcon;

    @SerializedName("titleLeftIcon")
    public TitleIconInfo mTitleLeftIcon;

    @SerializedName("multiHighlightLabels")
    public List<String> mMultiHighlightLabels;

    @SerializedName("actionInfo")
    public ActionInfo mActionInfo;

    @SerializedName("bundleInfo")
    public TKBundleInfo mTKBundleInfo;

    @SerializedName("tagPackage")
    public TagPackage mTagPackage;

    @SerializedName("tag")
    public String mTagInfoText;

    @SerializedName("iconCdnUrlList")
    public List<CDNUrl> mCDNUrls;

    @SerializedName("atmosphereBarLeftImage")
    public List<CDNUrl> mAtmosphereBar;

    /**
     * Defaults to 0 when absent. No limit or clamp is applied here.
     */
    @SerializedName("categoryMaxLength")
    public int mCategoryMaxLength;

    @SerializedName("isRoundCornerIcon")
    public boolean mIsRoundCornerIcon;

    @SerializedName("disableLabelLoop")
    public boolean mDisableLabelLoop;

    @SerializedName("enableForceClose")
    public boolean mEnableForceClose;

    /**
     * Initialized to true, so when the JSON lacks hideAdTag, Gson keeps true after building the
     * object through its implicit no-argument constructor. Only an explicit false in the data
     * turns it off.
     */
    @SerializedName("hideAdTag")
    public boolean mHideAdTag = true;

    /**
     * One StrongStyleItem per element. This stays null rather than empty when the key is absent.
     */
    @SerializedName("strongStyleItems")
    public List<StrongStyleItem> mStrongStyleItems;

    /**
     * Returns true for codes 16, 17, 18 and 22 only. Each of these is also in the isValid list, so
     * a secondary style is always a valid strong style. The reverse does not hold: code 1 passes
     * isValid but returns false here.
     */
    public boolean isSecondaryStrongStyle() {
      return mStyleType == 16 || mStyleType == 17 || mStyleType == 18 ||
              mStyleType == 22;
    }

    /**
     * Checks mStyleType alone against a list. Accepted codes are 1, 2, 4, 12, 16, 17, 18, 21, 22
     * and 23 through 27. For example, 3 or 0 returns false and 25 returns true. Title, icon and
     * other content fields are not examined, so a valid type may still carry null content. A new
     * code must be added to this chain, and also to isSecondaryStrongStyle if it belongs to that
     * group.
     */
    public boolean isValid() {
      // 强样式校验
      if (mStyleType != 1 && mStyleType != 2 && mStyleType != 4 && mStyleType != 12 &&
              mStyleType != 21 && mStyleType != 23 && mStyleType != 24 &&
              mStyleType != 25 && mStyleType != 26 && mStyleType != 27 &&
              // 二类强样式
              mStyleType != 16 && mStyleType != 17 && mStyleType != 18 &&
              mStyleType != 22) return false;

      return true;
    }
  }

  @Parcel
  public static class WeakStyleInfo implements Serializable {
    public static final long serialVersionUID = 517351134442739235L;

    /**
     * Read from its own key, weakStyleType, so a weak and a strong template can both arrive inside
     * one StyleInfo.
     */
    @SerializedName("weakStyleType")
    public int mStyleType;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("category")
    public String mCategoryText;

    @SerializedName("labels")
    public List<String> mLabels;

    /**
     * Parsed as a plain string list. It is null when absent and not cross-checked against mTitle.
     */
    @SerializedName("multiTitleList")
    public List<String> mMultiTitleList;

    @SerializedName("tag")
    public String mTagInfoText;

    @SerializedName("iconUrl")
    public String mIconUrl;

    @SerializedName("bundleInfo")
    public TKBundleInfo mTKBundleInfo;

    @SerializedName("tagPackage")
    public TagPackage mTagPackage;

    @SerializedName("categoryMaxLength")
    public int mCategoryMaxLength;

    @SerializedName("iconCdnUrlList")
    public List<CDNUrl> mCDNUrls;

    @SerializedName("isRoundCornerIcon")
    public boolean mIsRoundCornerIcon;

    @SerializedName("actionInfo")
    public ActionInfo mActionInfo;

    @SerializedName("weakStyleSubType")
    public int mWeakStyleSubType;

    @SerializedName("enableForceClose")
    public boolean mEnableForceClose;

    /**
     * Same default as in StrongStyleInfo: true unless the JSON explicitly sends false.
     */
    @SerializedName("hideAdTag")
    public boolean mHideAdTag = true;

    /**
     * Accepts codes 1 through 5 and 8. Codes 6 and 7, and the absent-key default 0, return false.
     * As in the strong check, content fields are not inspected.
     */
    public boolean isValid() {
      // 弱样式校验
      if (mStyleType != 1 && mStyleType != 2 && mStyleType != 3 &&
          mStyleType != 4 && mStyleType != 5 && mStyleType != 8) return false;
      return true;
    }
  }

  @Parcel
  public static class LongVideoStyleInfo implements Serializable {
    public static final long serialVersionUID = -1678578919654162589L;
    /**
     * This template has no isValid of its own. The root's isLongVideoValid accepts values 1, 2 and
     * 3 only.
     */
    @SerializedName("longVideoStyleType")
    public int mStyleType;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("labels")
    public List<String> mLabels;

    @SerializedName("highlightLabel")
    public String mHighlightLabel;

    @SerializedName("iconUrl")
    public String mIconUrl;

    @SerializedName("bundleInfo")
    public TKBundleInfo mTKBundleInfo;

    @SerializedName("tagPackage")
    public TagPackage mTagPackage;

    @SerializedName("actionInfo")
    public ActionInfo mActionInfo;
  }

  @Parcel
  public static class CommentStyleInfo implements Serializable {
    public static final long serialVersionUID = -7177848436431249187L;

    /**
     * The root's isCommentValid accepts only the value 1 here. The absent-key default 0 makes the
     * template unusable.
     */
    @SerializedName("commentAreaStyleType")
    public int mStyleType;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("category")
    public String mCategoryText;

    @SerializedName("labels")
    public List<String> mLabels;

    @SerializedName("tag")
    public String mTagInfoText;

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("enableLabelArrow")
    public boolean mEnableLabelArrow;

    @SerializedName("iconUrl")
    public String mIconUrl;

    @SerializedName("tagPackage")
    public TagPackage mTagPackage;

    @SerializedName("actionInfo")
    public ActionInfo mActionInfo;
  }

  @Parcel
  public static class CoverStyleInfo implements Serializable {
    public static final long serialVersionUID = 5362236745192016095L;

    /**
     * The root's isCoverValid accepts 1 or 2. Any other value, including the absent-key 0, fails.
     */
    @SerializedName("coverStyleType")
    public int mStyleType;

    /**
     * Not consulted by any validity check in this class.
     */
    @SerializedName("coverStyleSubType")
    public int mCoverStyleSubType;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("category")
    public String mCategory;

    @SerializedName("labels")
    public List<String> mLabels;

    @SerializedName("tagPackage")
    public TagPackage mTagPackage;

    @SerializedName("bundleInfo")
    public TKBundleInfo mTKBundleInfo;

    @SerializedName("iconUrl")
    public String mIconUrl;

    @SerializedName("actionInfo")
    public ActionInfo mActionInfo;

    @SerializedName("categoryMaxLength")
    public int mCategoryMaxLength;
  }

  @Parcel
  public static class StyleInfo implements Serializable {
    public static final long serialVersionUID = -3591585390289395890L;

    /**
     * Parsed as a plain int and not interpreted anywhere in this class.
     */
    @SerializedName("displayType")
    public int mDisplayType;

    @SerializedName("appName")
    public String mAppName;

    @SerializedName("appIconUrl")
    public String mAppIconUrl;

    @SerializedName("appLink")
    public String mAppLink;

    /**
     * Each of the five template fields may be null independently. The root's validity methods test
     * each one for null before dereferencing it.
     */
    @SerializedName("weakStyle")
    public WeakStyleInfo mWeakStyleTemplateInfo;

    @SerializedName("strongStyle")
    public StrongStyleInfo mStrongStyleTemplateInfo;

    @SerializedName("longVideoStyle")
    public LongVideoStyleInfo mLongVideoStyleTemplateInfo;

    @SerializedName("coverStyle")
    public CoverStyleInfo mCoverStyleTemplateInfo;

    @SerializedName("commentAreaStyle")
    public CommentStyleInfo mCommentStyleInfo;

    /**
     * No code in this class compares this value with the clock or with mCachedTime.
     */
    @SerializedName("expireTimestamp")
    public long mExpireTimestamp;

    @SerializedName("subscriptDescription")
    public String mSubscriptDescription;

    @SerializedName("merchantCustomerStyle")
    public String mMerchantCustomerStyle;

    /**
     * These timing fields are plain longs and doubles copied from JSON. None is read or
     * range-checked in this class. Any key left out stays 0 or 0.0, so consumers cannot tell an
     * explicit zero from an absent value.
     */
    @SerializedName("weakToStrongMillis")
    public long mWeakToStrongMillis;

    @SerializedName("strongToDisappearMillis")
    public long mStrongToDisappearMillis;

    @SerializedName("weakToStrongVideoMillis")
    public long mWeakToStrongVideoMillis;

    @SerializedName("strongToDisappearVideoMillis")
    public long mStrongToDisappearVideoMillis;

    @SerializedName("weakToStrongVideoCountdownMillis")
    public long mWeakToStrongVideoCountdownMillis;

    @SerializedName("strongToDisappearVideoCountdownMillis")
    public long mStrongToDisappearVideoCountdownMillis;

    @SerializedName("showWeakMillis")
    public long mShowWeakMillis;

    @SerializedName("showWeakVideoMillis")
    public long mShowWeakVideoMillis;

    @SerializedName("showWeakVideoCountdownMillis")
    public long mShowWeakVideoCountdownMillis;

    /**
     * The percentage doubles below are not bounded here, and any range limit is left to the code
     * that reads them.
     */
    @SerializedName("showWeakVideoPercent")
    public double mShowWeakVideoPercent;

    @SerializedName("weakToStrongVideoPercent")
    public double mWeakToStrongVideoPercent;

    @SerializedName("strongToDisappearVideoPercent")
    public double mStrongToDisappearVideoPercent;

    @SerializedName("showAdLabelInFeed")
    public boolean mShowAdLabelInFeed;

    @SerializedName("showAdLabelInDetail")
    public boolean mShowAdLabelInDetail;

    @SerializedName("packageName")
    public String mPackageName;

    @SerializedName("marketUri")
    public String mMarketUri;

    @SerializedName("strongVideoHideMillis")
    public long mStrongVideoHideMillis;

    @SerializedName("strongVideoHidePercent")
    public double mStrongVideoHidePercent;

    @SerializedName("doWeakTransitionVideoMillis")
    public long mDoWeakTransitionVideoMillis;

    @SerializedName("doWeakTransitionMillis")
    public long mDoWeakTransitionMillis;

    /**
     * The Java name differs from the JSON key. The annotation decides the mapping, so renaming the
     * field leaves parsing intact, but changing the key string breaks it.
     */
    @SerializedName("refreshStyleBeforeWeakToStrongTransferMillis")
    public long mRefreshStyleCountDownWeakToStrongMills;

    @SerializedName("hidePlcAfterStrongDisappear")
    public boolean mHidePlcAfterStrongDisappear;
  }

  @Parcel
  public static class BizData implements Serializable {
    public static final long serialVersionUID = 10519570711744493L;

    /**
     * Both values are kept as opaque strings. Any nested structure they carry is not parsed here.
     */
    @SerializedName("bizDataToRefresh")
    public String mBizDataToRefresh;

    @SerializedName("liveSubscribeInfo")
    public String mLiveSubscribeInfo;
  }

  public static class AdLandingInfo implements Serializable {
    public static final long serialVersionUID = -6131205536938386555L;

    @SerializedName("midPageUrl")
    public String mMidPageUrl;

    @SerializedName("specializedMidPageUrl")
    public String mSpecializedMidPageUrl;

    @SerializedName("h5DelayAppLink")
    public String mH5DelayAppLink;

    /**
     * Stays 0 when absent, which the reader cannot tell apart from an explicit zero delay.
     */
    @SerializedName("h5DelayAppLinkMs")
    public long mH5DelayAppLinkMs;

    @SerializedName("halfLandPage")
    public boolean mHalfLandPage;

    @SerializedName("marketUri")
    public String mMarketUri;

    @SerializedName("enableOpenAppFirstJump")
    public boolean mEnableOpenAppFirstJump;

    /**
     * An integer code copied as-is; this class does not interpret it.
     */
    @SerializedName("preDownloadAppStrategy")
    public int mPreDownloadAppStrategy;

    @SerializedName("serverExpTag")
    public String mServerExpTag;

  }

  public static class DownloadInfo implements Serializable {
    public static final long serialVersionUID = 8063040552215840575L;

    @SerializedName("downloadTitle")
    public String mDownloadTitle;

    @SerializedName("downloadIcon")
    public String mDownloadIcon;

    /**
     * Defaults to 0 when absent and is not interpreted here.
     */
    @SerializedName("downloadPhase")
    public int mDownloadPhase;

  }

  /**
   * Shared by the strong, weak, long video, comment and cover templates and by StrongStyleItem. A
   * change to this class affects every one of them.
   */
  @Parcel
  public static class TagPackage implements Serializable {
    public static final long serialVersionUID = -5630528011135162432L;

    @SerializedName("name")
    public String mName;

    @SerializedName("identity")
    public String mIdentity;

    @SerializedName("params")
    public String mParams;

    @SerializedName("type")
    public int mType;

    @SerializedName("secondaryType")
    public String mSecondaryType;

    /**
     * Mapped from the key customTraceData even though the field name suggests otherwise. The
     * annotation is what counts when parsing.
     */
    @SerializedName("customTraceData")
    public String mBizEntryTag;
  }

  @Parcel
  public static class ActionInfo implements Serializable {
    public static final long serialVersionUID = 7688192838609153667L;

    @SerializedName("actionIconUrl")
    public String mActionIconUrl;

    @SerializedName("actionDarkIconUrl")
    public String mActionDarkIconUrl;

    @SerializedName("actionEndIconUrl")
    public String mActionEndIconUrl;

    @SerializedName("actionUrl")
    public String mActionUrl;

    @SerializedName("actionLabel")
    public String mActionLabel;

    /**
     * Gson builds this from a JSON object whose values are DownloadInfo objects, keyed by the
     * strings exactly as sent. It is null when the key is absent.
     */
    @SerializedName("downloadInfos")
    public Map<String, DownloadInfo> mDownloadInfoMap;

    @SerializedName("actionType")
    public int mActionType;

    @SerializedName("actionSubUrl")
    public String mActionSubUrl;

    @SerializedName("backgroundColor")
    public String mActionButtonBgColor;

    /**
     * Both keys and values stay strings. Gson rejects the input if a value is a nested object
     * instead.
     */
    @SerializedName("bizRequiredParameterMap")
    public Map<String, String> mRequiredParams;
  }

  @Parcel
  public static class TrackInfo implements Serializable {
    public static final long serialVersionUID = 6083782957693891053L;

    @SerializedName("type")
    public int mType;

    /**
     * Here url is a JSON array of strings, while Track maps the same key to a single string. The
     * two types are not interchangeable.
     */
    @SerializedName("url")
    public String[] mUrls;
  }

  @Parcel
  public static class Track implements Serializable {
    public static final long serialVersionUID = 1494471476230192121L;

    @SerializedName("type")
    public int mType;

    @SerializedName("url")
    public String mUrl;

    /**
     * Both settings default to false and 0 when absent.
     */
    @SerializedName("enableDefaultMacro")
    public boolean mEnableDefaultMacro;

    @SerializedName("urlOperationType")
    public int mUrlOperationType;
  }

  @Parcel
  public static class AdEventTrackData implements Serializable {

    public static final long serialVersionUID = 277842978958059146L;

    @SerializedName("subPageId")
    public long mSubPageId;

    @SerializedName("pageId")
    public long mPageId;

    /**
     * Kept as a long. A JSON number beyond the long range fails parsing rather than being
     * truncated.
     */
    @SerializedName("llsid")
    public long mLlsid;

    @SerializedName("creativeId")
    public long mCreativeId;

    @SerializedName("adType")
    public int mAdType;

    @SerializedName("sourceType")
    public int mSourceType;

    @SerializedName("adOperationType")
    public int mAdOperationType;

    @SerializedName("trafficSource")
    public String mTrafficSource;

    @SerializedName("extData")
    public String mExtData;

    @SerializedName("plcExtData")
    public String mPlcExtData;

    @SerializedName("coverId")
    public long mCoverId;

    @SerializedName("taskId")
    public long mTaskId;

    @SerializedName("orderId")
    public long mOrderId;

    @SerializedName("advertiserUserId")
    public long mAdvertiserUserId;

    @SerializedName("orderSource")
    public String mOrderSource;

    @SerializedName("templateType")
    public int mTemplateType;

    /**
     * mAdTracks and mAdTrackInfos are separate lists with different element types. Either may be
     * null independently.
     */
    @SerializedName("adTracks")
    public List<Track> mAdTracks;

    @SerializedName("adTrackInfos")
    public List<TrackInfo> mAdTrackInfos;

    @SerializedName("reportTrackInfoTime")
    public long mReportTrackInfoTime;

    @SerializedName("gridUnitId")
    public String mGridUnitId;

    @SerializedName("adPos")
    public int mAdPos;

    @SerializedName("gridPos")
    public int mGridPos;

    @SerializedName("missionId")
    public long mMissionId;

    @SerializedName("liveStreamId")
    public String mLiveStreamId;

    @SerializedName("liveReservationId")
    public String mLiveReservationId;

    @SerializedName("liveReservationAuthorId")
    public long mLiveReservationAuthorId;

    @SerializedName("liveStatus")
    public int mLiveStatus;

    @SerializedName("liveReservationStatus")
    public int mLiveReservationStatus;

    @SerializedName("poiId")
    public long mPoiId;

    @SerializedName("chargeInfo")
    public String mChargeInfo;

    /**
     * Transient, so it is excluded from Java serialization and, under Gson's default exclusion of
     * transient fields, from JSON. Every deserialized copy therefore starts with false.
     */
    public transient boolean mHasDebugInfoReported;
  }

  @Parcel
  public static class EventTrackData implements Serializable {
    public static final long serialVersionUID = 3465584094988650242L;

    /**
     * The explicit null matches Java's default. An absent key leaves it null.
     */
    @SerializedName("photoPage")
    public String mPhotoPage = null;

    @SerializedName("adEventTrackData")
    public AdEventTrackData mAdEventTrackData;

    @SerializedName("kuaishouOrderId")
    public String mKsOrderId;
  }

  @Parcel
  public static class TKBundleInfo implements Serializable {
    public static final long serialVersionUID = 5662870471620363113L;

    /**
     * Stays null when absent. Nothing here checks that it is non-empty.
     */
    @SerializedName("bundleId")
    public String mTKBundleId;
  }

  /**
   * This field has no SerializedName and is not transient. Gson therefore maps it under its own
   * field name, Java serialization keeps it, and nothing in this class assigns it.
   */
  public long mCachedTime;

  /**
   * Transient runtime flag. It is not carried through Java serialization or default Gson parsing,
   * so it is false on every fresh copy.
   */
  public transient boolean mShowReported;

  /**
   * Transient like mShowReported. The explicit false only restates the default.
   */
  public transient boolean mStyleRefreshed = false;

  @SerializedName("bizData")
  public BizData mBizData;

  /**
   * Read by needReportAdLogByPlcData.
   */
  @SerializedName("bizType")
  public int mBizType;

  @SerializedName("categoryType")
  public int mCategoryType;

  @SerializedName("styleInfo")
  public StyleInfo mStyleInfo;

  @SerializedName("eventTrackData")
  public EventTrackData mEventTrackData;

  @SerializedName("adData")
  public AdLandingInfo mAdData;

  /**
   * Separate from EventTrackData.mPhotoPage; the two are filled independently from different JSON
   * levels.
   */
  @SerializedName("photoPage")
  public String photoPage;

  @SerializedName("showPageType")
  public int showPageType;

  @SerializedName("clientOpt")
  public ClientOptInfo mClientOptInfo;

  /**
   * The field name differs from the JSON key forceShowOldStyle. The annotation governs parsing.
   */
  @SerializedName("forceShowOldStyle")
  public boolean mForceShowOldKuaixiang;

  /**
   * The && chain short-circuits, so the null tests must stay ahead of the isValid call. For
   * example, a StyleInfo whose strongStyle key was absent returns false without dereferencing
   * anything.
   */
  public boolean isStrongValid() {
    return mStyleInfo != null && mStyleInfo.mStrongStyleTemplateInfo != null &&
            mStyleInfo.mStrongStyleTemplateInfo.isValid();
  }

  /**
   * Same null-then-validate order as isStrongValid, but applied to the weak template.
   */
  public boolean isWeakValid() {
    return mStyleInfo != null && mStyleInfo.mWeakStyleTemplateInfo != null &&
            mStyleInfo.mWeakStyleTemplateInfo.isValid();
  }

  /**
   * The early return guards the dereference. After that, only codes 1, 2 and 3 pass. For example,
   * 4 or the absent-key 0 returns false.
   */
  public boolean isLongVideoValid() {
    if (mStyleInfo == null || mStyleInfo.mLongVideoStyleTemplateInfo == null) return false;
    return mStyleInfo.mLongVideoStyleTemplateInfo.mStyleType == 1 ||
            mStyleInfo.mLongVideoStyleTemplateInfo.mStyleType == 2 ||
            mStyleInfo.mLongVideoStyleTemplateInfo.mStyleType == 3;
  }

  /**
   * Returns false on a null path. Otherwise it accepts only cover codes 1 and 2.
   */
  public boolean isCoverValid() {
    if (mStyleInfo == null || mStyleInfo.mCoverStyleTemplateInfo == null) return false;
    return mStyleInfo.mCoverStyleTemplateInfo.mStyleType == 1 ||
            mStyleInfo.mCoverStyleTemplateInfo.mStyleType == 2;
  }

  /**
   * True only when the comment template exists and its type is exactly 1.
   */
  public boolean isCommentValid() {
    return mStyleInfo != null && mStyleInfo.mCommentStyleInfo != null &&
            mStyleInfo.mCommentStyleInfo.mStyleType == 1;
  }

  /**
   * True only for bizType 23, 39, 69 or 70. Any other value returns false, including the default 0
   * when bizType is absent. The order of the comparisons does not matter.
   */
  public boolean needReportAdLogByPlcData() {
    return mBizType == 23 || mBizType == 39 || mBizType == 70 || mBizType == 69;
  }

  /**
   * Declared after the methods but usable by the mClientOptInfo field above, since it is a static
   * nested type.
   */
  @Parcel
  public static class ClientOptInfo implements Serializable {
    public static final long serialVersionUID = 4639473327669566448L;

    /**
     * A plain list of strings. It is null when the key is absent and is not checked for duplicates
     * or empties here.
     */
    @SerializedName("prefetchImages")
    public List<String> mPrefetchImages;
  }
}
