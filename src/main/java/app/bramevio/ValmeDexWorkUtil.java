/*
 * Singleton of work helpers used by the download and feed code. It starts downloads behind a VIP
 * check and a storage-permission check, and runs the full downloadAndSave chain. It also handles
 * star feedback, builds tags for a work item, checks recreate and intermediate types, opens the
 * download folder and tracks downloads. The static downloadingIds list holds the creative ids of
 * downloads in progress; downloadAndSave and WatermarkDownloadTask check it and add to it. Each
 * method first lets PatchProxy handle the call; when it does, its result is returned and the body
 * is skipped.
 */
package app.bramevio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.fragment.app.FragmentActivity;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexDownloadType;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import airesponse.TaskConfig;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;
import app.exception.AppContext;
import app.insets.BundleVersionUtils;
import app.insets.HomeEntranceSwitch;
import app.insets.ValmeDexUtils;
import app.insets.NavigationBarHelper;
import json.JsonSerializer;
import app.evmero.report.EvmeroLogger;
import app.valmedex.ValmeDexApiFactory;
import network.ResponseMapper;
import schedulers.AppSchedulers;
import app.toast2.ToastUtil;
import valmedex.model.CreativeInfo2;
import valmedex.model.DownloadItem;
import valmedex.model.FeedbackParams;
import valmedex.model.ValmeDexArgument;
import valmedex.model.UploadConfig;

@SourceDebugExtension("SMAP\nValmeDexWorkUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexWorkUtil.kt\ncom/velbeno/gifshow/valmedex/common/ValmeDexWorkUtil\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1052:1\n1#2:1053\n1863#3,2:1054\n1863#3,2:1056\n*S KotlinDebug\n*F\n+ 1 ValmeDexWorkUtil.kt\ncom/velbeno/gifshow/valmedex/common/ValmeDexWorkUtil\n*L\n560#1:1054,2\n663#1:1056,2\n*E\n")
public final class ValmeDexWorkUtil {

    /**
     * The single instance; static entry points such as downloadIfAllowed delegate to it.
     */
    @NotNull
    public static final ValmeDexWorkUtil INSTANCE = new ValmeDexWorkUtil();

    /**
     * A creative id stays here from the start of a download until a consumer of the chain removes
     * it. The contains() check on this list is the guard against duplicate downloads.
     */
    @NotNull
    public static ArrayList<String> downloadingIds = new ArrayList<>();

