/*
 * Gson-mapped pair of creative id and creative type, both strings that stay null when the JSON
 * omits them; no defaults, equality or patch hooks.
 */
package valmedex.model;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class CreativeInfo2 implements Serializable {

  /**
   * Kept as text, unlike FeedbackParams.creativeId, which is a long.
   */
  @SerializedName("creativeId")
  @Nullable
  public String creativeId;

  @SerializedName("creativeType")
  @Nullable
  public String creativeType;

  @Nullable
  public final String getCreativeId() {
    return this.creativeId;
  }

  public final void setCreativeId(@Nullable String creativeId) {
    this.creativeId = creativeId;
  }

  @Nullable
  public final String getCreativeType() {
    return this.creativeType;
  }

  public final void setCreativeType(@Nullable String creativeType) {
    this.creativeType = creativeType;
  }
}
