/*
 * Retrofit declarations of the asset endpoints, made live by ServiceCreator.create, which
 * AssetsApi calls with the app's HTTP client config. Each method that returns an Observable of a
 * ResponseWrapper goes through the refusal adapter there, so a reply whose result is not 1 reaches
 * the subscriber as an error, not as a value. The refusal adapter does not match the methods that
 * return a Call, so their caller runs or enqueues them and must read result on the body itself.
 * Retrofit sends nothing until an Observable is subscribed or a Call is executed.
 */
package api;

import java.util.Map;

import app.valmedex.assets.AssetsResponse;
import app.valmedex.assets.FolderPage;
import app.valmedex.assets.FolderResponse;
import app.valmedex.assets.TagListResponse;
import app.valmedex.assets.WorkListResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import valmedex.model.BaseResponse;
import valmedex.model.DownloadUrlResponse;
import valmedex.model.WorkResponse;
import valmedex.model.WorkTaskResponse2;

/**
 * The user's assets on the server: elements (identities and their tags), uploaded assets, created
 * works and the folders that hold them. Paths are relative to the route the API factory builds;
 * POST bodies are JSON the caller builds.
 */
public interface AssetsService {

    /**
     * Retrofit leaves a null query value out of the URL, so a null pcursor, favored, tagId or type
     * drops that parameter. includeAll is primitive and is always sent, as true or false.
     */
    @GET("app/elements/list")
    Observable<ResponseWrapper<AssetsResponse>> getAssetsElements(@Query("pcursor") String pcursor,
            @Query("favored") String favored, @Query("includeAll") boolean includeAll,
            @Query("tagId") String tagId, @Query("type") String type);

    @POST("app/elements/delete")
    Observable<ResponseWrapper<BaseResponse>> deleteElements(@Body RequestBody body);

    // Favors or disfavors identities: {"attitudeType": "favor" or "disfavor", "ids": [...]}.
    @POST("app/elements/reflect")
    Observable<ResponseWrapper<BaseResponse>> reflectElements(@Body RequestBody body);

    /**
     * Shares its path with queryWorks. This variant sends keyword in place of favored, and a null
     * keyword is left out.
     */
    @GET("app/elements/tags")
    Observable<ResponseWrapper<TagListResponse>> getIdentityTags(@Query("pcursor") String pcursor,
            @Query("keyword") String keyword, @Query("type") String type);

    /** The element tags, as getIdentityTags; favored "true" keeps those of the favoured elements. */
    @GET("app/elements/tags")
    Observable<ResponseWrapper<TagListResponse>> queryWorks(@Query("pcursor") String pcursor,
            @Query("favored") String favored, @Query("type") String type);

    @GET("app/assets/creative")
    Observable<ResponseWrapper<AssetsResponse>> getCreativeAssets();

    /** One page of works, read as a WorkListResponse. */
    @GET("app/assets/works")
    Observable<ResponseWrapper<WorkListResponse>> getAssetsWorkList(@QueryMap Map<String, String> filter);

    @GET("app/assets/works/detail")
    Observable<ResponseWrapper<WorkResponse>> getWorkDetailData(@Query("workId") String workId);

    /**
     * Returns a Call, so a refusal with result not 1 comes back as a normal body. isWork is always
     * sent.
     */
    @GET("app/assets/works/download-url")
    Call<ResponseWrapper<DownloadUrlResponse>> getWorkDownloadUrl2(@Query("workId") String workId,
            @Query("isWork") boolean isWork, @Query("fileType") String fileType);

    @POST("app/assets/works/delete")
    Call<ResponseWrapper<BaseResponse>> deleteWorkAssets(@Body RequestBody body);

    @POST("app/assets/works/reflect")
    Call<ResponseWrapper<BaseResponse>> reflectWorkAssets(@Body RequestBody body);

    /**
     * Works are renamed on their own path; uploaded assets use renameAsset below.
     */
    @POST("app/assets/works/rename")
    Observable<ResponseWrapper<BaseResponse>> renameCreative(@Body RequestBody body);

    @POST("app/assets/upload/rename")
    Observable<ResponseWrapper<BaseResponse>> renameAsset(@Body RequestBody body);

    @POST("app/assets/upload/delete")
    Call<ResponseWrapper<BaseResponse>> deleteUploadAsset(@Body RequestBody body);

    @POST("app/assets/upload/reflect")
    Call<ResponseWrapper<BaseResponse>> reflectUploadAssets(@Body RequestBody body);

    @POST("app/task/works")
    Observable<ResponseWrapper<WorkTaskResponse2>> queryTaskWorks(@Body RequestBody body);

    /**
     * Retrofit's QueryMap rejects a null key or value with an exception, so the map passed here
     * must hold none. The same holds for getAssetsWorkList.
     */
    @GET("app/assets/folders")
    Observable<ResponseWrapper<FolderPage>> allFolder(@QueryMap Map<String, String> params);

    @POST("app/assets/folders/create")
    Observable<ResponseWrapper<FolderResponse>> createFolder(@Body RequestBody body);

    @POST("app/assets/folders/rename")
    Observable<ResponseWrapper<BaseResponse>> rename(@Body RequestBody body);

    @POST("app/assets/folders/delete")
    Observable<ResponseWrapper<BaseResponse>> delete(@Body RequestBody body);

    @POST("app/assets/folders/pin")
    Observable<ResponseWrapper<BaseResponse>> pinFolder(@Body RequestBody body);

    @POST("app/assets/folders/unpin")
    Observable<ResponseWrapper<BaseResponse>> unpinFolder(@Body RequestBody body);

    @POST("app/assets/folders/move")
    Observable<ResponseWrapper<BaseResponse>> moveToFolder(@Body RequestBody body);

    @POST("app/assets/folders/remove")
    Observable<ResponseWrapper<BaseResponse>> remove2Folder(@Body RequestBody body);
}
