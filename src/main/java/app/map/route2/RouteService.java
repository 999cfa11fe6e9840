/*
 * Sends route requests through a DirectionApi built from the static retrofitClient and delivers
 * the results to a RouteCallback. requestRoutes first validates the request and works out the
 * start and departure times. It then calls the API, maps the response with RoutePlanTypeByName,
 * and subscribes the single-route success and error handlers. Those handlers call back into
 * dispatchResult and report timing. The shared instance comes from getInstance.
 */
package app.map.route2;

import util.CollectionUtils;

import android.text.TextUtils;

import app.route.api.DirectionApi;

import com.velbeno.retrofit.RouteCall;

import java.util.List;

import map.model.RoutePlan;
import map.model.RouteRequest;
import map.model.RouteResult;
import map.model.SingleRouteResult;

import apifactory.ServiceCreator;

public class RouteService {
  public static RouteCall retrofitClient;
  /**
   * Built once per instance from the retrofitClient value at construction time, so retrofitClient
   * must be set before the first getInstance call.
   */
  public final DirectionApi api = ServiceCreator.create(retrofitClient, DirectionApi.class);


  public RouteService() {
  }


  public final void requestRoutes(String planStr, @androidx.annotation.NonNull final RouteRequest request, final RouteCallback<List<RoutePlan>> callback) {
    // A rejected request gets code -2 and makes no network call.
    if (isInvalidParam(request)) {
      callback.onError(-2, "INVALID_PARAM");
      return;
    }

    // startTime is in milliseconds, while getDepartureTime falls back to seconds, and both are
    // passed to the handlers.
    long startTime = System.currentTimeMillis();
    long departureTime = this.getDepartureTime(request);

    api.getDirectionsByRouteType(
            planStr,
            request.mBiz,
            request.mSubBiz,
            departureTime,
            request.mOrigin.latitude,
            request.mOrigin.longitude,
            request.mDestination.latitude,
            request.mDestination.longitude
    ).map(new RoutePlanTypeByName(this, planStr)).subscribe(new SingleRouteSuccessHandler(
            this, callback, request, startTime, departureTime
    ), new SingleRouteErrorHandler(callback, request, startTime, departureTime));
  }

  /**
   * If the departure time less or equal to 0, use the time when the client calls this method.
   *
   * @return the consequence second value.
   */
  public final long getDepartureTime(@androidx.annotation.NonNull RouteRequest request) {
    // For example, with mDepartureTime 0 and a clock reading of 12,345 ms, this returns 12, while
    // a positive value such as 900 is returned unchanged.
    return request.mDepartureTime > 0 ? request.mDepartureTime : System.currentTimeMillis() / 1000L;
  }

  // A result code of 1 marks success.
  public final <T> void dispatchResult(@androidx.annotation.NonNull RouteResult<T> routeResult, RouteCallback<T> callback) {
    // With a null callback the result is dropped, although the success handlers still report it.
    if (callback == null) {
      return;
    }

    if (routeResult.mCode != 1) {
      callback.onError(routeResult.getCode(), routeResult.mErrorMsg);
    } else {
      callback.onSuccess(routeResult.getData());
    }
  }

  public final void setPlanType(@androidx.annotation.NonNull SingleRouteResult result, String planType) {
    // Returns early on an empty plan list and skips null entries, so only the non-null plans get
    // the type.
    if (CollectionUtils.isEmpty(result.getData())) {
      return;
    }
    for (RoutePlan route : result.getData()) {
      if (route != null) {
        route.setRoutePlanType(planType);
      }
    }
  }


  public final boolean isInvalidParam(RouteRequest request) {
    // TextUtils.isEmpty treats both null and "" as empty, so a request with an empty mSubBiz is
    // rejected even when both points are set.
    return request == null ||
            TextUtils.isEmpty(request.mBiz) ||
            TextUtils.isEmpty(request.mSubBiz) ||
            request.mOrigin == null ||
            request.mDestination == null;
  }


  /**
   * The JVM initialises this holder class once, on first access, so the instance is created lazily
   * inside getInstance.
   */
  public static class SingletonHolder {
    public static final RouteService INSTANCE = new RouteService();
  }

  public static RouteService getInstance() {
    return SingletonHolder.INSTANCE;
  }
}
