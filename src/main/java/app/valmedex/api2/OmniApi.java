/*
 * Declares Retrofit endpoints for the omni, element, task and user-works services as RxJava
 * Observables, and each request runs when its Observable is subscribed. GET methods build query
 * strings from their parameters, and POST methods send the caller's RequestBody. Two methods
 * return Response2 and the rest return ResponseWrapper, so callers unwrap different envelopes.
 */
package app.valmedex.api2;

import valmedex.create.skill.SkillResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

import response.Response2;

import okhttp3.RequestBody;

import airesponse.DataResponse;
import airesponse.IntentResponse;
import airesponse.MediaResponse;
import airesponse.OmniListWrapper;
import airesponse.PriceResponse;
import airesponse.SegmentResponse;

import app.valmedex.assets.AssetsResponse;

import api.ResponseWrapper;

/**
 * Paths are relative to the VALMEDEX_API route that ValmedexApiFactory builds. POST bodies are sent as
 * the caller builds them, so the caller owns their format and content type.
 */
public interface OmniApi {

    @POST("app/omni/intent-recognition")
    Observable<ResponseWrapper<Object>> intentRecognition(@Body RequestBody body);

    @GET("app/elements/query")
    Observable<Response2<DataResponse>> queryElement(@Query("id")String id,
                                                              @Query("version") String version);

    /**
     * pcursor and pageSize page through the results; pageSize is a primitive int, so it is always
     * sent.
     */
    @GET("app/elements/latest")
    Observable<ResponseWrapper<AssetsResponse>> latestElements(
                                            @Query("type") String type,
                                                             @Query("pcursor") String pcursor,
                                                             @Query("pageSize") int pageSize);

    @GET("app/elements/search")
    Observable<ResponseWrapper<AssetsResponse>> searchElements(
            @Query("type") String type,
            @Query("keyword") String keyword,
            @Query("pcursor") String pcursor,
                                                               @Query("pageSize") int pageSize);

    @GET("app/omni/pre-skill/recommend/combine")
    Observable<ResponseWrapper<SkillResponse>> recommendPreSkill(@Query("type") String type);

    @POST("app/omni/submit-config-template")
    Observable<ResponseWrapper<Object>> submitConfigTemplate(@Body RequestBody body);

    @POST("app/omni/intent-recognition-submit-config")
    Observable<ResponseWrapper<IntentResponse>> submitIntentConfig(@Body RequestBody body);

    /**
     * The recognize, preprocess and price task endpoints each take a caller-built body and return
     * a typed payload inside ResponseWrapper.
     */
    @POST("app/task/recognize")
    Observable<ResponseWrapper<SegmentResponse>> recognizeTask(@Body RequestBody body);

    @POST("app/task/preprocess")
    Observable<ResponseWrapper<MediaResponse>> preprocessTask(@Body RequestBody body);

    @POST("app/task/price")
    Observable<ResponseWrapper<PriceResponse>> queryTaskPrice(@Body RequestBody body);

    /**
     * Unlike the element listings, this feed wraps its page in Response2 with an OmniListWrapper
     * payload.
     */
    @GET("app/user/works/personal/feeds")
    Observable<Response2<OmniListWrapper>> personalFeeds(@Query("contentType") String contentType,
                                                                    @Query("pcursor") String pcursor,
                                                                    @Query("pageSize") int pageSize);

}
