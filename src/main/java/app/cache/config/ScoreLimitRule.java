/*
 * Three float values read from the JSON keys score, factor and constant; each stays 0 if its key
 * is absent.
 */
package app.cache.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.JvmField;

public final class ScoreLimitRule {
  @SerializedName("score")
  @JvmField
  public float score;

  @SerializedName("factor")
  @JvmField
  public float factor;

  @SerializedName("constant")
  @JvmField
  public float constant;
}
