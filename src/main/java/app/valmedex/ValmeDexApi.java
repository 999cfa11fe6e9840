/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method's annotations give the
 * verb and a path, which is resolved against the base URL of the client built around the
 * interface. Each parameter's annotation decides whether it becomes a query value, a path segment,
 * a form field or the raw body. Calls are lazy: an Observable sends its request when subscribed,
 * once per subscription, and reports network or non-2xx failures through onError, while a Call
 * sends nothing until execute or enqueue. Several methods read one path into different reply
 * models.
 */
package app.valmedex;

import app.valmedex.activity.ActivityResponse;
import app.valmedex.assets.ValmeDexCommunityHistoryDataWrapper;
import app.valmedex.assets.ValmeDexUploadAssetDataWrapper;
import app.valmedex.publish.SkitPublishInfo;
import app.valmedex.publish.TemplatePublishInfo;
import app.search.SearchTabsResponse;
import app.template.model.ResourceResult;
import app.template.model.TemplateListResult;
import airesponse.MediaResponse;
import segmentation.MaskResponse;
import response.Response2;
import io.reactivex.Observable;
import api.ResponseWrapper;
import retrofit2.Call;
import okhttp3.RequestBody;

import com.velbeno.gifshow.valmedex.model.ValmeDexHomeMixDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexExploreFollowMixWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexHomeDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexMyWorkDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexOperationsContributionDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexPublishedResponse;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkListWrapper;
import com.velbeno.gifshow.valmedex.model.RollWarpBean;

import java.util.Map;

import model.ExperienceInfo;

import valmedex.model.ValmeDexAccountPointInfo;
import valmedex.model.AccountTicketWrapper;
import valmedex.model.ActivityRewardWrapper;
import valmedex.model.BaseResponse;
import valmedex.model.BlockBean;
import valmedex.model.DataResponse;
import valmedex.model.DataResponse2;
import valmedex.model.DetailResponse;
import valmedex.model.DownloadUrlResponse;
import valmedex.model.EnabledResponse;
import valmedex.model.FlagResponse;
import valmedex.model.FollowHasNewWrapper;
import valmedex.model.InviteCodeWrapper;
import valmedex.model.InvitationVerifyWrapper2;
import valmedex.model.ItemListResponse;
import valmedex.model.ValmeDexAigcWatermarkData;
import valmedex.model.ValmeDexDataResponse;
import valmedex.model.ValmeDexEffectSortResponse;
import valmedex.model.ValmeDexExperimentInfo;
import valmedex.model.ValmeDexFollowResultWrapper;
import valmedex.model.ValmeDexMemberInfoWrapper;
import valmedex.model.ValmeDexPayReward;
import valmedex.model.ValmeDexSupportVersionWrapper;
import valmedex.model.ValmedexSkitWorkPage;
import valmedex.model.MembershipResponse;
import valmedex.model.ModelResponse;
import valmedex.model.ObjectDataResponse;
import valmedex.model.PickContent;
import valmedex.model.PickDataResponse;
import valmedex.model.PointResponse;
import valmedex.model.PriceConfigResponse;
import valmedex.model.ProfileResponse;
import valmedex.model.PublishOperationsListResponse;
import valmedex.model.RewardListResponse;
import valmedex.model.RewardResponse;
import valmedex.model.ShareResponse;
import valmedex.model.SkitListResponse;
import valmedex.model.SkitWorkResponse;
import valmedex.model.StringResponse;
import valmedex.model.TicketListResponse;
import valmedex.model.TimeRecord;
import valmedex.model.UserInfoWrapper;
import valmedex.model.UserWatermarkSwitch;
import valmedex.model.WorkChain;
import valmedex.model.WorkDataResponse;
import valmedex.model.WorkDataResponse2;
import valmedex.model.WorkNotification;
import valmedex.model.WorkTaskResponse;
import valmedex.model.BannerResponse;

/**
 * The annotation strings, not the Java parameter names, carry the paths and parameter names:
 * "social_media_type" is passed as socialMediaContentType. Most methods return Observable. Those
 * returning retrofit2.Call let the caller execute or cancel the request itself. Whether the reply
 * is Response2 or ResponseWrapper is fixed per endpoint.
 */
