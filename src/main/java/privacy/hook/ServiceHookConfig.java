/*
 * Describes one hooked system service: its name, its AIDL interface class name (which the
 * clipboard hook extends with "$Stub" for reflection) and the method names to intercept.
 */
package privacy.hook;

import androidx.annotation.NonNull;

import java.util.List;

public class ServiceHookConfig {
  
  public final String serviceName;
  public final String interfaceName;
  public final List<String> privacyMethods;
  
  public String getInterfaceName() {
    return interfaceName;
  }
  
  public ServiceHookConfig(@NonNull String serviceName, @NonNull String interfaceName, @NonNull List<String> privacyMethods) {
    this.serviceName = serviceName;
    this.interfaceName = interfaceName;
    this.privacyMethods = privacyMethods;
  }
}
