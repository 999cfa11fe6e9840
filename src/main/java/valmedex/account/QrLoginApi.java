/*
 * Declares Retrofit endpoints, each sent as a form-encoded POST and returned as an Observable of a
 * Response2 envelope. Three act on a QR login token: scan, accept with a confirm flag, and cancel.
 * One reports a scanned activity id.
 */
package valmedex.account;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

import qrlogin.LoginResponse;

import response.Response2;

public interface QrLoginApi {
    @FormUrlEncoded
    @POST("/rest/valmedex/user/login/qrcode/cancel")
    Observable<Response2<LoginResponse>> cancelQrLogin(@Field("qrLoginToken") String str);

    @FormUrlEncoded
    @POST("/rest/valmedex/user/login/qrcode/accept")
    Observable<Response2<LoginResponse>> acceptQrLogin(@Field("qrLoginToken") String str, @Field("confirm") boolean z, @Field("prefetchPhoneNumber") String str2);

    /**
     * This path has no leading slash, so it resolves under the base URL's path. The other paths
     * start with a slash and replace that path.
     */
    @FormUrlEncoded
    @POST("n/search/scanEvent")
    Observable<Response2<Object>> scanActivityEvent(@Field("activityId") String str);

    @FormUrlEncoded
    @POST("/rest/valmedex/user/login/qrcode/scan")
    Observable<Response2<LoginResponse>> scanQrCode(@Field("qrLoginToken") String str);
}
