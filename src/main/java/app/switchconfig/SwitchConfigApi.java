/*
 * Declares the form-encoded POST that fetches the switch config; each @Field becomes one form
 * parameter, while the RequestTiming goes on the request as a Retrofit tag and is not sent.
 */
package app.switchconfig;

import app.kswitch.SwitchConfigPojo;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import io.reactivex.Observable;
import response.Response2;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Tag;

/**
 * The switch config request (kswitch/config).
 */
public interface SwitchConfigApi {
    /**
     * The Observable emits the parsed response, wrapped in Response2, once the server answers.
     */
    @FormUrlEncoded
    @POST("kswitch/config")
    Observable<Response2<SwitchConfigPojo>> requestConfig(
            @Field("scene") int scene,
            @Field("type") int type,
            @Field("switchesVer") String switchesVer,
            @Field("switchDictVer") String switchDictVer,
            @Field("sessionId") String sessionId,
            @Field("specificExtParam") String specificExtParam,
            @Tag RequestTiming timing);
}
