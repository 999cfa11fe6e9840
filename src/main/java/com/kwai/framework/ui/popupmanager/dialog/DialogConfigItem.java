/*
 * Gson and Serializable model of one dialog entry, holding an int id and a show type read from the
 * type field.
 */
package com.kwai.framework.ui.popupmanager.dialog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 供后端下发配置的弹窗
 */
public class DialogConfigItem implements Serializable {
  public static final long serialVersionUID = -526287881861529106L;

  @SerializedName("id")
  public int mId;

  @SerializedName("type")
  public ShowType mShowType;

  @NonNull
  @Override
  public String toString() {
    return "DialogConfigItem{" +
        "id=" + mId +
        ", showType=" + mShowType +
        '}';
  }

  /**
   * JSON strings 1, 2 and 3 map to SHOW_ANYWAY, SHOW_OR_ENQUEUE and SHOW_OR_DISCARD.
   */
  public enum ShowType {
    @SerializedName("1")SHOW_ANYWAY,
    @SerializedName("2")SHOW_OR_ENQUEUE,
    @SerializedName("3")SHOW_OR_DISCARD,
    ;
  }
}
