/*
 * Gson and Serializable model of one bubble entry: an int id read from id and a priority level
 * read from prior.
 */
package com.kwai.framework.ui.popupmanager.bubble;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @brief 可展示气泡
 */
public class BubbleConfigItem implements Serializable {
  public static final long serialVersionUID = -8980803575844189239L;

  @SerializedName("id")
  public int mId;

  @SerializedName("prior")
  public Level mLevel;


  @NonNull
  @Override
  public String toString() {
    return "BubbleConfigItem{" +
        "id=" + mId +
        ", level=" + mLevel +
        '}';
  }

  /**
   * JSON values map as written: S to LEVEL_S, 0 to LEVEL_1, 1 to LEVEL_2 and 2 to LEVEL_3.
   */
  public enum Level {
      @SerializedName("S")
      LEVEL_S,
      @SerializedName("0")
      LEVEL_1,
      @SerializedName("1")
      LEVEL_2,
      @SerializedName("2")
      LEVEL_3,
    ;
  }
}
