/*
 * Declares a Retrofit service that reports device, channel, push, identifier, screen and timing
 * details to system/stat. The call returns an RxJava Observable of the wrapped JSON response.
 * StatApiFactory builds the implementation over an HTTPS route.
 */
package stat;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.retrofit.SchedulerPolicy;
import com.velbeno.retrofit.Scheduler;

import retrofit2.http.Headers;
import http.Headers2;
import retrofit2.http.POST;
import retrofit2.http.Query;
import http.QueryParam;
import http.Timing;

import io.reactivex.Observable;

import net.Response;

import com.google.gson.JsonObject;

import signing.Signature;

public interface StatApi {

  @POST("system/stat")
  @Headers2
  @Scheduler(policy = SchedulerPolicy.ORIGINAL_SCHEDULER)
  @Headers({
    "connectionTimeout:30000", "writeTimeout:30000", "readTimeout:30000"
  })
  @Signature
  Observable<Response<JsonObject>> uploadStat(
      @Query("mark") String mark,
      @Query("manufacturer") String manufacturer,
      @Query("startup") String startups,
      @Query("channel") String channel,
      @Query("original_channel") String originalChannel,
      @Query("data") String extras,
      @Query("third_platform_tokens") String thirdPlatformTokens,
      @Query("baidu_channel_id") String baiduChannelId,
      @Query("baidu_user_id") String baiduUserId,
      @Query("enable_push") String enablePush,
      @Query("signature") String signature,
      @Query("idfa") String idfa,
      @Query("muid") String muid,
      @Query("oaid") String oaid,
      @Query("imeis") String imeis,
      @Query("width") String width,
      @Query("height") String height,
      @Query("shumeng_id") String shumengId,
      @Query("umid") String umid,
      @Query("dynamicPkgInfo") String dynamicPkgInfoStr,
      @Query("lastUpgradePopupTimestamp") long lastUpgradeTimestamp,
      @QueryParam("ks_ipv6_wlan") String ksIpvt6Wlan,
      @QueryParam("ks_ipv6_cellular") String ksIpvt6Cellular,
      @Query("adChannel") String adChannelsInfo,
      @Query("diffInfo") String diffInfo,
      @Query("ts") long clientTime,
      @Query("att_info") String attinfo,
      @Timing RequestTiming timing);
}
