/*
 * Declares the heartbeat call as a form-encoded Retrofit POST that returns an RxJava Observable of
 * the wrapped JSON body.
 */
package app.config.heartbeat;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import io.reactivex.Observable;

import com.google.gson.JsonObject;

import response.Response2;

/**
 * 心跳请求接口
 */
public interface ClockApi {
    /**
     * RequestTiming is a request tag, so it travels with the call but is not sent as a form field.
     */
    @FormUrlEncoded
    @POST("n/clock/r")
    Observable<Response2<JsonObject>> fetchClock(
            @Field("visible") String visible,
            @Field("myFollowFeedStyle") int feedStyle,
            @Field("cur") int cursor,
            @Field("logv") String logv,
            @FieldMap Map<String, Object> params,
            @Tag RequestTiming timing);
}
