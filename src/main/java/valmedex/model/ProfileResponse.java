package valmedex.model;

import json.JsonKey;

public final class ProfileResponse extends BaseResponse {

  /**
   * Nullable and never assigned by this class, so callers check it before reading TtsData.
   */
  @JsonKey("data")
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
