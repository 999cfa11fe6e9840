/*
 * Collects the fields of one route request, its error code and its timings into a parameter map,
 * then reports it asynchronously through a ReportTask. The static Gson instance is shared with
 * ReportTask, which uses it to serialize that map.
 */
package map.route;

import com.google.gson.Gson;
import com.kwai.async.AsyncRunner;

import androidx.annotation.NonNull;

import java.util.HashMap;

import map.model.LatLng;
import map.model.RouteRequest;

import util.CollectionUtils;

public class RouteReporter {
    public static final Gson gson = new Gson();
    public static void reportRouteRequest(String event, @NonNull RouteRequest request, int errCode, long requestTime, long routeDepartureTime) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("biz", request.mBiz);
        params.put("subBiz", request.mSubBiz);
        // Transport types and each endpoint's coordinates are added only when present, so these
        // keys may be missing from the report.
        if (!CollectionUtils.isEmpty(request.mTransportTypes)) {
            params.put("transportTypes", request.mTransportTypes);
        }

        LatLng origin = request.mOrigin;
        if(origin != null) {
            params.put("fromLat", origin.latitude);
            params.put("fromLng", origin.longitude);
        }

        LatLng destination = request.mDestination;
        if(destination != null) {
            params.put("toLat", destination.latitude);
            params.put("toLng", destination.longitude);
        }

        params.put("departureTimeSec", routeDepartureTime);
        params.put("errorCode", errCode);
        params.put("requestTimeMS", requestTime);
        // responseTimeMS is read from the clock here, when the report is built, unlike
        // requestTime, which the caller supplies.
        params.put("responseTimeMS", System.currentTimeMillis());

        AsyncRunner.submit(new ReportTask(event, params));
    }
}
