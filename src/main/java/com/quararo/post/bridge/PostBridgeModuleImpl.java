/*
 * Implements PostBridgeModule: each method takes its params and a BridgeCallback for the reply.
 * Most methods end without replying. They post EmptyRunnable.INSTANCE through MainThreadRunner,
 * only log and return, or have empty bodies. The methods with logic first validate params. Then
 * they either reply through the callback or pass the work to helper objects. Those helpers cover
 * permission-gated image and mixed-media selection, a crop screen started for a result, an album
 * upload task, and a random music pick from switch config. There are no instance fields, so calls
 * can come in any order.
 */
package com.quararo.post.bridge;

import util.CollectionUtils;
import util.MainThreadRunner;
import util.StringUtils2;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.bridge2.BridgeCallback;

import app.webview.bridge.LiveUserParams;

import com.kuaishou.android.model.music.MusicType;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;
import com.kwai.feature.post.api.feature.bridge.JsIntownPageShareParams;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.lorvavan.js.JSImageCropActivity;
import com.velbeno.gifshow.valmedex.common.util.MediaPermissionHelper;
import com.velbeno.gifshow.util.ExceptionLogger;

import androidx.annotation.NonNull;

import g50.AICutParams;
import g50.AtlasParams;
import g50.AudioRecordParams;
import g50.CacheParams;
import g50.CacheVideoParams;
import g50.CancelUploadParams;
import g50.ChallengeRelayParams;
import g50.ConfigParams;
import g50.CropImageParams;
import g50.DraftEditParams;
import g50.DraftIdParams;
import g50.DraftParams;
import g50.EditDraftDataParams;
import g50.EditorParams;
import g50.FaceParams;
import g50.FileParams;
import g50.InfoParams;
import g50.InteractStickerParams;
import g50.ItemParams;
import g50.JsInjectUploadParams;
import g50.KeyParams;
import g50.LinkParams;
import g50.ZenreVelParams;
import g50.LocationParams;
import g50.MagicFaceParams;
import g50.MediaParams;
import g50.MediaSceneParams;
import g50.MediaSceneV2Params;
import g50.MerchantParams;
import g50.MetaParams;
import g50.MiddlePlatformParams;
import g50.MixMediaParams;
import g50.ModeParams;
import g50.MusicSimpleInfo;
import g50.PageParams;
import g50.PlayParams;
import g50.PhotoParams;
import g50.PostAtlasParams;
import g50.PostBridgeModule;
import g50.PostParams;
import g50.PreviewParams;
import g50.RandomMusicParams;
import g50.ReportUrlParams;
import g50.RequestParams;
import g50.ResetParams;
import g50.ResultParams;
import g50.SaveContentParams;
import g50.SelectImageParams;
import g50.ShareDataParams;
import g50.ShareParams;
import g50.ShopParams;
import g50.SmartAlbumDataParams;
import g50.SmartAlbumParams;
import g50.SpeechSpeedParams;
import g50.StickerParams;
import g50.TaskStatusParams;
import g50.UnbindParams;
import g50.UploadAlbumParams;
import g50.UploadParams;
import g50.VideoParams;
import g50.VideoUploadParams;
import g50.ImageParams;
import g50.CertVideoParams;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.bridge.context.BridgeContext;

import app.toast2.ToastUtil;

import ph.CropCallback;
import ph.SelectImageCallback;
import ph.UploadAlbumTask;

import app.log.report.EventLogUtils;

import sh.LogHelper;
import sh.MixMediaRunnable;

import pj.SwitchValueList;

public class PostBridgeModuleImpl implements PostBridgeModule {
    /**
     * Log tag for LogHelper and ExceptionLogger. The only lines that use another tag are the
     * JsPublishFun line and the two SelectImageFun lines.
     */
    private static final String TAG = "PostBridgeModuleImpl";

    public static boolean enabled;

