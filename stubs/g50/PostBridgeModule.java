// Stand-in for the post SDK's bridge module interface (no registry serves the SDK): the calls a
// page makes to the post module, module name "post"; the first commit names none of its bridge
// names, so each is its method's name, save getDeviceInfo's: "getDeviceInfo" is the platform
// module's, which the app's global "Kwai" name serves (the app's black list leaves out only the
// system module's), so the post module's is "getPostDeviceInfo". The page's params object is
// parsed into the method's params class (plain field holders, keyed by their field names).
package g50;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.bridge.context.BridgeContext;
import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;
import app.webview.bridge.LiveUserParams;

import com.kwai.feature.post.api.feature.bridge.JsIntownPageShareParams;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.io.Serializable;
import java.util.HashMap;

public interface PostBridgeModule extends BridgeModule {

    @Override
    @NonNull
    default String getModuleName() {
        return "post";
    }

    @BridgeMethod("clearCache")
    void clearCache(BridgeCallback<Serializable> callback);

    @BridgeMethod("closeAllActivities")
    void closeAllActivities(BridgeCallback<Serializable> callback);

    @BridgeMethod("pauseVideoUpload")
    void pauseVideoUpload(BridgeCallback<Serializable> callback);

    @BridgeMethod("stopAudioRecord")
    void stopAudioRecord(BridgeCallback<Serializable> callback);

    @BridgeMethod("getPostDeviceInfo")
    void getDeviceInfo(BridgeCallback<Serializable> callback);

    @BridgeMethod("getUserInfo")
    void getUserInfo(BridgeCallback<Serializable> callback);

    @BridgeMethod("openSettings")
    void openSettings(BridgeCallback<Serializable> callback);

    @BridgeMethod("prepareUpload")
    void prepareUpload(BridgeCallback<Serializable> callback);

    @BridgeMethod("cancelJsInjectUpload")
    void cancelJsInjectUpload(@BridgeParam CancelUploadParams params);

