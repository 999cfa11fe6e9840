/*
 * Reports 1 if the registry had a CameraService when this was built, 0 otherwise; later
 * registrations are not seen.
 */
package app.capture;

import app.service.CameraService;
import app.service.ServiceRegistry;

public class ServiceAvailability {
  public final CameraService service;

  public ServiceAvailability() {
    this.service = ServiceRegistry.get(CameraService.class);
  }

  public int getServiceState() {
    return service != null ? 1 : 0;
  }
}
