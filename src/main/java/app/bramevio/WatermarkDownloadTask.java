/*
 * Runs after the storage-permission check started by ValmeDexWorkUtil.downloadWork. It refuses
 * inside a container or when the creative is already downloading. Otherwise it marks the id as
 * downloading and asks the server for the creative, with a watermark flag chosen by download type.
 * The response goes through a file-resolving step and a gallery-saving step on IO threads, and the
 * result and error consumers run on the main thread.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexDownloadType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.exception.AppContext;
import json.JsonSerializer;
import app.valmedex.ValmeDexApiFactory;
import network.ResponseMapper;
import schedulers.AppSchedulers;
import app.toast2.ToastUtil;
import valmedex.model.CreativeInfo2;
import valmedex.model.UploadConfig;

public final class WatermarkDownloadTask implements Runnable {
    public final ValmeDexDownloadType val$type;
    public final ValmeDexWorkItem val$workItem;

    public WatermarkDownloadTask(ValmeDexDownloadType downloadType, ValmeDexWorkItem workItem) {
        this.val$type = downloadType;
        this.val$workItem = workItem;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, WatermarkDownloadTask.class, "1")) {
            return;
        }
        ValmeDexWorkUtil valmeDexWorkUtil = ValmeDexWorkUtil.INSTANCE;
        ValmeDexDownloadType downloadType = this.val$type;
        ValmeDexWorkItem workItem = this.val$workItem;
        // PatchProxy gets a second chance here, keyed to ValmeDexWorkUtil, to end the task before
        // any toast appears.
        if (PatchProxy.applyVoidTwoRefs(downloadType, workItem, valmeDexWorkUtil, ValmeDexWorkUtil.class, "3")) {
            return;
        }
        if (ContainerDetector.INSTANCE.isInContainer()) {
            ToastUtil.show(R.style.task_submit_toast, "\u4e0b\u8f7d\u5931\u8d25\uff0c\u53ef\u524d\u5f80\u53ef\u7075\u7f51\u9875\u7248\u91cd\u8bd5");
            // Unlike downloadAndSave, which only warns and continues, a container here ends the
            // task after the toast.
            return;
        }
        String creativeId = workItem.getCreativeId().toString();
        boolean video = workItem.isVideo();
        if (ValmeDexWorkUtil.downloadingIds.contains(creativeId)) {
            ToastUtil.show(R.style.task_submit_toast, AppContext.getString(R.string.work_download_and_save));
            return;
        }
        ToastUtil.show(R.style.task_submit_toast, AppContext.getString(R.string.download_url));
        // The id is added after the duplicate check and before the request, so a second run while
        // this one is in flight gets the toast above instead of a second request.
        ValmeDexWorkUtil.downloadingIds.add(creativeId);
        UploadConfig uploadConfig = new UploadConfig();
        CreativeInfo2 creativeInfo2 = new CreativeInfo2();
        creativeInfo2.setCreativeId(creativeId);
        creativeInfo2.setCreativeType(workItem.getCreativeType());
        uploadConfig.setCreatives(CollectionsKt.arrayListOf(new CreativeInfo2[]{creativeInfo2}));
        if (Intrinsics.areEqual(workItem.getCreativeType(), ValmeDexSkitWorkMixData.Type.TEMPLATE.getValue())) {
            // Template creatives always ask for the watermark, whatever the download type.
            uploadConfig.setFwm(true);
        } else {
            // Other creatives get a watermark only for WITH_WATERMARKED; NO_WATERMARKED, which
            // downloadIfAllowed permits only for VIP users, sends false.
            uploadConfig.setFwm(downloadType == ValmeDexDownloadType.WITH_WATERMARKED);
        }
        // An empty file-type list is sent, unlike downloadAndSave, which names exactly one type.
        uploadConfig.setFileTypes(CollectionsKt.emptyList());
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(uploadConfig));
        ValmeDexApiFactory.getService().downloadCreative(create).subscribeOn(AppSchedulers.io()).map(new ResponseMapper<>()).observeOn(AppSchedulers.io()).map(WorkFileResolver.INSTANCE).observeOn(AppSchedulers.io()).map(new WorkGallerySaveMapper<>(video)).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadResultConsumer(workItem, downloadType, creativeId), new DownloadErrorConsumer(creativeId, workItem, downloadType));
    }
}
