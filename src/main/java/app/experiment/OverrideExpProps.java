package app.experiment;

import java.util.Map;

/**
 * Each annotated field is tagged with a key string; label has none.
 */
public class OverrideExpProps {
  @qj.c_2("expKey")
  public String key;

  @qj.c_2("expResult")
  public String result;

  @qj.c_2("expDisableValue")
  public String disableValue;

  @qj.c_2("expSchema")
  public String schema;

  @qj.c_2("expKeyForExceedIV")
  public Map<String, String> keyForExceedIv;

  public String label;
}
