/*
 * Declares Retrofit endpoints for account settings, account location, platform config and upload
 * tokens, each returning an RxJava Observable of a wrapped response. Most responses come in
 * ResponseWrapper; getPlatformConfig alone uses Response2.
 */
package app.valmedex;

import valmedex.model.BaseResponse;
import valmedex.model.CreativeInfoResponse;
import valmedex.model.ValmeDexUploadAudioResponse;
import valmedex.model.ValmeDexUploadFileResponse;
import valmedex.model.UploadTokenResponse;

import io.reactivex.Observable;

import response.Response2;

import okhttp3.RequestBody;

import api.ResponseWrapper;

public interface ValmeDexAccountApi {

    /**
     * The body is sent as given; a JSON body from RequestBodyKt.toJsonRequestBody$default with
     * mask 1 fits here.
     */
    @retrofit2.http.POST("app/user/general/set")
    Observable<ResponseWrapper<BaseResponse>> setUserGeneral(@retrofit2.http.Body RequestBody requestBody);

    @retrofit2.http.GET("app/account/location")
    Observable<ResponseWrapper<Object>> getAccountLocation();

    @retrofit2.http.GET("app/upload/verify/token")
    Observable<ResponseWrapper<ValmeDexUploadFileResponse>> getUploadVerifyToken(@retrofit2.http.Query("token") String token, @retrofit2.http.Query("type") String type);

    @retrofit2.http.GET("app/upload/verify/video")
    Observable<ResponseWrapper<UploadTokenResponse>> getUploadVerifyVideo(@retrofit2.http.Query("token") String token, @retrofit2.http.Query("type") String type);

    @retrofit2.http.GET("app/config/platform/config")
    Observable<Response2<CreativeInfoResponse>> getPlatformConfig(@retrofit2.http.Query("user_id") String userId, @retrofit2.http.Query("device_id") String deviceId, @retrofit2.http.Query("platform") String platform);

    /**
     * The audio call takes an entrance parameter where the file and video calls take type.
     */
    @retrofit2.http.GET("app/upload/verify/audio")
    Observable<ResponseWrapper<ValmeDexUploadAudioResponse>> getUploadVerifyAudio(@retrofit2.http.Query("token") String token, @retrofit2.http.Query("entrance") String entrance);

    /**
     * Its UploadTokenResponse is the type ValmeDexUploadConsumer reads the token and HTTP endpoints
     * from.
     */
    @retrofit2.http.GET("app/upload/issue/token")
    Observable<ResponseWrapper<UploadTokenResponse>> getUploadIssueToken(@retrofit2.http.Query("filename") String filename);
}
