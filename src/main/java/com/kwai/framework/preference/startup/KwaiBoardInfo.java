/*
 * Plain data holder for a board. Its public fields carry @SerializedName keys for Gson, the class
 * is Serializable for Java serialization, and it is marked @Parcel for Parceler;
 * KwaiBoardInfo$$Parcelable copies the thirteen non-transient fields.
 */
package com.kwai.framework.preference.startup;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class KwaiBoardInfo implements Serializable {

  // Fields
  public static final long serialVersionUID = -2042529392567221486L;

  @SerializedName("boardId")
  public long mBoardId;

  @SerializedName("shareTitle")
  public String mShareTitle;

  @SerializedName("subShareTitle")
  public String mSubShareTitle;

  @SerializedName("bannerLinkUrl")
  public String mBannerLinkUrl;

  @SerializedName("bannerIconUrl")
  public String mBannerIconUrl;

  @SerializedName("boardName")
  public String mBoardName;

  @SerializedName("type")
  public int mType;

  @SerializedName("showType")
  public String mShowType;

  @SerializedName("backgroundUrl")
  public String mBackgroundUrl;

  @SerializedName("darkBackgroundUrl")
  public String mDarkBackgroundUrl;

  @SerializedName("shareIconUrl")
  public String mShareIconUrl;

  @SerializedName("fromPage")
  public String mFromPage;

  @SerializedName("entrySource")
  public String mEntrySource;

  /**
   * transient keeps these runtime fields out of Java serialization and, by Gson's default, out of
   * JSON; the Parcelable wrapper skips them too, so every copy starts them over.
   */
  public transient boolean mBannerShown;
  public transient boolean mTabShown;
  /**
   * Starts at -1 only when the constructor runs. Java deserialization does not run it for this
   * class, so a deserialized copy has 0 here.
   */
  public transient int mDefaultBannerRes = -1;

  // Methods
  public KwaiBoardInfo() {
    // required
  }
}
