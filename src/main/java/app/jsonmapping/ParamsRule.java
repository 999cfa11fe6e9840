package app.jsonmapping;

import java.util.List;

/**
 * Only the last mParamsRule entry is the lookup key.
 */
public class ParamsRule {
  @qj.c_2("target_field")
  public String mTargetField;
  @qj.c_2("params_rule")
  public List<String> mParamsRule;
}