public interface ValmeDexApi {

  /**
   * The RequestBody is sent exactly as built, with its own media type and no converter step, so
   * the caller must encode the payload itself.
   */
  @retrofit2.http.POST("app/lip/sync/tts")
  Observable<ResponseWrapper<ProfileResponse>> submitZenreVelTts(@retrofit2.http.Body RequestBody ZenreVelRequests);

  /**
   * app/homepage is declared three times with different reply models. This form sends only
   * pcursor, and a null cursor leaves pcursor out of the URL entirely.
   */
  @retrofit2.http.GET("app/homepage")
  Observable<Response2<ValmeDexHomeDataWrapper>> getValmeDexHomeData(@retrofit2.http.Query("pcursor") String cursor);

  /**
   * Same path and parameter as getValmeDexHomeData, but the reply is parsed as SkitWorkResponse;
   * the model is chosen by the declared type, not by anything in the reply.
   */
  @retrofit2.http.GET("app/homepage")
  Observable<Response2<SkitWorkResponse>> getHomepageByCursor(@retrofit2.http.Query("pcursor") String cursor);

  /**
   * Full form of the homepage query, with queries added in parameter order. singleColumn is a
   * primitive, so it is always sent, while any null String is dropped: getHomepage(null, "c1",
   * false, null, null) requests app/homepage?pcursor=c1&singleColumn=false.
   */
  @retrofit2.http.GET("app/homepage")
  Observable<Response2<SkitWorkResponse>> getHomepage(@retrofit2.http.Query("contentType") String contentType,
                                               @retrofit2.http.Query("pcursor") String cursor,
                                               @retrofit2.http.Query("singleColumn") boolean singleColumn,
                                               @retrofit2.http.Query("sessionId") String sessionId,
                                               @retrofit2.http.Query("categoryType") String categoryType);

  @retrofit2.http.GET("app/homepage/hint")
  Observable<Response2<StringResponse>> getHomepageHint();

  @retrofit2.http.GET("app/homepage/unread_works")
  Observable<Response2<WorkNotification>> getUnreadWorks();

  @retrofit2.http.GET("app/user_follow/creatives/has_new")
  Observable<Response2<FollowHasNewWrapper>> hasNewFollowedCreatives();

  @retrofit2.http.POST("app/user_follow/creatives/view_time/update")
  Observable<Response2<FollowHasNewWrapper>> updateViewTime();

  /**
   * cursor and sessionId are dropped when null, and singleColumn is always present as true or
   * false.
   */
  @retrofit2.http.GET("app/user_follow/creatives")
  Observable<Response2<ValmeDexExploreFollowMixWrapper>> getFollowedCreatives(@retrofit2.http.Query("pcursor") String cursor,
                                                                    @retrofit2.http.Query("singleColumn") boolean singleColumn,
                                                                    @retrofit2.http.Query("sessionId") String sessionId);

  @retrofit2.http.GET("app/user/info")
  Observable<ResponseWrapper<MembershipResponse>> getUserInfo();

  @retrofit2.http.GET("app/user/profile")
  Observable<Response2<UserInfoWrapper>> getUserProfile();

  /**
   * A POST to the same path that getUserProfile and getTargetUserProfile read with GET, so the
   * verb alone selects the operation.
   */
  @retrofit2.http.POST("app/user/profile")
  Observable<ResponseWrapper<BaseResponse>> updateUserProfile(@retrofit2.http.Body RequestBody requestBody);

  /**
   * With a null userId, targetUser is omitted and the request becomes identical to
   * getUserProfile's.
   */
  @retrofit2.http.GET("app/user/profile")
  Observable<Response2<UserInfoWrapper>> getTargetUserProfile(@retrofit2.http.Query("targetUser") String userId);

  /**
   * favored is primitive and always sent, while the three String queries are dropped when null:
   * ("a", true, null, null) requests ?contentType=a&favored=true.
   */
  @retrofit2.http.GET("app/user/works/personal/v2")
  Observable<Response2<ValmeDexMyWorkDataWrapper>> getPersonalWorks(@retrofit2.http.Query("contentType") String contentType,
                                                          @retrofit2.http.Query("favored") boolean favored,
                                                          @retrofit2.http.Query("pcursor") String cursor,
                                                          @retrofit2.http.Query("sceneType") String sceneType);

