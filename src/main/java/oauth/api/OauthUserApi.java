package oauth.api;

import http.Headers2;
import http.Post;
import http.Query2;

import io.reactivex.Observable;

import response.Response2;

public interface OauthUserApi {

    @Headers2
    @Post("/rest/n/oauth/users")
    Observable<Response2<Object>> queryOauthUsers(@Query2("appId") String appId, @Query2("openId") String openId,
                                                  @Query2("cmd") String cmd, @Query2("androidPackage") String androidPackage,
                                                  @Query2("androidSign") String androidSign, @Query2("targetOpenIds") String targetOpenIds);
}
