package app.valmedex;

import app.valmedex.activity.ActivityResponse;
import app.valmedex.assets.ValmeDexCommunityHistoryDataWrapper;
import app.valmedex.assets.ValmeDexUploadAssetDataWrapper;
import app.valmedex.publish.SkitPublishInfo;
import app.valmedex.publish.TemplatePublishInfo;
import app.search.SearchTabs;
import app.template.model.ResourceResult;
import app.template.model.TemplateListResult;
import airesponse.MediaResponse;
import template.meta.TemplateShareResult;
import mask.MaskResponse;
import response.ActionResponse;
import response.Response2;
import mh2.t_2;
import api.ResponseWrapper;
import retrofit2.Call;
import okhttp3.RequestBody;

import com.velbeno.gifshow.valmedex.model.HomeMixDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexExploreFollowMixWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexHomeDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexMyWorkDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexOperationsContributionDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexPublishedResponse;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkListWrapper;
import com.velbeno.gifshow.valmedex.model.RollWarpBean;

import java.util.Map;

import valmedex.model.AccountPointInfo;
import valmedex.model.AccountTicketWrapper;
import valmedex.model.ActivityRewardWrapper;
import valmedex.model.BaseResponse;
import valmedex.model.BlockBean;
import apimodel.CustomerServiceUrlResponse;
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
import valmedex.model.WorkChain;
import valmedex.model.WorkDataResponse;
import valmedex.model.WorkDataResponse2;
import valmedex.model.WorkNotification;
import valmedex.model.WorkTaskResponse;
import valmedex.model.BannerResponse;

/**
 * The annotation strings, not the Java parameter names, carry the paths and parameter names:
 * "social_media_type" is passed as socialMediaContentType. Most methods return t_2. Those
 * returning retrofit2.Call let the caller execute or cancel the request itself. Whether the reply
 * is Response2 or ResponseWrapper is fixed per endpoint.
 */
public interface ValmeDexApi {

  @kl2.o_2("app/lip/sync/tts")
  t_2<ResponseWrapper<ProfileResponse>> submitZenreVelTts(@kl2.a_2 RequestBody ZenreVelRequests);

  /**
   * Three methods use app/homepage but parse the reply into different types. The two cursor-only
   * forms pass nothing but pcursor.
   */
  @kl2.f_2("app/homepage")
  t_2<Response2<ValmeDexHomeDataWrapper>> getValmeDexHomeData(@kl2.t_2("pcursor") String cursor);

  @kl2.f_2("app/homepage")
  t_2<Response2<SkitWorkResponse>> getHomepageByCursor(@kl2.t_2("pcursor") String cursor);

  @kl2.f_2("app/homepage")
  t_2<Response2<SkitWorkResponse>> getHomepage(@kl2.t_2("contentType") String contentType,
                                               @kl2.t_2("pcursor") String cursor,
                                               @kl2.t_2("singleColumn") boolean singleColumn,
                                               @kl2.t_2("sessionId") String sessionId,
                                               @kl2.t_2("categoryType") String categoryType);

  @kl2.f_2("app/homepage/hint")
  t_2<Response2<StringResponse>> getHomepageHint();

  @kl2.f_2("app/homepage/unread_works")
  t_2<Response2<WorkNotification>> getUnreadWorks();

  @kl2.f_2("app/user_follow/creatives/has_new")
  t_2<Response2<FollowHasNewWrapper>> hasNewFollowedCreatives();

  @kl2.o_2("app/user_follow/creatives/view_time/update")
  t_2<Response2<FollowHasNewWrapper>> updateViewTime();

  @kl2.f_2("app/user_follow/creatives")
  t_2<Response2<ValmeDexExploreFollowMixWrapper>> getFollowedCreatives(@kl2.t_2("pcursor") String cursor,
                                                                    @kl2.t_2("singleColumn") boolean singleColumn,
                                                                    @kl2.t_2("sessionId") String sessionId);

  /**
   * user/info is wrapped in ResponseWrapper, while user/profile uses Response2.
   */
  @kl2.f_2("app/user/info")
  t_2<ResponseWrapper<MembershipResponse>> getUserInfo();

  @kl2.f_2("app/user/profile")
  t_2<Response2<UserInfoWrapper>> getUserProfile();

