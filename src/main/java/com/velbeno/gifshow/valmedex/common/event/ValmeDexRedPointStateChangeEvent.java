/*
 * Wraps one nullable string that Gson maps to the JSON key "type". No allowed values are checked,
 * and Java serialization uses the default computed serialVersionUID.
 */
package com.velbeno.gifshow.valmedex.common.event;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ValmeDexRedPointStateChangeEvent implements Serializable {
  @Nullable
  @SerializedName("type")
  public String type;

  @Nullable
  public final String getType() {
    return this.type;
  }

  public final void setType(@Nullable String type) {
    this.type = type;
  }
}
