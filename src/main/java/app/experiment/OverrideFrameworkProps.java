/*
 * Holds the names of capabilities and adapter interfaces that an experiment override requires,
 * filled by Gson from JSON arrays into sets.
 */
package app.experiment;

import java.util.Set;

public class OverrideFrameworkProps {
  @com.google.gson.annotations.SerializedName("requiredCapabilities")
  public Set<String> requiredCapabilities;
  @com.google.gson.annotations.SerializedName("requiredAdapterInterfaces")
  public Set<String> requiredAdapterInterfaces;
  public OverrideFrameworkProps(){}
}
