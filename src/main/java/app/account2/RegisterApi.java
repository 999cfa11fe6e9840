package app.account2;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import accountmodel.LoginResponse;

import io.reactivex.Observable;

import response.Response2;

/**
 * Registration endpoint, created by RegisterApiFactory on the same VALMEDEX_ACCOUNT route as
 * AccountApi.
 */
public interface RegisterApi {
    @FormUrlEncoded
    @POST("/rest/kling/user/register/mobileV2")
    Observable<Response2<LoginResponse>> registerByMobile(@FieldMap Map<String, String> params);
}
