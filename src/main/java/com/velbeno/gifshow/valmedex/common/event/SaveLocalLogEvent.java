/*
 * Holds a log level and a log message as public nullable strings, set either through the setters
 * or by Gson under the JSON keys "level" and "msg". Neither value is checked, so either may be
 * null or empty.
 */
package com.velbeno.gifshow.valmedex.common.event;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@Keep
public final class SaveLocalLogEvent implements Serializable {
  @Nullable
  @SerializedName("level")
  public String level;

  @Nullable
  @SerializedName("msg")
  public String msg;

  @Nullable
  public final String getLevel() {
    return this.level;
  }

  @Nullable
  public final String getMsg() {
    return this.msg;
  }

  public final void setLevel(@Nullable String level) {
    this.level = level;
  }

  public final void setMsg(@Nullable String msg) {
    this.msg = msg;
  }
}
