package app.config.heartbeat;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import java.util.Map;

import kl2.c_2;
import kl2.d_2;
import kl2.e_2;
import kl2.o_2;
import kl2.x_2;

import mh2.t_2;

import pj.i_2;

import response.ApiResponse;

/**
 * 心跳请求接口
 */
public interface ClockApi {
    /**
     * Each argument is bound by its annotation. The params map carries any extra entries beyond
     * the named fields.
     */
    @e_2
    @o_2("n/clock/r")
    t_2<ApiResponse<i_2>> fetchClock(
            @c_2("visible") String visible,
            @c_2("myFollowFeedStyle") int feedStyle,
            @c_2("cur") int cursor,
            @c_2("logv") String logv,
            @d_2 Map<String, Object> params,
            @x_2 RequestTiming timing);
}
