package app.route.api;

import app.route.model.MixRouteResponse;
import app.route.model.RouteResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Route requests under /rest/n/direction. getDirections uses the fixed mix path and sends the
 * transport types as a single string. getDirectionsByRouteType fills the {routeType} placeholder
 * in the path instead. Both take departureTime as a long and each endpoint as separate latitude
 * and longitude doubles.
 */
public interface DirectionApi {

    /**
     * @param biz            业务
     * @param subBiz         子业务
     * @param departureTime  出发时间
     * @param transportTypes 交通方式
     * @param fromLat        出发点坐标
     * @param fromLng        出发点坐标
     * @param toLat          到达点坐标
     * @param toLng          到达点坐标
     */
    @GET("/rest/n/direction/mix")
    io.reactivex.Observable<MixRouteResponse> getDirections(
            @Query("biz") String biz,
            @Query("subBiz") String subBiz,
            @Query("departureTime") long departureTime,
            @Query("transportTypes") String transportTypes,
            @Query("fromLat") double fromLat,
            @Query("fromLng") double fromLng,
            @Query("toLat") double toLat,
            @Query("toLng") double toLng
    );


    /**
     * @param routeType     路线类型
     * @param biz           业务
     * @param subBiz        子业务
     * @param departureTime 出发时间
     * @param fromLat       出发点坐标
     * @param fromLng       出发点坐标
     * @param toLat         到达点坐标
     * @param toLng         到达点坐标
     */
    @GET("/rest/n/direction/{routeType}")
    io.reactivex.Observable<RouteResponse> getDirectionsByRouteType(
            @Path("routeType") String routeType,
            @Query("biz") String biz,
            @Query("subBiz") String subBiz,
            @Query("departureTime") long departureTime,
            @Query("fromLat") double fromLat,
            @Query("fromLng") double fromLng,
            @Query("toLat") double toLat,
            @Query("toLng") double toLng
    );

}