    @BridgeMethod("addInteractSticker")
    void addInteractSticker(@BridgeParam InteractStickerParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("postChallengeRelay")
    void postChallengeRelay(@BridgeParam ChallengeRelayParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("removeTag")
    void removeTag(@BridgeParam String params, BridgeCallback<Serializable> callback);

    @BridgeMethod("setSpeechSpeed")
    void setSpeechSpeed(@BridgeParam SpeechSpeedParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("queryTaskStatus")
    void queryTaskStatus(@BridgeParam TaskStatusParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("getCacheInfo")
    void getCacheInfo(@BridgeParam CacheParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("saveDraft")
    void saveDraft(@BridgeParam DraftParams draftParams, BridgeCallback<Serializable> callback);

    @BridgeMethod("setConfig")
    void setConfig(@BridgeParam ConfigParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("deleteCacheVideoByPhotoId")
    void deleteCacheVideoByPhotoId(Activity activityValue, @BridgeParam CacheVideoParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("reeditPhoto")
    void reeditPhoto(Activity activityValue, @BridgeParam PhotoParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("removeDraft")
    void removeDraft(@BridgeParam DraftParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("getEditDraftData")
    void getEditDraftData(Activity activityValue, @BridgeParam EditDraftDataParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("getFile")
    void getFile(@BridgeParam FileParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("getItemDetail")
    void getItemDetail(@BridgeParam ItemParams itemParams, BridgeCallback<Serializable> callback);

    @BridgeMethod("adjustSpeechSpeed")
    void adjustSpeechSpeed(@BridgeParam SpeechSpeedParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("reportPlay")
    void reportPlay(@BridgeParam PlayParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("getPage")
    void getPage(@BridgeParam PageParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("getMeta")
    void getMeta(@BridgeParam MetaParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("loadInfo")
    void loadInfo(@BridgeParam InfoParams params, BridgeCallback<Object> callback);

    @BridgeMethod("sendEvent")
    void sendEvent(@BridgeParam HashMap<Object, Object> params, BridgeCallback<Serializable> callback);

    @BridgeMethod("cancelAll")
    void cancelAll(BridgeCallback<Serializable> callback);

    @BridgeMethod("queryRequest")
    void queryRequest(@BridgeParam RequestParams requestParams, BridgeCallback<Serializable> callback);

    @BridgeMethod("fetchResult")
    void fetchResult(@BridgeParam ResultParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("uploadFile")
    void uploadFile(@BridgeParam UploadParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("reportUrl")
    void reportUrl(@BridgeParam ReportUrlParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("unbind")
    void unbind(@BridgeParam UnbindParams params);

    @BridgeMethod("selectAndUploadMedia")
    void selectAndUploadMedia(Activity activityValue, @BridgeParam MediaParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("shareContent")
    void shareContent(@BridgeParam ShareParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("saveContent")
    void saveContent(@BridgeParam SaveContentParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("getShopInfo")
    void getShopInfo(@BridgeParam ShopParams params, BridgeCallback<Object> callback);

    @BridgeMethod("setMode")
    void setMode(@BridgeParam ModeParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("preloadMagicFace")
    void preloadMagicFace(Activity activityValue, @BridgeParam MagicFaceParams params);

    @BridgeMethod("applySpeechSpeed")
    void applySpeechSpeed(@BridgeParam SpeechSpeedParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("editDraft")
    void editDraft(Activity activityValue, @BridgeParam DraftEditParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("editAtlas")
    void editAtlas(Activity activityValue, @BridgeParam AtlasParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("editSmartAlbum")
    void editSmartAlbum(Activity activityValue, @BridgeParam SmartAlbumParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("cancelUpload")
    void cancelUpload(@BridgeParam String params, BridgeCallback<Serializable> callback);

    @BridgeMethod("clearTasks")
    void clearTasks(BridgeCallback<Serializable> callback);

    @BridgeMethod("addSticker")
    void addSticker(@BridgeParam StickerParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("setSpeechSpeedRange")
    void setSpeechSpeedRange(@BridgeParam SpeechSpeedParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("getSpeechSpeed")
    void getSpeechSpeed(@BridgeParam SpeechSpeedParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("selectLocation")
    void selectLocation(Activity activityValue, @BridgeParam LocationParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("launchMediaSceneV2")
    void launchMediaSceneV2(Activity activityValue, @BridgeParam MediaSceneV2Params params, BridgeCallback<Serializable> callback);

    @BridgeMethod("release")
    void release();

    @BridgeMethod("retryJsInjectUpload")
    void retryJsInjectUpload(Activity activityValue, @BridgeParam JsInjectUploadParams params, BridgeCallback<Object> callback);

    @BridgeMethod("openLink")
    void openLink(@BridgeParam LinkParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("setImage")
    void setImage(@BridgeParam ImageParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("reset")
    void reset(@BridgeParam ResetParams params);

    @BridgeMethod("openEditor")
    void openEditor(Activity activityValue, @BridgeParam EditorParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("setKeyConfig")
    void setKeyConfig(@BridgeParam KeyParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("detectFace")
    void detectFace(@BridgeParam FaceParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("launchMediaScene")
    void launchMediaScene(Activity activityValue, @BridgeParam MediaSceneParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("showZenreVel")
    void showZenreVel(Activity activityValue, @BridgeParam ZenreVelParams zenreVelParams, BridgeCallback<Object> callback);

    @BridgeMethod("publishFromDraftId")
    void publishFromDraftId(Activity activity, @BridgeParam DraftIdParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("publishFromMerchantParams")
    void publishFromMerchantParams(Activity activity, @BridgeParam MerchantParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("launchAICut")
    void launchAICut(Activity activity, @BridgeParam AICutParams aiCutParams, BridgeCallback<Serializable> callback);

    @BridgeMethod("uploadVideoFromAlbum")
    void uploadVideoFromAlbum(Activity activityValue, @BridgeParam UploadAlbumParams uploadAlbumParams, BridgeCallback<Serializable> callback);

    @BridgeMethod("getSmartAlbumData")
    void getSmartAlbumData(Activity activityValue, @BridgeParam SmartAlbumDataParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("jumpToPreview")
    void jumpToPreview(Activity activityValue, @BridgeParam PreviewParams previewParams, BridgeCallback<Serializable> callback);

    @BridgeMethod("startAudioRecord")
    void startAudioRecord(GifshowActivity activityValue, @BridgeParam AudioRecordParams params, BridgeCallback<Object> callback);

    @BridgeMethod("resumeVideoUpload")
    void resumeVideoUpload(Activity activityValue, @BridgeParam VideoUploadParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("getVideoUploadStatus")
    void getVideoUploadStatus(Activity activityValue, @BridgeParam VideoUploadParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("goToPost")
    void goToPost(Activity activity, @BridgeParam PostParams postParams, BridgeCallback<Serializable> callback);

    @BridgeMethod("inTownShare")
    void inTownShare(Activity activityValue, @BridgeParam JsIntownPageShareParams jsIntownPageShareParams, BridgeCallback<Serializable> callback);

    @BridgeMethod("publishToMiddlePlatform")
    void publishToMiddlePlatform(Activity activity, @BridgeParam MiddlePlatformParams params, BridgeCallback<Object> callback);

    @BridgeMethod("uploadCertVideo")
    void uploadCertVideo(GifshowActivity activityValue, @BridgeParam CertVideoParams params, BridgeCallback<Object> callback);

    @BridgeMethod("captureCertVideo")
    void captureCertVideo(GifshowActivity activityValue, @BridgeParam CertVideoParams params, BridgeCallback<Object> callback);

    @BridgeMethod("getRandomMusicIdFromKSwitchKey")
    void getRandomMusicIdFromKSwitchKey(Activity activityValue, @BridgeParam RandomMusicParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod("postAtlas2")
    void postAtlas2(Activity activity, @BridgeParam PostAtlasParams params, BridgeCallback<Object> callback);

    @BridgeMethod("selectImage")
    void selectImage(Activity activityValue, @BridgeParam SelectImageParams params, BridgeCallback<Object> callback);

    @BridgeMethod("cropImage")
    void cropImage(Activity activityValue, @BridgeParam CropImageParams params, BridgeCallback<Object> callback);

    @BridgeMethod("selectMixMediasAndUpload")
    void selectMixMediasAndUpload(Activity activityValue, @BridgeParam MixMediaParams params, BridgeCallback<Object> callback);

    @BridgeMethod("verifyLiveUser2")
    void verifyLiveUser2(GifshowActivity activityValue, @BridgeParam LiveUserParams params, String extraInfo, BridgeCallback<Object> callback);

    @BridgeMethod("selectVideoAndUpload")
    void selectVideoAndUpload(BridgeContext bridgeContext, Activity activityValue, @BridgeParam VideoParams params, BridgeCallback<Object> callback);

    @BridgeMethod("recordVideoAndUpload")
    void recordVideoAndUpload(BridgeContext bridgeContext, Activity activityValue, @BridgeParam VideoParams params, BridgeCallback<Object> callback);

    @BridgeMethod("stopUpload")
    void stopUpload(BridgeCallback<Serializable> callback);

    @BridgeMethod("getShareData")
    void getShareData(@BridgeParam ShareDataParams shareDataParams, BridgeCallback<Serializable> callback);
}