    /**
     * Posts the shared EmptyRunnable.INSTANCE through MainThreadRunner and returns without calling
     * the callback. Every method below that posts EmptyRunnable.INSTANCE follows this same
     * pattern, so its caller gets no reply from here.
     */
    @Override
    public void clearCache(final BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    /**
     * Looks up the current activity from ActivityContext and throws the result away. The callback
     * is not called.
     */
    @Override
    public void closeAllActivities(BridgeCallback<Serializable> callback) {
        ActivityContext.getInstance().getCurrentActivity();
    }

    @Override
    public void pauseVideoUpload(BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void stopAudioRecord(BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void getDeviceInfo(BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void getUserInfo(final BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void openSettings(BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void prepareUpload(BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    /**
     * Takes no callback, so the only output is log lines.
     */
    @Override
    public void cancelJsInjectUpload(CancelUploadParams params) {
        LogHelper.get().info(TAG, "cancelJsInjectUpload params=" + params);
        // A null params is logged at error level and the method ends. There is no reply.
        if (params == null) {
            LogHelper.get().error(TAG, "cancelJsInjectUpload:  params is null");
        } else {
            List<String> taskIds = params.mTaskIds;
            // mTaskIds may be null, and this check skips the loop instead of throwing. The loop
            // body does nothing with each id.
            if (taskIds != null) {
                for (String taskId : taskIds) {
                }
            }
        }
    }

    /**
     * GsonUtil serialises params only to build the log message. The current-activity lookup result
     * is then dropped, and no reply is sent.
     */
    @Override
    public void addInteractSticker(InteractStickerParams params,
                                   BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "addInteractSticker: " + GsonUtil.toJson(params));
        ActivityContext.getInstance().getCurrentActivity();
    }

    /**
     * Logs params and returns. The callback is left uncalled.
     */
    @Override
    public void postChallengeRelay(final ChallengeRelayParams params,
                                   final BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "postChallengeRelay: " + params);
        return;
    }

    @Override
    public void removeTag(String params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void setSpeechSpeed(SpeechSpeedParams params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void queryTaskStatus(TaskStatusParams params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void getCacheInfo(CacheParams params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void saveDraft(DraftParams draftParams, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void setConfig(ConfigParams params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    /**
     * Logs only the method name. The activity, params and callback are not read. The same
     * log-and-return shape appears in reeditPhoto, getEditDraftData, selectAndUploadMedia, the
     * edit and launch methods, selectLocation, getSmartAlbumData and the video-upload status
     * methods.
     */
    @Override
    public void deleteCacheVideoByPhotoId(Activity activityValue, CacheVideoParams params,
                                          final BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "deleteCacheVideoByPhotoId");
        return;
    }

    @Override
    public void reeditPhoto(Activity activityValue, PhotoParams params, BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "reeditPhoto");
        return;
    }

    @Override
    public void removeDraft(DraftParams params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void getEditDraftData(Activity activityValue, EditDraftDataParams params,
                                 BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "getEditDraftData");
        return;
    }

    @Override
    public void getFile(final FileParams params, final BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void getItemDetail(ItemParams itemParams, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void adjustSpeechSpeed(SpeechSpeedParams params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void reportPlay(PlayParams params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void getPage(PageParams params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void getMeta(MetaParams params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    /**
     * This callback is typed BridgeCallback<Object>, unlike the Serializable callbacks around it.
     * Like the others, it only posts EmptyRunnable.INSTANCE.
     */
    @Override
    public void loadInfo(InfoParams params, BridgeCallback<Object> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void sendEvent(HashMap<Object, Object> params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    /**
     * Empty body: no work is done and no reply is sent.
     */
    @Override
    public void cancelAll(BridgeCallback<Serializable> callback) {
    }

    @Override
    public void queryRequest(RequestParams requestParams, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void fetchResult(ResultParams params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void uploadFile(final UploadParams params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void reportUrl(final ReportUrlParams params, final BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    /**
     * Takes no callback and does nothing with params.
     */
    @Override
    public void unbind(UnbindParams params) {
    }

    @Override
    public void selectAndUploadMedia(Activity activityValue, MediaParams params,
                                     BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "selectAndUploadMedia: ");
        return;
    }

    @Override
    public void shareContent(final ShareParams params, final BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void saveContent(final SaveContentParams params,
                            final BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void getShopInfo(final ShopParams params, final BridgeCallback<Object> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    /**
     * Empty body. The mode in params is not applied anywhere here.
     */
    @Override
    public void setMode(final ModeParams params, final BridgeCallback<Serializable> callback) {
    }

    /**
     * params must be non-null, because mMagicFaceId is read from it after the log line. The
     * emptiness check is evaluated and its result dropped, so nothing is preloaded here.
     */
    @Override
    public void preloadMagicFace(Activity activityValue, MagicFaceParams params) {
        LogHelper.get().debug(TAG, "preloadMagicFace " + params);
        StringUtils2.isNotEmpty(params.mMagicFaceId);
    }

    @Override
    public void applySpeechSpeed(SpeechSpeedParams params, BridgeCallback<Serializable> callback) {
    }

    /**
     * The log text is written exactly as it appears in the code. Only that line runs.
     */
    @Override
    public void editDraft(Activity activityValue, DraftEditParams params,
                          BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "ediDraft");
        return;
    }

    @Override
    public void editAtlas(Activity activityValue, AtlasParams params,
                          BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "editAtlas");
        return;
    }

    @Override
    public void editSmartAlbum(Activity activityValue, SmartAlbumParams params,
                               BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "editSmartAlbum");
        return;
    }

    /**
     * params arrives as a plain String rather than a params object, and only
     * EmptyRunnable.INSTANCE is posted.
     */
    @Override
    public void cancelUpload(String params, BridgeCallback<Serializable> callback) {
        MainThreadRunner.post(EmptyRunnable.INSTANCE);
    }

    @Override
    public void clearTasks(BridgeCallback<Serializable> callback) {
    }

    @Override
    public void addSticker(StickerParams params, BridgeCallback<Serializable> callback) {
    }

    @Override
    public void setSpeechSpeedRange(SpeechSpeedParams params,
                                    BridgeCallback<Serializable> callback) {
    }

    @Override
    public void getSpeechSpeed(SpeechSpeedParams params, BridgeCallback<Serializable> callback) {
    }

    @Override
    public void selectLocation(Activity activityValue, LocationParams params,
                               BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "selectLocation: ");
        return;
    }

    @Override
    public void launchMediaSceneV2(Activity activityValue, MediaSceneV2Params params,
                                   BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "launchMediaSceneV2");
        return;
    }

    /**
     * Empty body. There are no instance fields or resources to release.
     */
    @Override
    public void release() {
    }

    /**
     * Logs params. A null params adds an error log and returns early. A non-null params reaches
     * the end of the method with no further work, so the callback is not called on either path.
     */
    @Override
    public void retryJsInjectUpload(Activity activityValue, JsInjectUploadParams params,
                                    BridgeCallback<Object> callback) {
        LogHelper.get().info(TAG, "retryJsInjectUpload params=" + params);
        if (params == null) {
            LogHelper.get().error(TAG, "retryJsInjectUpload:  params is null");
            return;
        }
    }

    @Override
    public void openLink(LinkParams params, BridgeCallback<Serializable> callback) {
    }

    @Override
    public void setImage(ImageParams params, BridgeCallback<Serializable> callback) {
    }

    @Override
    public void reset(ResetParams params) {
    }

    @Override
    public void openEditor(Activity activityValue, EditorParams params,
                           BridgeCallback<Serializable> callback) {
    }

    @Override
    public void setKeyConfig(KeyParams params, BridgeCallback<Serializable> callback) {
    }

    @Override
    public void detectFace(FaceParams params, BridgeCallback<Serializable> callback) {
    }

    @Override
    public void launchMediaScene(final Activity activityValue, MediaSceneParams params,
                                 BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "launchMediaScene");
        return;
    }

    /**
     * Returns immediately without even logging. Neither zenreVelParams nor the callback is read.
     */
    @Override
    public void showZenreVel(Activity activityValue, final ZenreVelParams zenreVelParams,
                            final BridgeCallback<Object> callback) {
        return;
    }

    @Override
    public void publishFromDraftId(Activity activity,
                                   @NonNull DraftIdParams params, BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "publishFromDraftId params:" + params);
    }

    @Override
    public void publishFromMerchantParams(Activity activity,
                                          @NonNull MerchantParams params, BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "publishFromMerchantParams param:" + params);
    }

    /**
     * Replies with error code 125006 when aiCutParams is null or its mAICutParams field is null.
     * Because || short-circuits, mAICutParams is read only when aiCutParams is non-null. When both
     * are present, the method ends after the log with no reply. callback must be non-null on the
     * error path.
     */
    @Override
    public void launchAICut(final Activity activity,
                            AICutParams aiCutParams,
                            BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "launchAICut");
        if (aiCutParams == null || aiCutParams.mAICutParams == null) {
            LogHelper.get().error(TAG, "launchAICut:  params is null");
            callback.onError(125006, null, null);
        }
    }

    /**
     * Logs under both TAG and the JsPublishFun tag. Only a GifshowActivity goes any further. A
     * null activity fails the instanceof test, so it is handled like any other activity type: no
     * task and no reply.
     */
    @Override
    public void uploadVideoFromAlbum(Activity activityValue, UploadAlbumParams uploadAlbumParams,
                                     final BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "uploadVideoFromAlbum: ");
        LogHelper.get().info("JsPublishFun", "uploadVideoFromAlbum: ");
        if (activityValue instanceof GifshowActivity) {
            // UploadAlbumTask receives the activity, params and callback. The task, not this
            // method, is responsible for any reply.
            UploadAlbumTask task = new UploadAlbumTask(activityValue, uploadAlbumParams, callback);
            // The task is handed to MainThreadRunner with a delay of 0L rather than run directly
            // inside this call.
            MainThreadRunner.postDelayed(task, 0L);
        }
    }

    @Override
    public void getSmartAlbumData(Activity activityValue, SmartAlbumDataParams params,
                                  BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "getSmartAlbumData");
        return;
    }

    @Override
    public void jumpToPreview(Activity activityValue, PreviewParams previewParams,
                              BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "jumpToPreview params:" + previewParams);
    }

    /**
     * On null params, shows a toast built from two fixed ids and nothing more. Non-null params
     * also end after the log line.
     */
    @Override
    public void startAudioRecord(GifshowActivity activityValue,
                                 AudioRecordParams params,
                                 final BridgeCallback<Object> callback) {
        LogHelper.get().info(TAG, "startAudioRecord params=" + params);
        if (params == null) {
            ToastUtil.show(2131887154, 2131839835);
        }
    }

    @Override
    public void resumeVideoUpload(Activity activityValue, VideoUploadParams params,
                                  BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "resumeVideoUpload: ");
        return;
    }

    @Override
    public void getVideoUploadStatus(Activity activityValue, VideoUploadParams params,
                                     BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "getVideoUploadStatus: ");
        return;
    }

    @Override
    public void goToPost(final Activity activity,
                         @NonNull PostParams postParams,
                         BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "goToPost params:" + postParams);
    }

    @Override
    public void inTownShare(Activity activityValue,
                            JsIntownPageShareParams jsIntownPageShareParams,
                            BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "inTownShare: ");
    }

    @Override
    public void publishToMiddlePlatform(final Activity activity,
                                        @NonNull MiddlePlatformParams params,
                                        BridgeCallback<Object> callback) {
        LogHelper.get().info(TAG, "publishToMiddlePlatform params:" + params);
    }

    /**
     * A null params shows a toast and is logged. A non-null params is passed to doUploadCertVideo
     * together with the activity and callback.
     */
    @Override
    public void uploadCertVideo(GifshowActivity activityValue,
                                CertVideoParams params,
                                final BridgeCallback<Object> callback) {
        LogHelper.get().info(TAG, "uploadCertVideo params=" + params);
        if (params == null) {
            ToastUtil.show(2131887154, 2131826958);
            LogHelper.get().info(TAG, "uploadCertVideo params is null");
        } else {
            doUploadCertVideo(activityValue, params, callback);
        }
    }

    /**
     * Follows the same path as uploadCertVideo: the same null-params toast and log, and the same
     * delegation to doUploadCertVideo. Capturing and uploading therefore behave identically from
     * this class.
     */
    @Override
    public void captureCertVideo(GifshowActivity activityValue,
                                 CertVideoParams params,
                                 final BridgeCallback<Object> callback) {
        LogHelper.get().info(TAG, "captureCertVideo params=" + params);
        if (params == null) {
            ToastUtil.show(2131887154, 2131826958);
            LogHelper.get().info(TAG, "captureCertVideo params is null");
        } else {
            doUploadCertVideo(activityValue, params, callback);
        }
    }

    @Override
    public void getRandomMusicIdFromKSwitchKey(Activity activityValue,
                                               @NonNull RandomMusicParams params,
                                               @NonNull BridgeCallback<Serializable> callback) {
        LogHelper.get().info(TAG, "getRandomMusicIdFromKSwitchKey params:" + params);
        // Stays 0 when the list is missing or empty. It is included in the log line so the chosen
        // index can be traced.
        int randomNum = 0;
        MusicSimpleInfo jsMusicSimpleInfoResult = null;
        if (params == null) {
            jsMusicSimpleInfoResult = new MusicSimpleInfo("", -1);
            callback.onSuccess(jsMusicSimpleInfoResult);
            return;
        }

        try {
            // The switch config value for mKswitchKey is read as a SwitchValueList, with null
            // passed as the default. The null check below then handles a missing value the same
            // way as an empty list.
            SwitchValueList switchValueList = SwitchConfigManager.getInstance()
                    .getValue(params.mKswitchKey, SwitchValueList.class, null);
            if (switchValueList != null && switchValueList.size() > 0) {
                // Picks a uniform index in [0, size). For example, a list of 3 entries gives
                // nextInt(3) in {0, 1, 2}. If that index is 2, the third entry's toString() is
                // parsed as JSON into a MusicSimpleInfo.
                randomNum = new Random().nextInt(switchValueList.size());
                jsMusicSimpleInfoResult = GsonUtil.fromJson(
                        switchValueList.get(randomNum).toString(),
                        MusicSimpleInfo.class);
            }
            // Covers two cases: the list was missing or empty, or GsonUtil returned null for the
            // chosen entry. Both answer with a null id and MusicType.UNKNOWN.mValue.
            if (jsMusicSimpleInfoResult == null) {
                jsMusicSimpleInfoResult = new MusicSimpleInfo(null, MusicType.UNKNOWN.mValue);
            }
            LogHelper.get().info(TAG, "getRandomMusicIdFromKSwitchKey jsMusicSimpleInfoResult:"
                    + jsMusicSimpleInfoResult + ",randomNum:" + randomNum);
            callback.onSuccess(jsMusicSimpleInfoResult);
        } catch (Exception e) {
            jsMusicSimpleInfoResult = new MusicSimpleInfo("", -1);
            callback.onSuccess(jsMusicSimpleInfoResult);
            ExceptionLogger.log(TAG, "getRandomMusicIdFromKSwitchKey", e);
        }
    }

    /**
     * The checks run in this order: null params returns after an error log with no reply. Then
     * empty mImagePaths replies onError(-1, "miss image path param"). Only then is params logged
     * in full.
     */
    @Override
    public void postAtlas2(final Activity activity,
                           PostAtlasParams params,
                           BridgeCallback<Object> callback) {
        LogHelper.get().info(TAG, "postAtlas() params=" + params);
        if (params == null) {
            LogHelper.get().error(TAG, "postAtlas() params is null");
            return;
        }

        if (CollectionUtils.isEmpty(params.mImagePaths)) {
            LogHelper.get().error(TAG, "postAtlas() miss image path param");
            callback.onError(-1, "miss image path param", null);
            return;
        }
        LogHelper.get().info(TAG, params.toString());
        // For a non-empty mTaskId, EventLogUtils.randomUuid() is called and its result is dropped.
        // With an empty task id the method ends after the log.
        if (StringUtils2.isNotEmpty(params.mTaskId)) {
            EventLogUtils.randomUuid();
        }
    }

    /**
     * A static helper shared by uploadCertVideo and captureCertVideo. It logs and returns, and
     * neither the activity, params nor callback is read.
     */
    public static void doUploadCertVideo(GifshowActivity activity, CertVideoParams params,
                                         final BridgeCallback<Object> callback) {
        LogHelper.get().info(TAG, "doUploadCertVideo");
        return;
    }

    /**
     * params must be non-null on every path. Even the early error reply reads params.mCallback,
     * and the source-type check reads mSourceTypes.
     */
    @Override
    public void selectImage(Activity activityValue,
                            SelectImageParams params, final BridgeCallback<Object> callback) {
        LogHelper.get().info(TAG, "selectImage: ");
        // A null or finishing activity is answered with onError(0, params.mCallback, null), and
        // the method ends. The isFinishing() call is reached only for non-null activities because
        // || short-circuits.
        if (activityValue == null || activityValue.isFinishing()) {
            LogHelper.get().info("SelectImageFun", "activity is null");
            callback.onError(0, params.mCallback, null);
            return;
        }

        // The camera branch is taken only when mSourceTypes has exactly one element and that
        // element is "camera". For example, ["camera"] goes here. ["camera", "album"] and an empty
        // list both fall to the media-permission branch below.
        if (params.mSourceTypes.size() == 1 && params.mSourceTypes.contains("camera")) {
            // A SelectImageCallback is installed as the GifshowActivity's permission result
            // callback before the permission check. That way it is in place for whichever branch
            // follows. Other activity types get no callback installed.
            if (activityValue instanceof GifshowActivity) {
                ((GifshowActivity) activityValue).setPermissionResultCallback(
                        new SelectImageCallback(activityValue, params, callback));
            }
            // A result of 0 is PackageManager.PERMISSION_GRANTED. Any other value means the camera
            // permission is not held.
            int check = ContextCompat.checkSelfPermission(activityValue, "android.permission.CAMERA");
            if (check != 0) {
                // When the permission is missing, CameraPermissionGuide is run on the activity's
                // UI thread. When it is held, OfflinePackageHandler.handle receives the activity
                // instead.
                activityValue.runOnUiThread(new CameraPermissionGuide(activityValue));
            } else {
                OfflinePackageHandler.handle(activityValue);
            }
        } else {
            LogHelper.get().info("SelectImageFun", "SelectImageFun");
            // Every non-camera-only request goes through MediaPermissionHelper. The
            // SelectImageRunnable carries the activity, params and callback.
            MediaPermissionHelper.INSTANCE.runWithMediaPermission(new SelectImageRunnable(activityValue, params, callback));
        }
    }

    @Override
    public void cropImage(Activity activityValue,
                          CropImageParams params,
                          final BridgeCallback<Object> callback) {
        LogHelper.get().info(TAG, "cropImage: ");
        // Same guard as selectImage. params must be non-null, because params.mCallback is read for
        // the error reply.
        if (activityValue == null || activityValue.isFinishing()) {
            callback.onError(0, params.mCallback, null);
            return;
        }
        final Intent intent = new Intent(activityValue, JSImageCropActivity.class);

        intent.putExtra("base64", params.mBase64Image);
        intent.putExtra("imageUrl", params.mImageUrl);
        // The target output size is taken from the params' maximum width and height under the keys
        // outputX and outputY.
        intent.putExtra("outputX", params.mMaxWidth);
        intent.putExtra("outputY", params.mMaxHeight);

        intent.putExtra("aspectX", params.mAspectX);
        intent.putExtra("aspectY", params.mAspectY);
        intent.putExtra("margin_side", params.mMarginSide);
        // circleCrop is added only when mCircle is true, and it is the String "true" rather than a
        // boolean. A non-circular crop carries no circleCrop extra at all.
        if (params.mCircle)
            intent.putExtra("circleCrop", "true");

        intent.putExtra("finishText", params.mFinishText);
        intent.putExtra("cancelText", params.mCancelText);
        intent.putExtra("base64", params.mBase64Image);
        // imageReverse is always true. The crop screen is started only from a GifshowActivity;
        // any other activity is answered with onError. 1001 is the request code passed along with
        // CropCallback.
        intent.putExtra("imageReverse", true);

        if (!(activityValue instanceof GifshowActivity)) {
            callback.onError(0, params.mCallback, null);
            return;
        }
        ((GifshowActivity) activityValue).startActivityForCallback(intent,
                1001, new CropCallback(callback, params));
    }

    @Override
    public void selectMixMediasAndUpload(Activity activityValue,
                                         MixMediaParams params,
                                         BridgeCallback<Object> callback) {
        LogHelper.get().info(TAG, "selectMixMediasAndUpload params=" + params);
        // A null params is logged at error level, and no reply is sent.
        if (params == null) {
            LogHelper.get().error(TAG, "selectMixMediasAndUpload:  params is null");
        } else {
            // A null or finishing activity ends the call silently, with no error reply, unlike
            // selectImage and cropImage.
            if (activityValue != null && !activityValue.isFinishing()) {
                // "album" is checked first, so any list containing it takes this branch even if
                // "camera" is also present. For example, ["camera", "album"] runs MixMediaRunnable
                // under album permission.
                if (params.mSourceTypes.contains("album")) {
                    MediaPermissionHelper.INSTANCE
                            .runWithAlbumPermission(new MixMediaRunnable(activityValue, params, callback));
                } else {
                    // For a list without "album", the "camera" check is evaluated and its result
                    // dropped. Nothing further runs.
                    params.mSourceTypes.contains("camera");
                }
            }
        }
    }

    /**
     * A null params is logged and shows the same toast ids as the null cert-video case. A non-null
     * params ends here without a reply.
     */
    @Override
    public void verifyLiveUser2(GifshowActivity activityValue,
                                LiveUserParams params,
                                String extraInfo,
                                final BridgeCallback<Object> callback) {
        if (params == null) {
            LogHelper.get().error(TAG, "verifyLiveUser() params is null");
            ToastUtil.show(2131887154, 2131826958);
        }
    }

    /**
     * Only a non-GifshowActivity produces output, an error log. recordVideoAndUpload below has the
     * same shape. Neither method reads bridgeContext or params, or replies.
     */
    @Override
    public void selectVideoAndUpload(BridgeContext bridgeContext, Activity activityValue,
                                     VideoParams params,
                                     BridgeCallback<Object> callback) {
        if (!(activityValue instanceof GifshowActivity)) {
            LogHelper.get().error(TAG, "selectVideoAndUpload: is not GifshowActivity");
        }
    }

    @Override
    public void recordVideoAndUpload(BridgeContext bridgeContext, Activity activityValue,
                                     VideoParams params,
                                     BridgeCallback<Object> callback) {
        if (!(activityValue instanceof GifshowActivity)) {
            LogHelper.get().error(TAG, "recordVideoAndUpload: is not GifshowActivity");
        }
    }

    @Override
    public void stopUpload(BridgeCallback<Serializable> callback) {
    }

    @Override
    public void getShareData(ShareDataParams shareDataParams, BridgeCallback<Serializable> callback) {
    }
}
