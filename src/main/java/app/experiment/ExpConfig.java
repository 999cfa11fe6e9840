/*
 * Holds one experiment configuration as Gson maps it from JSON, with each field bound by
 * @SerializedName to a key of the same name. Nested objects carry the experiment overrides, the
 * framework overrides and the business line. A key absent from the JSON leaves its field null,
 * because the no-argument constructor sets nothing.
 */
package app.experiment;

public class ExpConfig {
  @com.google.gson.annotations.SerializedName("name")
  public String name;
  @com.google.gson.annotations.SerializedName("pluginName")
  public String pluginName;
  @com.google.gson.annotations.SerializedName("interfaceClass")
  public String interfaceClass;
  @com.google.gson.annotations.SerializedName("implName")
  public String implName;
  @com.google.gson.annotations.SerializedName("rollbackStrategy")
  public String rollbackStrategy;

  @com.google.gson.annotations.SerializedName("triggerExpKey")
  public String triggerExpKey;

  @com.google.gson.annotations.SerializedName("overrideExpProps")
  public OverrideExpProps overrideExpProps;

  @com.google.gson.annotations.SerializedName("overrideFrameworkProps")
  public OverrideFrameworkProps overrideFrameworkProps;

  @com.google.gson.annotations.SerializedName("bizType")
  public BizType bizType;

  public ExpConfig() {
  }
}
