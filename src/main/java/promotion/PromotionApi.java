/*
 * Retrofit API that POSTs a promotion URL, device id and promotion id as query parameters and
 * returns deeplink info as an RxJava Observable.
 */
package promotion;

import deeplink.DeeplinkInfo;

import http.Headers2;
import retrofit2.http.POST;
import retrofit2.http.Query;

import response.Response2;

import io.reactivex.Observable;

/**
 * 获取推广 deeplink 的接口
 */
public interface PromotionApi {

  @Headers2
  @POST("n/promotion/get-deeplink")
  Observable<Response2<DeeplinkInfo>> getDeeplink(@Query("promotionUrl") String deeplink,
      @Query("deviceId") String deviceId,
      @Query("ei") String promotionId);
}
