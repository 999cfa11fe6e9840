/*
 * Gson-bound rule for one output field: a constant, a path into the source object, or that path
 * plus params rules that derive further fields.
 */
package app.jsonmapping;

import java.util.List;

public class MappingRule {
  @com.google.gson.annotations.SerializedName("target_field")
  public String mTargetField;
  @com.google.gson.annotations.SerializedName("proto_rule")
  public List<String> mProtoRule;
  @com.google.gson.annotations.SerializedName("params_rules")
  public List<ParamsRule> mParamsRules;
  @com.google.gson.annotations.SerializedName("init_value")
  public String mInitValue;
}
