/*
 * One derived output field: its name and the key path read from the resolved value.
 */
package app.jsonmapping;

import java.util.List;

public class ParamsRule {
  @com.google.gson.annotations.SerializedName("target_field")
  public String mTargetField;
  @com.google.gson.annotations.SerializedName("params_rule")
  public List<String> mParamsRule;
}
