package app.route.api;

import app.route.model.MixRouteResponse;
import app.route.model.RouteResponse;

import kl2.f_2;
import kl2.s_2;
import kl2.t_2;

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
    @f_2("/rest/n/direction/mix")
    mh2.t_2<MixRouteResponse> getDirections(
            @t_2("biz") String biz,
            @t_2("subBiz") String subBiz,
            @t_2("departureTime") long departureTime,
            @t_2("transportTypes") String transportTypes,
            @t_2("fromLat") double fromLat,
            @t_2("fromLng") double fromLng,
            @t_2("toLat") double toLat,
            @t_2("toLng") double toLng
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
    @f_2("/rest/n/direction/{routeType}")
    mh2.t_2<RouteResponse> getDirectionsByRouteType(
            @s_2("routeType") String routeType,
            @t_2("biz") String biz,
            @t_2("subBiz") String subBiz,
            @t_2("departureTime") long departureTime,
            @t_2("fromLat") double fromLat,
            @t_2("fromLng") double fromLng,
            @t_2("toLat") double toLat,
            @t_2("toLng") double toLng
    );

}
