/*
 * Mapping step for a multi-route response. It gives each non-null plan group its fixed uppercase
 * plan type through RouteService.setPlanType, then passes the same result object downstream. It is
 * meant to run before MultiRouteSuccessHandler, so the plans the callback receives already carry
 * their types.
 */
package app.map.route2;

import map.model.MultiRouteResult;
import map.model.RoutePlans;

import io.reactivex.functions.Function;

public final class RoutePlanTypeMapper implements Function {
  public final RouteService repository;
  
  @Override
  public final Object apply(Object value) {
    MultiRouteResult result = (MultiRouteResult) value;
    // A result with no data passes through untouched.
    if (result.getData() != null) {
      RoutePlans plans = result.getData();
      if (plans.getDriving() != null) {
        this.repository.setPlanType(plans.getDriving(), "DRIVING");
      }
      
      if (plans.getWalking() != null) {
        this.repository.setPlanType(plans.getWalking(), "WALKING");
      }
      
      if (plans.getBicycling() != null) {
        this.repository.setPlanType(plans.getBicycling(), "BICYCLING");
      }
      
      if (plans.getEbicycling() != null) {
        this.repository.setPlanType(plans.getEbicycling(), "EBICYCLING");
      }
      
      if (plans.getTransit() != null) {
        this.repository.setPlanType(plans.getTransit(), "TRANSIT");
      }
    }
    
    // The result is changed in place and returned as the same object, not as a copy.
    return result;
  }
  
  public RoutePlanTypeMapper(RouteService repository) {
    this.repository = repository;
  }
}
