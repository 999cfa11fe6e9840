package app.experiment;

/**
 * Every field starts null, so readers must handle a missing bizType or missing nested override
 * props.
 */
public class ExpConfig {
  @qj.c_2("name")
  public String name;
  @qj.c_2("pluginName")
  public String pluginName;
  @qj.c_2("interfaceClass")
  public String interfaceClass;
  @qj.c_2("implName")
  public String implName;
  @qj.c_2("rollbackStrategy")
  public String rollbackStrategy;

  @qj.c_2("triggerExpKey")
  public String triggerExpKey;

  @qj.c_2("overrideExpProps")
  public OverrideExpProps overrideExpProps;

  @qj.c_2("overrideFrameworkProps")
  public OverrideFrameworkProps overrideFrameworkProps;

  @qj.c_2("bizType")
  public BizType bizType;

  public ExpConfig() {
  }
}
