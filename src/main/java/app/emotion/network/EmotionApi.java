package app.emotion.network;

import app.emotion.fans.EmotionResponseData;
import app.emotion.model.EmotionPackageInfo;
import app.emotion.model.EnvironmentInfo;
import app.emotion.selfie.SelfieListResponse;
import app.net.RequestPolicy;
import app.net.Response2;

import java.util.List;

import kl2.l_2;
import kl2.o_2;
import kl2.q_2;
import kl2.y_2;

import mh2.t_2;

import okhttp3.MultipartBody;

/**
 * Every call returns a t_2 of Response2. Instances come from EmotionApiClient.getApi().
 */
public interface EmotionApi {
    @kl2.f_2
    t_2<Response2<Object>> queryEmotionPackage(
            @y_2 String url,
            @kl2.t_2("emotionPackageId") String emotionPackageId
    );

    @o_2("/rest/n/emotion/selfie/list")
    t_2<Response2<SelfieListResponse>> fetchSelfieEmotions();

    @o_2("/rest/n/emotion/selfie/entrance/acquire")
    t_2<Response2<Object>> acquireSelfieEntrance();

    /**
     * Sends only the package types; fetchEmotionPackageList sends an extra emotionPackageListReq
     * field and returns the same type.
     */
    @kl2.f_2
    t_2<Response2<EnvironmentInfo>> fetchEmotionPackages(
            @y_2 String url,
            @kl2.t_2("emotionPackageTypes") String emotionPackageTypes
    );

    @kl2.e_2
    @o_2
    t_2<Response2<EmotionSerialBase>> createEmotionFromImage(
            @y_2 String url,
            @kl2.c_2("imageUri") String imageUri,
            @kl2.c_2("source") String source
    );

    @kl2.f_2
    t_2<Response2<EmotionPackageInfo>> fetchEmotionPackageInfo(
            @y_2 String url
    );

    @o_2("/rest/n/emotion/superFansGroup/list")
    t_2<Response2<EmotionResponseData>> fetchSuperFansGroups();

    /**
     * The picture part carries its own name, and source is sent as a separate part named "source".
     */
    @l_2
    @o_2
    @RequestPolicy
    t_2<Response2<EmotionSerialBase>> uploadEmotion(
            @y_2 String url,
            @q_2 MultipartBody.Part picture,
            @q_2("source") String source
    );

    /**
     * Sends the same fields as searchEmotionPage plus count.
     */
    @kl2.e_2
    @o_2
    @RequestPolicy
    t_2<Response2<Object>> searchEmotions(
            @y_2 String url,
            @kl2.c_2("visitorId") String visitorId,
            @kl2.c_2("keyword") String searchKeyword,
            @kl2.c_2("offset") int offset,
            @kl2.c_2("bizType") int bizType,
            @kl2.c_2("count") int count
    );

    @kl2.f_2("/rest/n/emotion/search/weshine/hotkeywords")
    t_2<Response2<Object>> fetchHotSearchKeywords();

    /**
     * Same fields as searchEmotions without count.
     */
    @kl2.e_2
    @o_2
    @RequestPolicy
    t_2<Response2<Object>> searchEmotionPage(
            @y_2 String url,
            @kl2.c_2("visitorId") String visitorId,
            @kl2.c_2("keyword") String searchKeyword,
            @kl2.c_2("offset") int offset,
            @kl2.c_2("bizType") int bizType
    );

    @kl2.e_2
    @o_2
    t_2<Response2<EnvironmentInfo>> fetchEmotionPackageList(
            @y_2 String url,
            @kl2.c_2("emotionPackageTypes") String emotionPackageTypes,
            @kl2.c_2("emotionPackageListReq") String emotionPackageListReq
    );

    /**
     * Same signature and field name as fetchEmotionsByIdBatch; the two differ only in method name.
     */
    @kl2.e_2
    @o_2
    t_2<Response2<EmotionSerialBase>> fetchEmotionsByIds(
            @y_2 String url,
            @kl2.c_2("emotionIds") List<String> emotionIds
    );

    @kl2.e_2
    @o_2
    t_2<Response2<EmotionSerialBase>> fetchEmotionDetail(
            @y_2 String url,
            @kl2.c_2("emotionId") String emotionId,
            @kl2.c_2("emotionBizType") String emotionBizType,
            @kl2.c_2("source") String source
    );

    @kl2.e_2
    @o_2
    t_2<Response2<EmotionSerialBase>> fetchEmotionsByIdBatch(
            @y_2 String url,
            @kl2.c_2("emotionIds") List<String> emotionIds
    );
}
