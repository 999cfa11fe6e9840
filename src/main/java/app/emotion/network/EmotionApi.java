/*
 * Retrofit service declaration for emotion endpoints. Retrofit turns each method into an HTTP call
 * whose Response2 result arrives through an RxJava2 Observable. Methods with an @Url parameter
 * take the full target URL from the caller. The client's base URL therefore applies only to the
 * fixed-path methods, whose leading slash resolves against the base host root. Form methods send
 * their arguments as URL-encoded body fields, and GET methods send them as query parameters.
 */
package app.emotion.network;

import app.emotion.fans.EmotionResponseData;
import app.emotion.model.EmotionPackageInfo;
import app.emotion.model.EnvironmentInfo;
import app.emotion.selfie.SelfieListResponse;
import app.net.RequestPolicy;
import app.net.Response2;

import java.util.List;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface EmotionApi {
    /**
     * The caller-supplied URL replaces the base URL. emotionPackageId is appended as a query
     * parameter, and Retrofit leaves it out when it is null.
     */
    @retrofit2.http.GET
    Observable<Response2<Object>> queryEmotionPackage(
            @Url String url,
            @retrofit2.http.Query("emotionPackageId") String emotionPackageId
    );

    /**
     * Takes no arguments and posts to a fixed path under the base URL.
     */
    @POST("/rest/n/emotion/selfie/list")
    Observable<Response2<SelfieListResponse>> fetchSelfieEmotions();

    @POST("/rest/n/emotion/selfie/entrance/acquire")
    Observable<Response2<Object>> acquireSelfieEntrance();

    @retrofit2.http.GET
    Observable<Response2<EnvironmentInfo>> fetchEmotionPackages(
            @Url String url,
            @retrofit2.http.Query("emotionPackageTypes") String emotionPackageTypes
    );

    /**
     * Form-encoded POST with both fields in the body. Retrofit leaves out a field whose value is
     * null.
     */
    @retrofit2.http.FormUrlEncoded
    @POST
    Observable<Response2<EmotionSerialBase>> createEmotionFromImage(
            @Url String url,
            @retrofit2.http.Field("imageUri") String imageUri,
            @retrofit2.http.Field("source") String source
    );

    @retrofit2.http.GET
    Observable<Response2<EmotionPackageInfo>> fetchEmotionPackageInfo(
            @Url String url
    );

    @POST("/rest/n/emotion/superFansGroup/list")
    Observable<Response2<EmotionResponseData>> fetchSuperFansGroups();

    /**
     * Multipart POST. The picture part carries its own headers, and source is sent as a separate
     * part named source.
     */
    @Multipart
    @POST
    @RequestPolicy
    Observable<Response2<EmotionSerialBase>> uploadEmotion(
            @Url String url,
            @Part MultipartBody.Part picture,
            @Part("source") String source
    );

    /**
     * offset, bizType and count are primitive ints, so they are always sent. Only the count field
     * sets this apart from searchEmotionPage.
     */
    @retrofit2.http.FormUrlEncoded
    @POST
    @RequestPolicy
    Observable<Response2<Object>> searchEmotions(
            @Url String url,
            @retrofit2.http.Field("visitorId") String visitorId,
            @retrofit2.http.Field("keyword") String searchKeyword,
            @retrofit2.http.Field("offset") int offset,
            @retrofit2.http.Field("bizType") int bizType,
            @retrofit2.http.Field("count") int count
    );

    @retrofit2.http.GET("/rest/n/emotion/search/weshine/hotkeywords")
    Observable<Response2<Object>> fetchHotSearchKeywords();

    @retrofit2.http.FormUrlEncoded
    @POST
    @RequestPolicy
    Observable<Response2<Object>> searchEmotionPage(
            @Url String url,
            @retrofit2.http.Field("visitorId") String visitorId,
            @retrofit2.http.Field("keyword") String searchKeyword,
            @retrofit2.http.Field("offset") int offset,
            @retrofit2.http.Field("bizType") int bizType
    );

    @retrofit2.http.FormUrlEncoded
    @POST
    Observable<Response2<EnvironmentInfo>> fetchEmotionPackageList(
            @Url String url,
            @retrofit2.http.Field("emotionPackageTypes") String emotionPackageTypes,
            @retrofit2.http.Field("emotionPackageListReq") String emotionPackageListReq
    );

    /**
     * Retrofit sends one emotionIds field per list element, so a list of three ids yields three
     * emotionIds pairs in the body.
     */
    @retrofit2.http.FormUrlEncoded
    @POST
    Observable<Response2<EmotionSerialBase>> fetchEmotionsByIds(
            @Url String url,
            @retrofit2.http.Field("emotionIds") List<String> emotionIds
    );

    @retrofit2.http.FormUrlEncoded
    @POST
    Observable<Response2<EmotionSerialBase>> fetchEmotionDetail(
            @Url String url,
            @retrofit2.http.Field("emotionId") String emotionId,
            @retrofit2.http.Field("emotionBizType") String emotionBizType,
            @retrofit2.http.Field("source") String source
    );

    /**
     * Declared the same way as fetchEmotionsByIds, so only the caller-supplied URL tells the two
     * apart.
     */
    @retrofit2.http.FormUrlEncoded
    @POST
    Observable<Response2<EmotionSerialBase>> fetchEmotionsByIdBatch(
            @Url String url,
            @retrofit2.http.Field("emotionIds") List<String> emotionIds
    );
}
