/*
 * Retrofit interface for the biometric verification endpoints. Each call is a form-encoded POST,
 * and its reply arrives as an RxJava Observable of Response2. ApiClient builds the service through
 * ServiceCreator for the route config it is given.
 */
package authapi;

import com.google.gson.JsonObject;

import java.util.Map;

import authmodel.DeleteResponse;
import authmodel.SessionInfo;
import io.reactivex.Observable;
import response.Response2;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The verification server's biometric requests. Each carries the SDK version, the language and
 * the biz type as query parameters; the signed parameters go in the form, the signature with them.
 */
public interface BiometricService {

    /**
     * Sends no ticket, only the signature; the outcome comes back in DeleteResponse.Data.status.
     */
    @FormUrlEncoded
    @POST("rest/zt/basic/verification/biology/device/delete")
    Observable<Response2<DeleteResponse>> delete(@Query("sdkVersion") String sdkVersion, @Query("language") String language,
            @Query("ztBioSign") String sign, @Query("bizType") String bizType, @FieldMap Map<String, String> params);

    /**
     * Takes one ticket plus the signature; the reply stays a raw JsonObject for the caller to
     * read.
     */
    @FormUrlEncoded
    @POST("rest/zt/basic/verification/biology/status/change")
    Observable<Response2<JsonObject>> change(@Query("sdkVersion") String sdkVersion, @Query("language") String language,
            @Query("ticket") String ticket, @Query("ztBioSign") String sign, @Query("bizType") String bizType,
            @FieldMap Map<String, String> params);

    /**
     * Both a bind ticket and a report ticket travel in the query, alongside the signature.
     */
    @FormUrlEncoded
    @POST("rest/zt/basic/verification/biology/finish")
    Observable<Response2<JsonObject>> finish(@Query("sdkVersion") String sdkVersion, @Query("language") String language,
            @Query("ticket") String bindTicket, @Query("reportTicket") String reportTicket, @Query("ztBioSign") String sign,
            @Query("bizType") String bizType, @FieldMap Map<String, String> params);

    /**
     * Takes the same query parameters as finish; the reply is a SessionInfo carrying the server
     * nonce and challenge.
     */
    @FormUrlEncoded
    @POST("rest/zt/basic/verification/biology/start")
    Observable<Response2<SessionInfo>> start(@Query("sdkVersion") String sdkVersion, @Query("language") String language,
            @Query("ticket") String ticket, @Query("reportTicket") String reportTicket, @Query("ztBioSign") String sign,
            @Query("bizType") String bizType, @FieldMap Map<String, String> params);

    /**
     * Carries the bind ticket but no ztBioSign parameter, unlike delete, change, finish and start.
     */
    @FormUrlEncoded
    @POST("rest/zt/basic/verification/biology/remote/allowBind")
    Observable<Response2<JsonObject>> remoteAllowBind(@Query("sdkVersion") String sdkVersion, @Query("language") String language,
            @Query("ticket") String bindTicket, @Query("bizType") String bizType, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("rest/zt/basic/verification/biology/status")
    Observable<Response2<JsonObject>> queryBiometricState(@Query("sdkVersion") String sdkVersion,
            @Query("language") String language, @Field("ztBioEgid") String egid, @Field("userToken") String userToken,
            @Field("bizName") String bizName, @Field("ztBioPlatform") String platform, @Query("bizType") String bizType);
}
