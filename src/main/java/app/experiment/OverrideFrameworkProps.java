package app.experiment;

import java.util.Set;

/**
 * Both sets stay null until assigned, because the constructor fills nothing in.
 */
public class OverrideFrameworkProps {
  @qj.c_2("requiredCapabilities")
  public Set<String> requiredCapabilities;
  @qj.c_2("requiredAdapterInterfaces")
  public Set<String> requiredAdapterInterfaces;
  public OverrideFrameworkProps(){}
}
