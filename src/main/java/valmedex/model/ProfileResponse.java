/*
 * BaseResponse subclass carrying a nullable TtsData payload, null until JSON supplies it;
 * read-only getter, no setter.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;

public final class ProfileResponse extends BaseResponse {

  @SerializedName("data")
  @org.jetbrains.annotations.Nullable()
  public TtsData data;

  @org.jetbrains.annotations.Nullable()
  public final TtsData getData() {
    return data;
  }

  public ProfileResponse() {
    super();
  }
}