  @retrofit2.http.GET("app/experiment/device")
  Observable<Response2<TabIndexEvent>> getExperimentDevice();

  @retrofit2.http.GET("app/account/contract")
  Observable<Response2<ValmeDexMemberInfoWrapper>> getAccountContract();

  @retrofit2.http.GET("app/account/experience")
  Observable<Response2<ExperienceInfo>> getExperienceInfo();

  /**
   * A null Integer omits social_media_type. The URL string is percent-encoded by Retrofit, so the
   * caller passes it raw.
   */
  @retrofit2.http.GET("app/pick/content/mapping/get")
  Observable<Response2<PickContent>> getContentMapping(@retrofit2.http.Query("social_media_type") Integer socialMediaContentType,
                                                @retrofit2.http.Query("social_media_content_url") String socialMediaContentUrl);

  @retrofit2.http.POST("app/event/report")
  Observable<ResponseWrapper<BaseResponse>> reportEvent(@retrofit2.http.Body RequestBody requestBody);

  /**
   * data is typed Object, so no model class is bound for it, and callers must inspect whatever
   * generic structure the converter produces.
   */
  @retrofit2.http.GET("app/letter/unread")
  Observable<Response2<Object>> getUnreadLetters();

  @retrofit2.http.GET("app/letter/banner")
  Observable<Response2<BannerResponse>> getLetterBanner();

  @retrofit2.http.GET("app/config/work_category_type")
  Observable<Response2<RewardListResponse>> getWorkCategoryTypes();

  @retrofit2.http.GET("app/search/tabs")
  Observable<Response2<SearchTabsResponse>> getSearchTabs();

  /**
   * Every parameter is a nullable String and each null one is dropped, so a search with only a
   * keyword sends just keyword.
   */
  @retrofit2.http.GET("app/communitySearch")
  Observable<Response2<ValmeDexHomeMixDataWrapper>> searchCommunity(@retrofit2.http.Query("pcursor") String pcursor,
                                                     @retrofit2.http.Query("keyword") String keyword,
                                                     @retrofit2.http.Query("sessionId") String sessionId,
                                                     @retrofit2.http.Query("tab") String tab);

  @retrofit2.http.GET("app/invitation/code/get")
  Observable<Response2<InviteCodeWrapper>> getInvitationCode();

  /**
   * Sends the code as a query value, so it shows up in the URL rather than in a body.
   */
  @retrofit2.http.GET("app/invitation/verify")
  Observable<Response2<InvitationVerifyWrapper2>> verifyInvitationCode(@retrofit2.http.Query("code") String code);

  @retrofit2.http.GET("app/letter/customerServiceUrl")
  Observable<ResponseWrapper<StringResponse>> getCustomerServiceUrl();

  @retrofit2.http.POST("app/mixFeeds")
  Observable<Response2<ValmeDexHomeMixDataWrapper>> getMixFeeds(@retrofit2.http.Body RequestBody requestBody);

  /**
   * pageNo is a String, so callers format the page number themselves; convenientSubmit is
   * primitive and always sent.
   */
  @retrofit2.http.GET("app/activities")
  Observable<Response2<PublishOperationsListResponse>> getActivities(@retrofit2.http.Query("pageNo") String pageNo,
                                                              @retrofit2.http.Query("convenientSubmit") boolean convenientSubmit);

  /**
   * The {activityId} placeholder must stay identical to the @Path name.
   */
  @retrofit2.http.GET("app/activities/{activityId}")
  Observable<Response2<ActivityResponse>> getActivityDetail(@retrofit2.http.Path("activityId") String activityId);

  /**
   * activityId is percent-encoded into its segment, so a slash inside it cannot add a path level.
   * A null activityId fails the request with IllegalArgumentException.
   */
  @retrofit2.http.GET("app/activities/{activityId}/contributions")
  Observable<Response2<ValmeDexOperationsContributionDataWrapper>> getActivityContributions(@retrofit2.http.Path("activityId") String activityId,
                                                                                  @retrofit2.http.Query("pageNo") String pageNo,
                                                                                  @retrofit2.http.Query("pageSize") String pageSize,
                                                                                  @retrofit2.http.Query("sortType") String sortType);

