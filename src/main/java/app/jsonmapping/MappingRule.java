package app.jsonmapping;

import java.util.List;

/**
 * A non-empty mInitValue overrides both proto and params rules.
 */
public class MappingRule {
  @qj.c_2("target_field")
  public String mTargetField;
  @qj.c_2("proto_rule")
  public List<String> mProtoRule;
  @qj.c_2("params_rules")
  public List<ParamsRule> mParamsRules;
  @qj.c_2("init_value")
  public String mInitValue;
}
