package com.kwai.framework.preference.startup;

import java.io.Serializable;

import oj.c_2;

import org.parceler.Parcel;

@Parcel
public class KwaiBoardInfo implements Serializable {

  // Fields
  public static final long serialVersionUID = -2042529392567221486L;

  @c_2("boardId")
  public long mBoardId;

  @c_2("shareTitle")
  public String mShareTitle;

  @c_2("subShareTitle")
  public String mSubShareTitle;

  @c_2("bannerLinkUrl")
  public String mBannerLinkUrl;

  @c_2("bannerIconUrl")
  public String mBannerIconUrl;

  @c_2("boardName")
  public String mBoardName;

  @c_2("type")
  public int mType;

  @c_2("showType")
  public String mShowType;

  @c_2("backgroundUrl")
  public String mBackgroundUrl;

  @c_2("darkBackgroundUrl")
  public String mDarkBackgroundUrl;

  @c_2("shareIconUrl")
  public String mShareIconUrl;

  @c_2("fromPage")
  public String mFromPage;

  @c_2("entrySource")
  public String mEntrySource;

  /**
   * The transient fields are left out of Java serialization and are not parceled either, so after
   * a parcel round trip they are false, false and -1.
   */
  public transient boolean mBannerShown;
  public transient boolean mTabShown;
  public transient int mDefaultBannerRes = -1;

  // Methods
  public KwaiBoardInfo() {
    // required
  }
}
