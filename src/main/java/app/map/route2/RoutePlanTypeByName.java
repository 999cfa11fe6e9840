/*
 * Mapping step for a single-route response. It turns the lowercase plan name it was given into an
 * uppercase plan type, stamps that type on every plan in the result through
 * RouteService.setPlanType, and returns the same result object.
 */
package app.map.route2;

import map.model.SingleRouteResult;

import io.reactivex.functions.Function;

public final class RoutePlanTypeByName implements Function {
  public final RouteService repository;
  public final String planType;

  @Override
  public final Object apply(Object value) {
    SingleRouteResult result = (SingleRouteResult) value;
    String planName = this.planType;
    RouteService service = this.repository;

    String type;
    // A null planType makes the switch throw a NullPointerException.
    switch (planName) {
      case "bicycling":
        type = "BICYCLING";
        break;
      case "transit":
        type = "TRANSIT";
        break;
      case "ebicycling":
        type = "EBICYCLING";
        break;
      case "walking":
        type = "WALKING";
        break;
      case "driving":
        type = "DRIVING";
        break;
      default:
        // Any other name, including "Driving" with a capital letter, stamps an empty string.
        type = "";
    }

    service.setPlanType(result, type);
    return result;
  }

  public RoutePlanTypeByName(RouteService repository, String planType) {
    this.repository = repository;
    this.planType = planType;
  }
}
