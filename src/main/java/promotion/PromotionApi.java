package promotion;

import deeplink.DeeplinkInfo;

import http.Headers2;
import http.Post;
import http.Query2;

import response.Response2;

import io.reactivex.Observable;

/**
 * 获取推广 deeplink 的接口
 */
public interface PromotionApi {

  /**
   * POST whose three values all travel as query parameters rather than as a request body.
   */
  @Headers2
  @Post("n/promotion/get-deeplink")
  Observable<Response2<DeeplinkInfo>> getDeeplink(@Query2("promotionUrl") String deeplink,
      @Query2("deviceId") String deviceId,
      @Query2("ei") String promotionId);
}
