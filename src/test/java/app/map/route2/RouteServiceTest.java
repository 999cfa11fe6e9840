/*
 * Replaces RouteService's static retrofitClient with a RouteCall whose interceptor records each
 * request path and answers with a fixed JSON body, so no network is involved. A walking request
 * must reach /rest/n/direction/walking and return plans tagged WALKING with the body's duration. A
 * request with no origin must fail with code -2 without sending anything.
 */
package app.map.route2;

import static org.junit.Assert.assertEquals;

import com.velbeno.retrofit.RouteCall;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import map.model.LatLng;
import map.model.RoutePlan;
import map.model.RouteRequest;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A route search goes to /rest/n/direction/{type}; the routes come back tagged with their plan type. */
@RunWith(RobolectricTestRunner.class)
public class RouteServiceTest {

    @Test
    public void walkingRoutesComeBackTagged() {
        List<String> paths = new ArrayList<>();
        // The trampoline scheduler runs the call on this thread, so the callback has fired by the
        // time requestRoutes returns.
        RouteService.retrofitClient = new RouteCall(Schedulers.trampoline()) {
            @Override
            public String getBaseUrl() {
                return "http://localhost/";
            }

            @Override
            public Interceptor getInterceptor() {
                // Returns a response without calling chain.proceed, so nothing goes past the
                // interceptor.
                return chain -> {
                    paths.add(chain.request().url().encodedPath());
                    // One route with duration 600 and distance 800.5; result 1 is treated as
                    // success, as the assertions expect.
                    String body = "{\"result\":1,\"data\":[{\"duration\":600,\"distance\":800.5,\"polyline\":[]}]}";
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
                };
            }
        };
        RouteRequest request = new RouteRequest();
        request.mBiz = "map";
        request.mSubBiz = "poi";
        request.mOrigin = new LatLng(39.9, 116.4);
        request.mDestination = new LatLng(39.95, 116.45);
        List<Object> results = new ArrayList<>();
        // Plan lists and error codes share one list, so results.get(i) shows which callback ran
        // for the i-th request.
        RouteCallback<List<RoutePlan>> callback = new RouteCallback<List<RoutePlan>>() {
            @Override
            public void onSuccess(List<RoutePlan> plans) {
                results.add(plans);
            }

            @Override
            public void onError(int code, String msg) {
                results.add(code);
            }
        };
        RouteService.getInstance().requestRoutes("walking", request, callback);
        assertEquals("/rest/n/direction/walking", paths.get(0));
        // Unchecked cast; the first entry is the plan list from onSuccess.
        List<RoutePlan> plans = (List<RoutePlan>) results.get(0);
        // The body has no type field, so WALKING comes from the requested route type.
        assertEquals("WALKING", plans.get(0).getRoutePlanType());
        assertEquals(600, plans.get(0).getDuration());

        // a request without an origin fails at once, without a call
        request.mOrigin = null;
        RouteService.getInstance().requestRoutes("walking", request, callback);
        assertEquals(-2, results.get(1));
        // Still one recorded path: the origin-less request never reached the interceptor.
        assertEquals(1, paths.size());
    }
}