    /**
     * Static entry point that applies the VIP rule before anything else. Allowed downloads still
     * go through the storage-permission check in downloadWork.
     */
    public static final void downloadIfAllowed(FragmentActivity activity, ValmeDexWorkItem workItem, ValmeDexDownloadType downloadType) {
        if (PatchProxy.applyVoidThreeRefs(activity, workItem, downloadType, null, ValmeDexWorkUtil.class, "34")) {
            return;
        }
        ValmeDexWorkUtil valmeDexWorkUtil = INSTANCE;
        Object applyOneRefs = PatchProxy.applyOneRefs(downloadType, valmeDexWorkUtil, ValmeDexWorkUtil.class, "2");
        // Downloads without a watermark are reserved for VIP users.
        boolean allowed = applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue()
                : downloadType == ValmeDexDownloadType.NO_WATERMARKED ? ValmeDexUserCenter.INSTANCE.isVipActive() : true;
        // Refused no-watermark downloads open the VIP recharge page with its defaults instead of
        // downloading.
        if (allowed) {
            valmeDexWorkUtil.downloadWork(activity, downloadType, workItem);
        } else {
            ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, null, null, 6, null);
        }
    }

    public static void showConfirmDialog$default(ValmeDexWorkUtil valmeDexWorkUtil, Activity activity, CharSequence content, int mask, Object marker) {
        if (PatchProxy.isSupport(ValmeDexWorkUtil.class) && PatchProxy.applyVoid(new Object[]{valmeDexWorkUtil, activity, null, Integer.valueOf(mask), null}, null, ValmeDexWorkUtil.class, "9")) {
            return;
        }
        String message = content != null ? content.toString() : null;
        // Mask bit 2 marks content as omitted, so message becomes empty and is replaced by the
        // default work message below. Example: DownloadSuccessConsumer passes null with mask 2 and
        // gets the default text.
        if ((mask & 2) != 0) {
            message = "";
        }
        if (PatchProxy.applyVoidTwoRefs(activity, message, valmeDexWorkUtil, ValmeDexWorkUtil.class, "8")) {
            return;
        }
        if (message.length() == 0) {
            message = AppContext.getString(R.string.work_message);
        }
        KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
        dialogBuilder.addConfig(new DialogStyleConfig());
        dialogBuilder.addConfig(new DialogAnimationConfig());
        dialogBuilder.setViewAdapter(new PopupInterface.LayoutContentAdapter(R.layout.creating_info_component));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setCanceledOnTouchOutside(true);
        dialogBuilder.setTitleText(AppContext.getString(R.string.work_title));
        dialogBuilder.setContentText(message);
        dialogBuilder.setPositiveText(AppContext.getString(R.string.rationale_dialog_subscriber_positive));
        dialogBuilder.setNegativeText(AppContext.getString(R.string.cancel));
        // Only the positive button gets a listener, which receives the activity; the negative
        // button has none here.
        dialogBuilder.setOnPositiveListener(new ActivityDialogListener(activity));
        dialogBuilder.show();
    }

    public final void downloadWork(FragmentActivity activity, ValmeDexDownloadType downloadType, ValmeDexWorkItem workItem) {
        if (PatchProxy.applyVoidThreeRefs(activity, downloadType, workItem, this, ValmeDexWorkUtil.class, "6")) {
            return;
        }
        // The download itself runs as a WatermarkDownloadTask given to the storage-permission
        // check.
        ValmeDexUtils.INSTANCE.checkStoragePermission(activity, new WatermarkDownloadTask(downloadType, workItem));
    }

    public final void downloadWithWatermark(@NotNull FragmentActivity activity, @NotNull ValmeDexWorkItem workItem) {
        if (PatchProxy.applyVoidTwoRefs(activity, workItem, this, ValmeDexWorkUtil.class, "14")) {
            return;
        }
        // Watermarked downloads come straight here and so skip the VIP check in downloadIfAllowed.
        downloadWork(activity, ValmeDexDownloadType.WITH_WATERMARKED, workItem);
    }

    public final void submitFeedback(@NotNull ValmeDexSkitWorkMixData data, @NotNull ResultCallback callback) {
        if (PatchProxy.applyVoidTwoRefs(data, callback, this, ValmeDexWorkUtil.class, "1")) {
            return;
        }
        boolean isStarred = data.getStarred();
        String id = data.id();
        // An empty id sends nothing, and the callback is never called.
        if (id.length() == 0) {
            return;
        }
        FeedbackParams feedbackParams = new FeedbackParams();
        // The id must be numeric: Long.parseLong throws NumberFormatException otherwise, for
        // example for an id of " ".
        feedbackParams.setCreativeId(Long.parseLong(id));
        // The request toggles the current state: a starred work sends "unstar", an unstarred one
        // sends "star".
        feedbackParams.setFeedbackType(!isStarred ? "star" : "unstar");
        String creativeType = data.getCreativeType();
        feedbackParams.setCreativeType(creativeType != null ? creativeType : "");
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(feedbackParams));
        // The request is sent on an IO thread, ResponseMapper converts the reply, and
        // FeedbackResultConsumer reports to the callback on the main thread. No error consumer is
        // passed, so only a mapped response reaches the callback.
        ValmeDexApiFactory.getService().submitCreativeFeedback(create).subscribeOn(AppSchedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedbackResultConsumer(callback));
    }

    public final boolean isIntermediateType(String type) {
        Object applyOneRefs = PatchProxy.applyOneRefs(type, this, ValmeDexWorkUtil.class, "19");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        HomeEntranceSwitch homeEntranceSwitch = HomeEntranceSwitch.instance;
        Object apply = PatchProxy.apply(homeEntranceSwitch, HomeEntranceSwitch.class, "6");
        // The list comes from the switch key valmedex_se_intermediate_type_list, split on commas
        // without trimming, unless the HomeEntranceSwitch PatchProxy lookup supplies one. With the
        // default value, "mmu_img2img_aiweb_se_yearbook" returns true, but the same text with a
        // leading space does not.
        return (apply != PatchProxyResult.class ? (List) apply : StringsKt.split(ValmeDexSwitchManager.INSTANCE.getString("valmedex_se_intermediate_type_list", "mmu_img2img_aiweb_se_polaroid,mmu_img2img_aiweb_se_yearbook"), new char[]{','}, false, 0)).contains(type);
    }

    public final void downloadFromUrl(@NotNull FragmentActivity activity, @NotNull String downloadUrl, boolean watermark) {
        if (PatchProxy.applyVoidObjectObjectBoolean(ValmeDexWorkUtil.class, "4", this, activity, downloadUrl, watermark)) {
            return;
        }
        // Inside a container a hint toast is shown, but the download still goes ahead, unlike in
        // WatermarkDownloadTask.
        if (ContainerDetector.INSTANCE.isInContainer()) {
            ToastUtil.show(R.style.task_submit_toast, "若下载失败，可前往可灵网页版重试");
        }
        ValmeDexUtils.INSTANCE.checkStoragePermission(activity, new DownloadUrlTask(downloadUrl, watermark));
    }

    public final void openDownloadFolder(@NotNull Activity activity) {
        Intent intent;
        if (PatchProxy.applyVoidOneRefs(activity, this, ValmeDexWorkUtil.class, "7")) {
            return;
        }
        // Builds a document URI for the app's subfolder under Download on primary external
        // storage; the folder name comes from the work_open_download_folder string.
        Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Download"), "primary:Download/" + AppContext.getString(R.string.work_open_download_folder));
        // Android 9 and earlier get an OPEN_DOCUMENT picker that starts at the folder; later
        // versions view the folder itself with the directory MIME type.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            intent.putExtra("android.provider.extra.INITIAL_URI", buildDocumentUriUsingTree);
        } else {
            intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(buildDocumentUriUsingTree, "vnd.android.document/directory");
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isRecreateRequired(@Nullable ValmeDexTaskInfo taskInfo) {
        Object applyOneRefs = PatchProxy.applyOneRefs(taskInfo, this, ValmeDexWorkUtil.class, "20");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // A null task never needs recreating.
        if (taskInfo == null) {
            return false;
        }
        String type = taskInfo.getType();
        TaskConfig config = HomeEntranceRepository.instance.getWorkTaskData();
        if (config != null) {
            HashMap<String, TaskConfig.ReCreateTaskData> recreateTask = config.getRecreateTask();
            if (recreateTask != null) {
                TaskConfig.ReCreateTaskData task = recreateTask.get(type);
                // A server config entry for the type decides on its own, even when it returns
                // false, and the fixed list below is not consulted.
                if (task != null) {
                    String rnBundleId = task.getRnBundleId();
                    // An entry without a bundle id, or with a minimum version of 0 or less, needs
                    // no version check and returns true.
                    if (rnBundleId == null || StringsKt.isBlank(rnBundleId) || task.getMinBundleVersion() <= 0) {
                        return true;
                    }
                    // Otherwise the bundle version, looked up with 0 as the fallback argument,
                    // must reach the minimum: with a minimum of 5, version 3 gives false and
                    // version 5 gives true.
                    return BundleVersionUtils.INSTANCE.getBundleVersion(task.getRnBundleId(), 0) >= task.getMinBundleVersion();
                }
            }
        }
        // Without a config entry for the type, only the listed task types, plus omni and
        // image-edit tasks, need recreating.
        return Intrinsics.areEqual(type, ValmeDexTaskType.EXTENT_VIDEO.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO_HQ.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO_HQ.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.AI_EFFECT.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.VIDEO_ADD_AUDIO.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.VIDEO_ADD_AUDIO2.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_IMA_2_IMG.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.VIDEO_LIP_SYNC.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.MOTION_CONTROL_IMG2VIDEO.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.M2V_MOTION_CONTROL.getValue()) || Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_MODAL_VIDEO_EDIT.getValue()) || taskInfo.isOmniTask() || taskInfo.isImageEdit();
    }

    @NotNull
    public final List<String> buildWorkTags(@Nullable ValmeDexWorkItem workItem) {
        Object applyOneRefs = PatchProxy.applyOneRefs(workItem, this, ValmeDexWorkUtil.class, "32");
        if (applyOneRefs != PatchProxyResult.class) {
            return (List) applyOneRefs;
        }
        ArrayList arrayList = new ArrayList();
        // A null item, or one whose isMotionControlMotionProgress is true, gets an empty list.
        if (!(workItem != null && workItem.isMotionControlMotionProgress())) {
            ValmeDexTaskInfo taskInfo = workItem != null ? workItem.getTaskInfo() : null;
            if (taskInfo != null) {
                Map<String, String> argList = taskInfo.argList();
                // Model tags come first: AI-model and digital-human-image tasks add their model
                // params, and AI-image tasks that are not image edits add the model version name.
                if (taskInfo.isAIModel() || taskInfo.isDIGITALHUMANIMAGE()) {
                    arrayList.addAll(taskInfo.getAiModelParams());
                } else if (taskInfo.isAIImage() && !taskInfo.isImageEdit()) {
                    String imageModelVersionName = taskInfo.getImageModelVersionName();
                    if (imageModelVersionName != null) {
                        arrayList.add(imageModelVersionName);
                    }
                }
                // The video model show name is added for every task except digital-human ones, and
                // only when it is non-empty.
                if (!taskInfo.isDIGITALHUMAN()) {
                    CharSequence videoModelShowName = taskInfo.valmedexVideoModelShowName();
                    if (videoModelShowName.length() > 0) {
                        arrayList.add(videoModelShowName);
                    }
                }
                // A work counts as video if the item says so or if its task is an AI video. Its
                // create mode is then added unless isZenreVel or isAiSoundTask is true.
                boolean videoWork = workItem.isVideo();
                if (!videoWork) {
                    ValmeDexTaskInfo videoInfo = workItem.getTaskInfo();
                    videoWork = videoInfo != null && videoInfo.isAIVideo();
                }
                if (videoWork) {
                    ValmeDexTaskInfo zenreVelInfo = workItem.getTaskInfo();
                    if (!(zenreVelInfo != null && zenreVelInfo.isZenreVel())) {
                        ValmeDexTaskInfo soundInfo = workItem.getTaskInfo();
                        if (!(soundInfo != null && soundInfo.isAiSoundTask())) {
                            String videoCreateMode = taskInfo.getVideoCreateMode();
                            if (videoCreateMode != null) {
                                arrayList.add(videoCreateMode);
                            }
                        }
                    }
                }
                // For isZenreVel tasks, timbre, speed and emotion are added in that order, and
                // each is skipped when missing or blank. A speed of 1.5 becomes the work string
                // followed by " 1.5x".
                ValmeDexTaskInfo ttsInfo = workItem.getTaskInfo();
                if (ttsInfo != null && ttsInfo.isZenreVel()) {
                    String timbre = argList.get("__ttsTimbre");
                    if (timbre != null) {
                        if (StringsKt.isBlank(timbre)) {
                            timbre = null;
                        }
                        if (timbre != null) {
                            arrayList.add(timbre);
                        }
                    }
                    String speed = argList.get("__ttsSpeed");
                    if (speed != null) {
                        String ttsSpeed = !StringsKt.isBlank(speed) ? speed : null;
                        if (ttsSpeed != null) {
                            arrayList.add(AppContext.getString(R.string.work) + " " + ttsSpeed + "x");
                        }
                    }
                    String emotion = argList.get("__ttsEmotion");
                    if (emotion != null) {
                        String ttsEmotion = !StringsKt.isBlank(emotion) ? emotion : null;
                        if (ttsEmotion != null) {
                            arrayList.add(ttsEmotion);
                        }
                    }
                }
                // Resolution is matched case-insensitively, so "2K" becomes the work_resolution_2
                // text. An unknown value such as "8k" is added as given, and a key with a null
                // value adds an empty string.
                if (!taskInfo.isAIModel() && !taskInfo.isDIGITALHUMANIMAGE() && argList.containsKey("img_resolution")) {
                    String resolution = argList.get("img_resolution");
                    String lowerCase = resolution != null ? resolution.toLowerCase(Locale.ROOT) : null;
                    if (lowerCase != null) {
                        switch (lowerCase.hashCode()) {
                            case 1626:
                                if (lowerCase.equals("1k")) {
                                    resolution = AppContext.getString(R.string.work_resolution);
                                    break;
                                }
                                break;
                            case 1657:
                                if (lowerCase.equals("2k")) {
                                    resolution = AppContext.getString(R.string.work_resolution_2);
                                    break;
                                }
                                break;
                            case 1719:
                                if (lowerCase.equals("4k")) {
                                    resolution = AppContext.getString(R.string.work_resolution_3);
                                    break;
                                }
                                break;
                        }
                    }
                    if (resolution == null) {
                        resolution = "";
                    }
                    arrayList.add(resolution);
                }
                // AI-effect works discard every tag gathered above and keep only the effect
                // caption and the create mode, each when non-empty.
                if (workItem.isAiEffect()) {
                    arrayList.clear();
                    CharSequence specialEffectCaption = workItem.getSpecialEffectCaption();
                    if (specialEffectCaption.length() > 0) {
                        arrayList.add(specialEffectCaption);
                    }
                    ValmeDexTaskInfo effectInfo = workItem.getTaskInfo();
                    String effectCreateMode = effectInfo != null ? effectInfo.getVideoCreateMode() : null;
                    if (!(effectCreateMode == null || effectCreateMode.length() == 0)) {
                        arrayList.add(effectCreateMode);
                    }
                }
            }
        }
        return arrayList;
    }

    public final void downloadAndSave(@NotNull FragmentActivity activity, @NotNull ValmeDexWorkItem workItem, @NotNull String resourceType, boolean noWatermark, @NotNull ValmeDexFeedTrackType trackType) {
        String fileType = resourceType;
        if (PatchProxy.isSupport(ValmeDexWorkUtil.class) && PatchProxy.applyVoid(new Object[]{activity, workItem, resourceType, Boolean.valueOf(noWatermark), trackType}, this, ValmeDexWorkUtil.class, "10")) {
            return;
        }
        // Inside a container a hint toast is shown, but the download continues.
        if (ContainerDetector.INSTANCE.isInContainer()) {
            ToastUtil.show(R.style.task_submit_toast, "若下载失败，可前往可灵网页版重试");
        }
        String creativeId = workItem.getCreativeId().toString();
        // A second request for the same creative while one is running only shows a toast.
        if (downloadingIds.contains(creativeId)) {
            ToastUtil.show(R.style.task_submit_toast, AppContext.getString(R.string.work_download_and_save));
            return;
        }
        // Added before the dialog and the request; DownloadSuccessConsumer or
        // DownloadFailureConsumer removes it when the chain ends.
        downloadingIds.add(creativeId);
        // This progress dialog is handed to both consumers, which dismiss it.
        ProgressFragment showProgressFragment = NavigationBarHelper.INSTANCE.showProgressFragment(activity, "");
        // The server is asked for an MP4 for both mp4_no_audio and live_photo, while resourceType
        // itself goes unchanged to the mappers and consumers below.
        if (Intrinsics.areEqual(resourceType, "mp4_no_audio") || Intrinsics.areEqual(resourceType, "live_photo")) {
            fileType = "MP4";
        }
        // Starts empty and is filled by DownloadFileMapper after a successful file download; the
        // success consumer reads it for live photos.
        Ref.ObjectRef<String> savedPath = new Ref.ObjectRef<>();
        savedPath.element = "";
        // Audio is requested off only for mp4_no_audio at this point.
        boolean audioTrack = !Intrinsics.areEqual(resourceType, "mp4_no_audio");
        UploadConfig uploadConfig = new UploadConfig();
        CreativeInfo2 creativeInfo2 = new CreativeInfo2();
        creativeInfo2.setCreativeId(creativeId);
        creativeInfo2.setCreativeType(workItem.getCreativeType());
        uploadConfig.setCreatives(CollectionsKt.arrayListOf(new CreativeInfo2[]{creativeInfo2}));
        uploadConfig.setAudioTrack(audioTrack);
        // Both branches send the same watermark flag and file type; only non-template works may
        // also have audio turned off below.
        if (Intrinsics.areEqual(workItem.getCreativeType(), ValmeDexSkitWorkMixData.Type.TEMPLATE.getValue())) {
            uploadConfig.setFwm(!noWatermark);
            uploadConfig.setFileTypes(CollectionsKt.listOf(fileType));
        } else {
            uploadConfig.setFwm(!noWatermark);
            uploadConfig.setFileTypes(CollectionsKt.listOf(fileType));
            if (Intrinsics.areEqual(resourceType, "MP4")) {
                Iterator<DownloadItem> it2 = workItem.getDownloadInfo().getDownloadItems().iterator();
                DownloadItem downloadItem = null;
                while (it2.hasNext()) {
                    DownloadItem next = it2.next();
                    if (Intrinsics.areEqual(next.getType(), "MP4")) {
                        downloadItem = next;
                        break;
                    }
                }
                if (downloadItem != null) {
                    ArrayList<String> itemAudioTrack = downloadItem.getAudioTrack();
                    // If the work's MP4 item lists exactly one audio track and it is "silent",
                    // audio is requested off even for a plain MP4; a list with two entries keeps
                    // audio on.
                    if (itemAudioTrack != null && itemAudioTrack.size() == 1 && itemAudioTrack.contains("silent")) {
                        uploadConfig.setAudioTrack(false);
                    }
                }
            }
        }
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(uploadConfig));
        // The request and both mapping steps run on IO threads. ResponseMapper converts the reply
        // into the DownloadUrlResponse that DownloadFileMapper reads, DownloadFileMapper fetches
        // the file, and SaveToGalleryMapper copies it out. The consumers then run on the main
        // thread, and any error along the way, including a null file, reaches
        // DownloadFailureConsumer.
        ValmeDexApiFactory.getService().downloadCreative(create).subscribeOn(AppSchedulers.io()).map(new ResponseMapper<>()).observeOn(AppSchedulers.io()).map(new DownloadFileMapper<>(resourceType, savedPath)).observeOn(AppSchedulers.io()).map(new SaveToGalleryMapper<>(resourceType, activity)).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadSuccessConsumer(showProgressFragment, resourceType, activity, savedPath, creativeId, trackType, noWatermark, workItem), new DownloadFailureConsumer(creativeId, workItem, resourceType, noWatermark, trackType, showProgressFragment));
    }

    /**
     * Mask bit 32 marks the sixth parameter, reason, as omitted; it is then sent as an empty
     * string, otherwise as passed.
     */
    public static void trackDownloadResultDefaults$default(ValmeDexWorkUtil valmeDexWorkUtil, ValmeDexWorkItem workItem, boolean success, String resourceType, boolean withWatermark, ValmeDexFeedTrackType trackType, String reason, int mask, Object marker) {
        if (PatchProxy.isSupport(ValmeDexWorkUtil.class) && PatchProxy.applyVoid(new Object[]{valmeDexWorkUtil, workItem, Boolean.valueOf(success), resourceType, Boolean.valueOf(withWatermark), trackType, null, Integer.valueOf(mask), null}, null, ValmeDexWorkUtil.class, "12")) {
            return;
        }
        valmeDexWorkUtil.trackDownloadResult(workItem, success, resourceType, withWatermark, trackType, (mask & 32) != 0 ? "" : reason);
    }

    public final void trackDownloadResult(ValmeDexWorkItem workItem, boolean success, String resourceType, boolean withWatermark, ValmeDexFeedTrackType trackType, String reason) {
        if (PatchProxy.isSupport(ValmeDexWorkUtil.class) && PatchProxy.applyVoid(new Object[]{workItem, Boolean.valueOf(success), resourceType, Boolean.valueOf(withWatermark), trackType, reason}, this, ValmeDexWorkUtil.class, "11")) {
            return;
        }
        String resourceFormat = resourceType;
        // Maps resourceType to the reported format: live_photo becomes "live", MP4 and
        // mp4_no_audio are resolved below, and any other value, such as "PNG", is reported as
        // given.
        switch (resourceType) {
            case "live_photo":
                resourceFormat = "live";
                break;
            case "MP4":
            case "mp4_no_audio":
                ValmeDexTaskInfo soundInfo = workItem.getTaskInfo();
                // AI sound and AI effect tasks are always reported with voice.
                if (soundInfo != null && soundInfo.isAiSoundTask()) {
                    resourceFormat = "MP4-HAV-VOICE";
                    break;
                }
                ValmeDexTaskInfo effectInfo = workItem.getTaskInfo();
                if (effectInfo != null && effectInfo.isAIEffect()) {
                    resourceFormat = "MP4-HAV-VOICE";
                    break;
                }
                // Otherwise the default is without voice, and an enable_audio argument set to
                // "true" switches it.
                resourceFormat = "MP4-NO-VOICE";
                ValmeDexTaskInfo argumentInfo = workItem.getTaskInfo();
                Iterable<ValmeDexArgument> arguments;
                if (argumentInfo != null && (arguments = argumentInfo.getArguments()) != null) {
                    // Example: MP4 from ASSETS with enable_audio set to true gives MP4-HAV-VOICE,
                    // while mp4_no_audio from ASSETS with the same argument gives MP4-NO-VOICE.
                    for (ValmeDexArgument argument : arguments) {
                        if (Intrinsics.areEqual(argument.getName(), "enable_audio") && Intrinsics.areEqual(argument.getValue(), "true")) {
                            // Asset downloads other than plain MP4 are reported without audio.
                            resourceFormat = trackType == ValmeDexFeedTrackType.ASSETS && !Intrinsics.areEqual(resourceType, "MP4") ? "MP4-NO-VOICE" : "MP4-HAV-VOICE";
                        }
                    }
                }
                break;
            default:
                break;
        }
        String format = "MP4-NO-VOICE";
        // An empty format falls back on the item: a video gives MP4-NO-VOICE, an image gives PNG,
        // and anything else stays empty.
        if (resourceFormat.length() == 0) {
            if (!workItem.isVideo()) {
                if (workItem.isImage()) {
                    format = "PNG";
                } else {
                    format = resourceFormat;
                }
            }
        } else {
            format = resourceFormat;
        }
        Map<String, Object> hashMap = new HashMap<>();
        // The values mix types: is_success and is_off_peak_mode are Booleans, while watermark is
        // the string "true" or "false".
        hashMap.put("work_id", String.valueOf(workItem.getWorkId()));
        hashMap.put("is_success", Boolean.valueOf(success));
        hashMap.put("format", format);
        hashMap.put("watermark", String.valueOf(withWatermark));
        hashMap.put("reason", reason);
        ValmeDexTaskInfo taskInfo = workItem.getTaskInfo();
        hashMap.put("is_off_peak_mode", Boolean.valueOf(taskInfo != null && taskInfo.isOffPeakUnLimitedWork()));
        String trackExtraInfoToString = workItem.trackExtraInfoToString();
        hashMap.put("track_extra_info", trackExtraInfoToString != null ? trackExtraInfoToString : "");
        // Sent as a DOWNLOAD event tied to the current GifshowActivity, which can be null.
        EvmeroLogger.reportActivityEvent("DOWNLOAD", hashMap, GifshowActivity.getCurrentActivity());
    }

    /**
     * Receives true only when the feedback response status is 200, as decided in
     * FeedbackResultConsumer.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }
}
