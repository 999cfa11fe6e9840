package app.valmedex;

import valmedex.model.BaseResponse;
import valmedex.model.CreativeInfoResponse;
import valmedex.model.ValmeDexUploadAudioResponse;
import valmedex.model.UploadFileResponse;
import valmedex.model.UploadTokenResponse;

import io.reactivex.Observable;

import response.Response2;

import okhttp3.RequestBody;

import api.ResponseWrapper;

/**
 * Endpoints on the main API route. getPlatformConfig is the only one typed as Response2 rather
 * than ResponseWrapper, so code that reads ResponseWrapper fields does not apply to it.
 */
public interface ValmeDexAccountApi {

    @http.POST("app/user/general/set")
    Observable<ResponseWrapper<BaseResponse>> setUserGeneral(@http.Body RequestBody requestBody);

    @http.GET("app/account/location")
    Observable<ResponseWrapper<Object>> getAccountLocation();

    @http.GET("app/upload/verify/token")
    Observable<ResponseWrapper<UploadFileResponse>> getUploadVerifyToken(@http.Query("token") String token, @http.Query("type") String type);

    @http.GET("app/upload/verify/video")
    Observable<ResponseWrapper<UploadTokenResponse>> getUploadVerifyVideo(@http.Query("token") String token, @http.Query("type") String type);

    @http.GET("app/config/platform/config")
    Observable<Response2<CreativeInfoResponse>> getPlatformConfig(@http.Query("user_id") String userId, @http.Query("device_id") String deviceId, @http.Query("platform") String platform);

    @http.GET("app/upload/verify/audio")
    Observable<ResponseWrapper<ValmeDexUploadAudioResponse>> getUploadVerifyAudio(@http.Query("token") String token, @http.Query("entrance") String entrance);

    /**
     * Its UploadTokenResponse is the type ValmeDexUploadConsumer reads the token and HTTP endpoints
     * from.
     */
    @http.GET("app/upload/issue/token")
    Observable<ResponseWrapper<UploadTokenResponse>> getUploadIssueToken(@http.Query("filename") String filename);
}
