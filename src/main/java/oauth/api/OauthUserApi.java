/*
 * Retrofit endpoint that POSTs to the OAuth users path with every argument sent as a query
 * parameter rather than a body, and emits the wrapped Response2 as an RxJava Observable.
 */
package oauth.api;

import http.Headers2;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

import response.Response2;

public interface OauthUserApi {

    @Headers2
    @POST("/rest/n/oauth/users")
    Observable<Response2<Object>> queryOauthUsers(@Query("appId") String appId, @Query("openId") String openId,
                                                  @Query("cmd") String cmd, @Query("androidPackage") String androidPackage,
                                                  @Query("androidSign") String androidSign, @Query("targetOpenIds") String targetOpenIds);
}