  /**
   * This shares its path with both profile reads; only the annotation sets it apart.
   */
  @kl2.o_2("app/user/profile")
  t_2<ResponseWrapper<BaseResponse>> updateUserProfile(@kl2.a_2 RequestBody requestBody);

  /**
   * Same path as getUserProfile, with targetUser added.
   */
  @kl2.f_2("app/user/profile")
  t_2<Response2<UserInfoWrapper>> getTargetUserProfile(@kl2.t_2("targetUser") String userId);

  /**
   * favored is a primitive boolean here, but getUploadedAssets takes it as a String.
   */
  @kl2.f_2("app/user/works/personal/v2")
  t_2<Response2<ValmeDexMyWorkDataWrapper>> getPersonalWorks(@kl2.t_2("contentType") String contentType,
                                                          @kl2.t_2("favored") boolean favored,
                                                          @kl2.t_2("pcursor") String cursor,
                                                          @kl2.t_2("sceneType") String sceneType);

  @kl2.f_2("app/experiment/device")
  t_2<Response2<BridgeInfo>> getExperimentDevice();

  @kl2.f_2("app/account/contract")
  t_2<Response2<ValmeDexMemberInfoWrapper>> getAccountContract();

  /**
   * These names are snake_case, unlike most endpoints. The boxed Integer may be null.
   */
  @kl2.f_2("app/pick/content/mapping/get")
  t_2<Response2<PickContent>> getContentMapping(@kl2.t_2("social_media_type") Integer socialMediaContentType,
                                                @kl2.t_2("social_media_content_url") String socialMediaContentUrl);

  @kl2.o_2("app/event/report")
  t_2<ResponseWrapper<BaseResponse>> reportEvent(@kl2.a_2 RequestBody requestBody);

  @kl2.f_2("app/letter/unread")
  t_2<Response2<Object>> getUnreadLetters();

  @kl2.f_2("app/letter/banner")
  t_2<Response2<BannerResponse>> getLetterBanner();

  @kl2.f_2("app/config/work_category_type")
  t_2<Response2<RewardListResponse>> getWorkCategoryTypes();

  @kl2.f_2("app/search/tabs")
  t_2<Response2<SearchTabs>> getSearchTabs();

  @kl2.f_2("app/communitySearch")
  t_2<Response2<HomeMixDataWrapper>> searchCommunity(@kl2.t_2("pcursor") String pcursor,
                                                     @kl2.t_2("keyword") String keyword,
                                                     @kl2.t_2("sessionId") String sessionId,
                                                     @kl2.t_2("tab") String tab);

  @kl2.f_2("app/invitation/code/get")
  t_2<Response2<InviteCodeWrapper>> getInvitationCode();

  /**
   * verifyInvitation uses the same path but passes no code.
   */
  @kl2.f_2("app/invitation/verify")
  t_2<Response2<InvitationVerifyWrapper2>> verifyInvitationCode(@kl2.t_2("code") String code);

  @kl2.f_2("app/letter/customerServiceUrl")
  t_2<ResponseWrapper<CustomerServiceUrlResponse>> getCustomerServiceUrl();

  @kl2.o_2("app/mixFeeds")
  t_2<Response2<HomeMixDataWrapper>> getMixFeeds(@kl2.a_2 RequestBody requestBody);

  /**
   * pageNo is a String here and in getActivityContributions.
   */
  @kl2.f_2("app/activities")
  t_2<Response2<PublishOperationsListResponse>> getActivities(@kl2.t_2("pageNo") String pageNo,
                                                              @kl2.t_2("convenientSubmit") boolean convenientSubmit);

  /**
   * The {activityId} placeholder must stay identical to the s_2 name.
   */
  @kl2.f_2("app/activities/{activityId}")
  t_2<Response2<ActivityResponse>> getActivityDetail(@kl2.s_2("activityId") String activityId);

  @kl2.f_2("app/activities/{activityId}/contributions")
  t_2<Response2<ValmeDexOperationsContributionDataWrapper>> getActivityContributions(@kl2.s_2("activityId") String activityId,
                                                                                  @kl2.t_2("pageNo") String pageNo,
                                                                                  @kl2.t_2("pageSize") String pageSize,
                                                                                  @kl2.t_2("sortType") String sortType);

