package valmedex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * The user's watermark switch: whether works are downloaded without the watermark. Null when the
 * server sent no value.
 */
public final class UserWatermarkSwitch implements Serializable {
  @SerializedName("no_watermark_enabled")
  @Nullable
  public Boolean no_watermark_enabled;
}
