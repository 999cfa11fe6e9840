package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.PlcEntryStyleInfo;
import com.kwai.framework.model.feed.BaseFeed;

import java.io.Serializable;

/**
 * A photo or video in a feed: the feed entry it stands for, with the cover's size and colour that
 * its views are laid out by.
 */
public class QPhoto implements Serializable {
  private static final long serialVersionUID = 1L;

  /** The feed entry this photo shows. */
  public BaseFeed mEntity;

  @SerializedName("width")
  public int mWidth;

  @SerializedName("height")
  public int mHeight;

  /** The cover's main colour, shown while the cover loads. */
  @SerializedName("color")
  public int mColor;

  @SerializedName("plcEntryStyleInfo")
  public PlcEntryStyleInfo mPlcEntryStyleInfo;

  public QPhoto() {}

  public QPhoto(BaseFeed entity) {
    this.mEntity = entity;
  }

  public int getWidth() {
    return mWidth;
  }

  public int getHeight() {
    return mHeight;
  }

  public int getColor() {
    return mColor;
  }

  /** Width over height of the cover, 1 when the size is unknown. */
  public float getDetailDisplayAspectRatio() {
    return mWidth > 0 && mHeight > 0 ? (float) mWidth / mHeight : 1f;
  }

  public PlcEntryStyleInfo getPlcEntryStyleInfo() {
    return mPlcEntryStyleInfo;
  }
}