  @retrofit2.http.GET("app/activities/latestReleaseTime")
  Observable<Response2<TimeRecord>> getLatestActivityReleaseTime();

  /**
   * Update and read of the watermark switch share one path.
   */
  @retrofit2.http.POST("app/user/extra-details/user_watermark_switch")
  Observable<Response2<BaseResponse>> updateUserWatermarkSwitch(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.GET("app/user/extra-details/user_watermark_switch")
  Observable<Response2<UserWatermarkSwitch>> getUserWatermarkSwitch();

  @retrofit2.http.GET("app/user/extra-details/user_remove_aigc_watermark")
  Observable<ResponseWrapper<ValmeDexAigcWatermarkData>> getRemoveAigcWatermark();

  @retrofit2.http.GET("app/account/point")
  Observable<Response2<ValmeDexAccountPointInfo>> getPoint();

  @retrofit2.http.GET("app/account/ticket")
  Observable<Response2<TicketListResponse>> getAccountTicket();

  /**
   * A second reading of app/account/ticket: the same request as getAccountTicket, but parsed as
   * ResponseWrapper<AccountTicketWrapper>. Each method still makes its own network request.
   */
  @retrofit2.http.GET("app/account/ticket")
  Observable<ResponseWrapper<AccountTicketWrapper>> getAccountTicketDetail();

  @retrofit2.http.GET("app/reward/activity/list")
  Observable<ResponseWrapper<ActivityRewardWrapper>> getRewardActivityList();

  @retrofit2.http.GET("app/experiment/query")
  Observable<Response2<ValmeDexExperimentInfo>> queryExperiments();

  @retrofit2.http.GET("app/incentive/progress")
  Observable<Response2<ModelResponse>> getIncentiveProgress();

  @retrofit2.http.POST("app/incentive/achievements")
  Observable<Response2<BaseResponse>> submitIncentiveAchievements(@retrofit2.http.Body RequestBody requestBody);

  /**
   * workId is a primitive long and is always sent in decimal. needAll is boxed, so null leaves it
   * out rather than sending false: (42, null) requests ?workId=42.
   */
  @retrofit2.http.GET("app/works/chain")
  Observable<Response2<WorkChain>> getWorkChain(@retrofit2.http.Query("workId") long workId,
                                         @retrofit2.http.Query("needAll") Boolean needAll);

  /**
   * pcursor and sessionId are dropped when null, while singleColumn is always sent.
   */
  @retrofit2.http.GET("app/skit")
  Observable<Response2<SkitListResponse>> getSkitFeed(@retrofit2.http.Query("pcursor") String pcursor,
                                               @retrofit2.http.Query("singleColumn") boolean singleColumn,
                                               @retrofit2.http.Query("sessionId") String sessionId);

  /**
   * One endpoint, two forms: Observable here, and a Call for callers that run or cancel it themselves.
   */
  @retrofit2.http.GET("app/task/status")
  Observable<Response2<DataResponse2>> getTaskStatus(@retrofit2.http.Query("taskId") long taskId);

  /**
   * A Call runs once. execute blocks the calling thread and enqueue runs it in the background, and
   * a second execute on the same Call throws IllegalStateException, so each poll needs a new Call
   * or clone().
   */
  @retrofit2.http.GET("app/task/status")
  Call<Response2<DataResponse2>> getTaskStatusCall(@retrofit2.http.Query("taskId") long taskId);

  @retrofit2.http.POST("app/task/preprocess")
  Observable<ResponseWrapper<MediaResponse>> preprocessTask(@retrofit2.http.Body RequestBody requestBody);

  /**
   * Posts to the same preprocess path as preprocessTask; only the declared reply model differs,
   * which decides which reply fields are read.
   */
  @retrofit2.http.POST("app/task/preprocess")
  Observable<Response2<MaskResponse>> prepareTaskPreprocess(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/task/submit")
  Observable<ResponseWrapper<WorkTaskResponse>> submitTask(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/task/view")
  Observable<Response2<PointResponse>> viewTask(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/task/del")
  Observable<ResponseWrapper<BaseResponse>> deleteTask(@retrofit2.http.Body RequestBody requestBody);

  // Resubmits the failed works of a task: {"workInfos": [{"workId", "taskId"}]}.
  @retrofit2.http.POST("app/works/retry")
  Observable<ResponseWrapper<BaseResponse>> retryWorks(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/task/attitude")
  Observable<Response2<BaseResponse>> submitTaskAttitude(@retrofit2.http.Body RequestBody requestBody);

  /**
   * The leading slash makes Retrofit resolve this path from the host root, not under the base
   * URL's own path, unlike every other endpoint here; the two agree only when the base URL has no
   * path.
   */
  @retrofit2.http.POST("/app/task/generate_similar")
  Observable<ResponseWrapper<WorkTaskResponse>> generateSimilarTask(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.GET("app/task/task_price")
  Observable<Response2<PriceConfigResponse>> getTaskPrice();

  @retrofit2.http.GET("app/task/support-version")
  Observable<ResponseWrapper<ValmeDexSupportVersionWrapper>> getSupportedVersion();

  @retrofit2.http.GET("app/task/special-effects/displayConfig")
  Observable<ResponseWrapper<ValmeDexEffectSortResponse>> getSpecialEffectsDisplayConfig();

  /**
   * kdsBundleVersionCode is a primitive int, so it is always sent, even when 0.
   */
  @retrofit2.http.GET("app/task/special-effects-config")
  Observable<ResponseWrapper<ItemListResponse>> getSpecialEffectsConfig(@retrofit2.http.Query("kdsBundleVersionCode") int kdsBundleVersionCode);

  @retrofit2.http.GET("app/fission/popUnread")
  Observable<Response2<RollWarpBean>> getPopUnreadRewards();

  /**
   * getRewardHint reads a related path as a Call instead of an Observable.
   */
  @retrofit2.http.GET("app/pay/reward")
  Observable<Response2<ValmeDexPayReward>> getReward();

  /**
   * Returns a Call, like getTaskStatusCall.
   */
  @retrofit2.http.GET("app/pay/reward_hint")
  Call<Response2<DetailResponse>> getRewardHint();

  @retrofit2.http.POST("app/convert/trace/login")
  Observable<Response2<FlagResponse>> traceConvertLogin(@retrofit2.http.Body RequestBody requestBody);

  /**
   * Marked @FormUrlEncoded, it takes @Field fields instead of a RequestBody. deleteComment and
   * blockCommunityUser follow the same pattern.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("app/account/trace/login")
  Observable<Response2<EnabledResponse>> traceAccountLogin(@retrofit2.http.Field("deviceId") String deviceId,
                                                    @retrofit2.http.Field("deactivate") boolean deactivate);

  @retrofit2.http.GET("app/lip/sync/ttsList")
  Observable<ResponseWrapper<PickDataResponse>> getZenreVelTtsList();

  @retrofit2.http.POST("app/lip/sync/intercept/audio")
  Observable<ResponseWrapper<ProfileResponse>> interceptZenreVelAudio(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/fission/shareAnalysis")
  Observable<Response2<RewardResponse>> submitShareAnalysis(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.GET("app/fission/shareInfo")
  Observable<Response2<ShareResponse>> getShareInfo(@retrofit2.http.Query("creativeType") String creativeType,
                                             @retrofit2.http.Query("creativeId") String creativeId);

  /**
   * Takes only query values, no body.
   */
  @retrofit2.http.POST("app/user/share")
  Observable<Response2<BaseResponse>> shareContent(@retrofit2.http.Query("type") String type,
                                             @retrofit2.http.Query("id") String id);

  /**
   * pageSize is a primitive int and is always sent, while null Strings are dropped: (null, 20,
   * null) requests ?pageSize=20.
   */
  @retrofit2.http.GET("app/works")
  Observable<Response2<ValmeDexWorkListWrapper>> getWorks(@retrofit2.http.Query("pcursor") String cursor,
                                                @retrofit2.http.Query("pageSize") int pageSize,
                                                @retrofit2.http.Query("sortType") String sortType);

  @retrofit2.http.GET("app/works/mixPublish")
  Observable<Response2<ValmeDexPublishedResponse>> getMixPublishWorks(@retrofit2.http.Query("pcursor") String cursor,
                                                            @retrofit2.http.Query("type") String type,
                                                            @retrofit2.http.Query("targetUserId") String targetUserId);

  /**
   * Takes type before cursor, the reverse of getMixPublishWorks, so positional arguments are easy
   * to swap between the two.
   */
  @retrofit2.http.GET("app/works/publish")
  Observable<Response2<ValmeDexPublishedResponse>> getPublishedWorks(@retrofit2.http.Query("type") String type,
                                                           @retrofit2.http.Query("pcursor") String cursor);

  @retrofit2.http.POST("app/works/publishWork")
  Observable<ResponseWrapper<BaseResponse>> publishWork(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/works/del")
  Observable<ResponseWrapper<BaseResponse>> deleteWork(@retrofit2.http.Body RequestBody requestBody);

  /**
   * The reply is parsed into DownloadUrlResponse, not streamed as file bytes.
   */
  @retrofit2.http.POST("app/creatives/download")
  Observable<Response2<DownloadUrlResponse>> downloadCreative(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/creatives/view")
  Observable<Response2<BaseResponse>> recordCreativeView(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/creatives/feedback")
  Observable<Response2<ObjectDataResponse>> submitCreativeFeedback(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/creatives/unpublish")
  Observable<ResponseWrapper<BaseResponse>> unpublishCreative(@retrofit2.http.Body RequestBody requestBody);

  /**
   * Takes creativeId before creativeType, the reverse of getShareInfo and getCommentCount.
   */
  @retrofit2.http.GET("app/creatives/query")
  Observable<ResponseWrapper<WorkDataResponse2>> queryCreative(@retrofit2.http.Query("creativeId") String creativeId,
                                                        @retrofit2.http.Query("creativeType") String creativeType);

  @retrofit2.http.POST("app/user_follow/follow")
  Observable<Response2<ValmeDexFollowResultWrapper>> followUser(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/user_follow/unfollow")
  Observable<Response2<ValmeDexFollowResultWrapper>> unfollowUser(@retrofit2.http.Body RequestBody requestBody);

  /**
   * Unlike getShareInfo and queryCreative, the query keys here are the snake_case creative_type
   * and creative_id.
   */
  @retrofit2.http.GET("app/comment/count")
  Observable<Response2<WorkDataResponse>> getCommentCount(@retrofit2.http.Query("creative_type") String creativeType,
                                                   @retrofit2.http.Query("creative_id") String creativeId);

  /**
   * Uses POST for a read so that the paging and filter data can travel in the body.
   */
  @retrofit2.http.POST("app/comment/list")
  Observable<Response2<DataResponse>> listComments(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/comment/publish")
  Observable<ResponseWrapper<ValmeDexDataResponse>> publishComment(@retrofit2.http.Body RequestBody requestBody);

  /**
   * commentId is sent as a form field, and a null value is left out of the form body.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("app/comment/delete")
  Observable<Response2<BaseResponse>> deleteComment(@retrofit2.http.Field("commentId") String commentId);

  @retrofit2.http.POST("app/comment/interact")
  Observable<Response2<BaseResponse>> interactComment(@retrofit2.http.Body RequestBody requestBody);

  /**
   * Each map entry becomes one form field, in the map's iteration order. A null map, key or value
   * makes Retrofit fail the request with IllegalArgumentException.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("app/user/community/block")
  Observable<Response2<BlockBean>> blockCommunityUser(@retrofit2.http.FieldMap Map<String, String> params);

  @retrofit2.http.GET("app/user/publish/stars")
  Observable<Response2<ValmedexSkitWorkPage>> getPublishStars(@retrofit2.http.Query("pcursor") String cursor,
                                                    @retrofit2.http.Query("targetUserId") String targetUserId);

  /**
   * Same path as getPublishStars without targetUserId, so it sends the same request as
   * getPublishStars(cursor, null).
   */
  @retrofit2.http.GET("app/user/publish/stars")
  Observable<Response2<ValmedexSkitWorkPage>> getPublishStarsPage(@retrofit2.http.Query("pcursor") String pcursor);

  /**
   * A POST whose inputs are query values only; Retrofit sends an empty body alongside them.
   */
  @retrofit2.http.POST("app/templateCreatives/create")
  Observable<Response2<ResourceResult>> createTemplateCreative(@retrofit2.http.Query("workId") String workId,
                                                        @retrofit2.http.Query("templateId") String templateId);

  @retrofit2.http.GET("app/templateCreatives/matchTemplates")
  Observable<Response2<TemplateListResult>> matchTemplates(@retrofit2.http.Query("workId") String workId);

  @retrofit2.http.POST("app/templateCreatives/publish")
  Observable<ResponseWrapper<TemplatePublishInfo>> publishTemplateCreative(@retrofit2.http.Body RequestBody requestBody);

  /**
   * Returns a Call: the share runs on the caller's thread. The reply carries the shared creative's
   * id, like the publish reply.
   */
  @retrofit2.http.POST("app/templateCreatives/share")
  Call<ResponseWrapper<TemplatePublishInfo>> shareTemplateCreative(@retrofit2.http.Body RequestBody requestBody);

  @retrofit2.http.POST("app/skit/publish")
  Observable<ResponseWrapper<SkitPublishInfo>> publishSkit(@retrofit2.http.Body RequestBody requestBody);

  /**
   * All seven queries are Strings or a boxed Integer, so each null one is dropped. Here favored is
   * text, not the boolean that getPersonalWorks takes. ("a", null, null, null, "k", null, 30)
   * requests ?contentType=a&keyword=k&pageSize=30.
   */
  @retrofit2.http.GET("app/uploadedAssets")
  Observable<Response2<ValmeDexUploadAssetDataWrapper>> getUploadedAssets(@retrofit2.http.Query("contentType") String contentType,
                                                                @retrofit2.http.Query("favored") String favored,
                                                                @retrofit2.http.Query("pcursor") String cursor,
                                                                @retrofit2.http.Query("sortDirection") String sortDirection,
                                                                @retrofit2.http.Query("keyword") String keyword,
                                                                @retrofit2.http.Query("entrance") String entrance,
                                                                @retrofit2.http.Query("pageSize") Integer pageSize);

  /**
   * Batch counterpart of uploadCommunityHistory; both parse into the same
   * ValmeDexCommunityHistoryDataWrapper.
   */
  @retrofit2.http.POST("app/user/communityHistory/batch")
  Observable<Response2<ValmeDexCommunityHistoryDataWrapper>> batchUploadCommunityHistory(@retrofit2.http.Body RequestBody body);

  @retrofit2.http.POST("app/user/communityHistory")
  Observable<Response2<ValmeDexCommunityHistoryDataWrapper>> uploadCommunityHistory(@retrofit2.http.Body RequestBody body);

  /**
   * Same path as verifyInvitationCode but with no code query, so no code reaches the server.
   */
  @retrofit2.http.GET("app/invitation/verify")
  Observable<Response2<InvitationVerifyWrapper2>> verifyInvitation();

  /**
   * The reply reuses MembershipResponse, the model that getUserInfo returns.
   */
  @retrofit2.http.POST("app/identity/activate")
  Observable<ResponseWrapper<MembershipResponse>> activateIdentity(@retrofit2.http.Body RequestBody requestBody);

  /** Whether the identity applicant may still apply (the my page's expert-author entrance). */
  @retrofit2.http.GET("app/identity/apply/status")
  Observable<Response2<Boolean>> getIdentityApplyStatus();

  /** The leaderboard page's config: its title and the boards (rules) it shows. */
  @retrofit2.http.GET("app/leaderboard/config")
  Observable<Response2<leaderboardconfig.ValmeDexLeaderboardConfigResponse>> getLeaderboardConfig();

  /** One board's works, ranked by the rule's type, a page at a time. */
  @retrofit2.http.GET("app/leaderboard/works")
  Observable<Response2<SkitWorkResponse>> getLeaderboardWorks(@retrofit2.http.Query("ruleType") String ruleType,
                                                              @retrofit2.http.Query("pcursor") String cursor);
}