  @kl2.f_2("app/activities/latestReleaseTime")
  t_2<Response2<TimeRecord>> getLatestActivityReleaseTime();

  /**
   * Update and read of the watermark switch share one path. The read's payload is an untyped
   * Object.
   */
  @kl2.o_2("app/user/extra-details/user_watermark_switch")
  t_2<Response2<BaseResponse>> updateUserWatermarkSwitch(@kl2.a_2 RequestBody requestBody);

  @kl2.f_2("app/user/extra-details/user_watermark_switch")
  t_2<Response2<Object>> getUserWatermarkSwitch();

  @kl2.f_2("app/user/extra-details/user_remove_aigc_watermark")
  t_2<ResponseWrapper<ValmeDexAigcWatermarkData>> getRemoveAigcWatermark();

  @kl2.f_2("app/account/point")
  t_2<Response2<AccountPointInfo>> getPoint();

  /**
   * Two methods read app/account/ticket into different envelopes and types.
   */
  @kl2.f_2("app/account/ticket")
  t_2<Response2<TicketListResponse>> getAccountTicket();

  @kl2.f_2("app/account/ticket")
  t_2<ResponseWrapper<AccountTicketWrapper>> getAccountTicketDetail();

  @kl2.f_2("app/reward/activity/list")
  t_2<ResponseWrapper<ActivityRewardWrapper>> getRewardActivityList();

  @kl2.f_2("app/experiment/query")
  t_2<Response2<ValmeDexExperimentInfo>> queryExperiments();

  @kl2.f_2("app/incentive/progress")
  t_2<Response2<ModelResponse>> getIncentiveProgress();

  @kl2.o_2("app/incentive/achievements")
  t_2<Response2<BaseResponse>> submitIncentiveAchievements(@kl2.a_2 RequestBody requestBody);

  /**
   * workId is a long here but a String in createTemplateCreative and matchTemplates. needAll is
   * boxed and may be null.
   */
  @kl2.f_2("app/works/chain")
  t_2<Response2<WorkChain>> getWorkChain(@kl2.t_2("workId") long workId,
                                         @kl2.t_2("needAll") Boolean needAll);

  @kl2.f_2("app/skit")
  t_2<Response2<SkitListResponse>> getSkitFeed(@kl2.t_2("pcursor") String pcursor,
                                               @kl2.t_2("singleColumn") boolean singleColumn,
                                               @kl2.t_2("sessionId") String sessionId);

  /**
   * One endpoint, two forms: t_2 here, and a Call for callers that run or cancel it themselves.
   */
  @kl2.f_2("app/task/status")
  t_2<Response2<DataResponse2>> getTaskStatus(@kl2.t_2("taskId") long taskId);

  @kl2.f_2("app/task/status")
  Call<Response2<DataResponse2>> getTaskStatusCall(@kl2.t_2("taskId") long taskId);

