/*
 * Holds experiment override values read by Gson, where each JSON key adds an exp prefix that the
 * field name drops; for example, expKey fills key.
 */
package app.experiment;

import java.util.Map;

public class OverrideExpProps {
  @com.google.gson.annotations.SerializedName("expKey")
  public String key;

  @com.google.gson.annotations.SerializedName("expResult")
  public String result;

  @com.google.gson.annotations.SerializedName("expDisableValue")
  public String disableValue;

  @com.google.gson.annotations.SerializedName("expSchema")
  public String schema;

  @com.google.gson.annotations.SerializedName("expKeyForExceedIV")
  public Map<String, String> keyForExceedIv;

  public String label;
}