  /**
   * Both preprocess methods post to one path and differ only in envelope and result type.
   */
  @kl2.o_2("app/task/preprocess")
  t_2<ResponseWrapper<MediaResponse>> preprocessTask(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/task/preprocess")
  t_2<Response2<MaskResponse>> prepareTaskPreprocess(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/task/submit")
  t_2<ResponseWrapper<WorkTaskResponse>> submitTask(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/task/view")
  t_2<Response2<PointResponse>> viewTask(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/task/del")
  t_2<ResponseWrapper<BaseResponse>> deleteTask(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/task/attitude")
  t_2<Response2<BaseResponse>> submitTaskAttitude(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("/app/task/generate_similar")
  t_2<ResponseWrapper<WorkTaskResponse>> generateSimilarTask(@kl2.a_2 RequestBody requestBody);

  @kl2.f_2("app/task/task_price")
  t_2<Response2<PriceConfigResponse>> getTaskPrice();

  @kl2.f_2("app/task/support-version")
  t_2<ResponseWrapper<ValmeDexSupportVersionWrapper>> getSupportedVersion();

  @kl2.f_2("app/task/special-effects/displayConfig")
  t_2<ResponseWrapper<ValmeDexEffectSortResponse>> getSpecialEffectsDisplayConfig();

  /**
   * kdsBundleVersionCode is a primitive int, so a value must always be given.
   */
  @kl2.f_2("app/task/special-effects-config")
  t_2<ResponseWrapper<ItemListResponse>> getSpecialEffectsConfig(@kl2.t_2("kdsBundleVersionCode") int kdsBundleVersionCode);

  @kl2.f_2("app/fission/popUnread")
  t_2<Response2<RollWarpBean>> getPopUnreadRewards();

  @kl2.f_2("app/pay/reward")
  t_2<Response2<ValmeDexPayReward>> getReward();

  /**
   * Returns a Call, like getTaskStatusCall and shareContent.
   */
  @kl2.f_2("app/pay/reward_hint")
  Call<Response2<DetailResponse>> getRewardHint();

  @kl2.o_2("app/convert/trace/login")
  t_2<Response2<FlagResponse>> traceConvertLogin(@kl2.a_2 RequestBody requestBody);

  /**
   * Marked kl2.e_2, it takes kl2.c_2 fields instead of a RequestBody. deleteComment and
   * blockCommunityUser follow the same pattern.
   */
  @kl2.e_2
  @kl2.o_2("app/account/trace/login")
  t_2<Response2<EnabledResponse>> traceAccountLogin(@kl2.c_2("deviceId") String deviceId,
                                                    @kl2.c_2("deactivate") boolean deactivate);

  @kl2.f_2("app/lip/sync/ttsList")
  t_2<ResponseWrapper<PickDataResponse>> getZenreVelTtsList();

  @kl2.o_2("app/lip/sync/intercept/audio")
  t_2<ResponseWrapper<ProfileResponse>> interceptZenreVelAudio(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/fission/shareAnalysis")
  t_2<Response2<RewardResponse>> submitShareAnalysis(@kl2.a_2 RequestBody requestBody);

  @kl2.f_2("app/fission/shareInfo")
  t_2<Response2<ShareResponse>> getShareInfo(@kl2.t_2("creativeType") String creativeType,
                                             @kl2.t_2("creativeId") String creativeId);

  /**
   * Takes only t_2 values, no body, and returns a Call.
   */
  @kl2.o_2("app/user/share")
  Call<Response2<BaseResponse>> shareContent(@kl2.t_2("type") String type,
                                             @kl2.t_2("id") String id);

  @kl2.f_2("app/works")
  t_2<Response2<ValmeDexWorkListWrapper>> getWorks(@kl2.t_2("pcursor") String cursor,
                                                @kl2.t_2("pageSize") int pageSize,
                                                @kl2.t_2("sortType") String sortType);

  @kl2.f_2("app/works/mixPublish")
  t_2<Response2<ValmeDexPublishedResponse>> getMixPublishWorks(@kl2.t_2("pcursor") String cursor,
                                                            @kl2.t_2("type") String type,
                                                            @kl2.t_2("targetUserId") String targetUserId);

  @kl2.f_2("app/works/publish")
  t_2<Response2<ValmeDexPublishedResponse>> getPublishedWorks(@kl2.t_2("type") String type,
                                                           @kl2.t_2("pcursor") String cursor);

  @kl2.o_2("app/works/publishWork")
  t_2<ResponseWrapper<BaseResponse>> publishWork(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/works/del")
  t_2<ResponseWrapper<BaseResponse>> deleteWork(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/creatives/download")
  t_2<Response2<DownloadUrlResponse>> downloadCreative(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/creatives/view")
  t_2<Response2<ActionResponse>> recordCreativeView(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/creatives/feedback")
  t_2<Response2<ObjectDataResponse>> submitCreativeFeedback(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/creatives/unpublish")
  t_2<ResponseWrapper<BaseResponse>> unpublishCreative(@kl2.a_2 RequestBody requestBody);

  @kl2.f_2("app/creatives/query")
  t_2<ResponseWrapper<WorkDataResponse2>> queryCreative(@kl2.t_2("creativeId") String creativeId,
                                                        @kl2.t_2("creativeType") String creativeType);

  @kl2.o_2("app/user_follow/follow")
  t_2<Response2<ValmeDexFollowResultWrapper>> followUser(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/user_follow/unfollow")
  t_2<Response2<ValmeDexFollowResultWrapper>> unfollowUser(@kl2.a_2 RequestBody requestBody);

  /**
   * Uses creative_type and creative_id, while queryCreative and getShareInfo use camelCase names
   * for the same values.
   */
  @kl2.f_2("app/comment/count")
  t_2<Response2<WorkDataResponse>> getCommentCount(@kl2.t_2("creative_type") String creativeType,
                                                   @kl2.t_2("creative_id") String creativeId);

  @kl2.o_2("app/comment/list")
  t_2<Response2<DataResponse>> listComments(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/comment/publish")
  t_2<ResponseWrapper<ValmeDexDataResponse>> publishComment(@kl2.a_2 RequestBody requestBody);

  @kl2.e_2
  @kl2.o_2("app/comment/delete")
  t_2<Response2<BaseResponse>> deleteComment(@kl2.c_2("commentId") String commentId);

  @kl2.o_2("app/comment/interact")
  t_2<Response2<BaseResponse>> interactComment(@kl2.a_2 RequestBody requestBody);

  /**
   * Fields come from a map rather than named parameters.
   */
  @kl2.e_2
  @kl2.o_2("app/user/community/block")
  t_2<Response2<BlockBean>> blockCommunityUser(@kl2.d_2 Map<String, String> params);

  /**
   * Same path as getPublishStarsPage, which omits targetUserId.
   */
  @kl2.f_2("app/user/publish/stars")
  t_2<Response2<ValmedexSkitWorkPage>> getPublishStars(@kl2.t_2("pcursor") String cursor,
                                                    @kl2.t_2("targetUserId") String targetUserId);

  @kl2.f_2("app/user/publish/stars")
  t_2<Response2<ValmedexSkitWorkPage>> getPublishStarsPage(@kl2.t_2("pcursor") String pcursor);

  /**
   * Both ids are Strings, unlike getWorkChain's long workId.
   */
  @kl2.o_2("app/templateCreatives/create")
  t_2<Response2<ResourceResult>> createTemplateCreative(@kl2.t_2("workId") String workId,
                                                        @kl2.t_2("templateId") String templateId);

  @kl2.f_2("app/templateCreatives/matchTemplates")
  t_2<Response2<TemplateListResult>> matchTemplates(@kl2.t_2("workId") String workId);

  @kl2.o_2("app/templateCreatives/publish")
  t_2<ResponseWrapper<TemplatePublishInfo>> publishTemplateCreative(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/templateCreatives/share")
  t_2<ResponseWrapper<TemplateShareResult>> shareTemplateCreative(@kl2.a_2 RequestBody requestBody);

  @kl2.o_2("app/skit/publish")
  t_2<ResponseWrapper<SkitPublishInfo>> publishSkit(@kl2.a_2 RequestBody requestBody);

  /**
   * Every parameter is a reference type, so any may be null, including pageSize.
   */
  @kl2.f_2("app/uploadedAssets")
  t_2<Response2<ValmeDexUploadAssetDataWrapper>> getUploadedAssets(@kl2.t_2("contentType") String contentType,
                                                                @kl2.t_2("favored") String favored,
                                                                @kl2.t_2("pcursor") String cursor,
                                                                @kl2.t_2("sortDirection") String sortDirection,
                                                                @kl2.t_2("keyword") String keyword,
                                                                @kl2.t_2("entrance") String entrance,
                                                                @kl2.t_2("pageSize") Integer pageSize);

  /**
   * The batch and single uploads return the same wrapper type.
   */
  @kl2.o_2("app/user/communityHistory/batch")
  t_2<Response2<ValmeDexCommunityHistoryDataWrapper>> batchUploadCommunityHistory(@kl2.a_2 RequestBody body);

  @kl2.o_2("app/user/communityHistory")
  t_2<Response2<ValmeDexCommunityHistoryDataWrapper>> uploadCommunityHistory(@kl2.a_2 RequestBody body);

  @kl2.f_2("app/invitation/verify")
  t_2<Response2<InvitationVerifyWrapper2>> verifyInvitation();

  @kl2.o_2("app/identity/activate")
  t_2<ResponseWrapper<MembershipResponse>> activateIdentity(@kl2.a_2 RequestBody requestBody);
}
