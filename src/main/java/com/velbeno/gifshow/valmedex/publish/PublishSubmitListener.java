/*
 * Sends the publish request when the submit action fires. With a current work, it posts a WorkInfo
 * update built from that work's id and title plus the description text. Otherwise it posts a
 * ShareInfo create built from the upload draft's cover and resource URLs. Both bodies are JSON,
 * subscribed on the io scheduler and observed on the main thread. Each subscription goes into the
 * view model's disposables2, which the publish page disposes on destroy.
 */
package com.velbeno.gifshow.valmedex.publish;

import api.KLingApi;

import callbacks.CreateWorkConsumer;
import callbacks.CreateWorkErrorConsumer;
import callbacks.UpdateWorkConsumer;
import callbacks.UpdateWorkErrorConsumer;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import json.JsonSerializer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.valmedex.model.ValmeDexUploadTokenData;
import app.valmedex.model.ShareInfo;
import valmedex.model.WorkInfo;
import app.valmedex.model.WorkItem;

public final class PublishSubmitListener implements FenmeRexModel.IntAction {
    public final ValmeDexPublishViewModel viewModel;

    public PublishSubmitListener(ValmeDexPublishViewModel vm) {
        super();
        this.viewModel = vm;
    }

    // Updates the loaded work if there is one, otherwise creates a new work from the draft.
    @Override
    public final void onAction(int i) {
        // The int argument is not used; the branch is chosen only from view model state at tap
        // time.
        ValmeDexPublishViewModel vm = this.viewModel;
        if (vm.getCurrentWork() != null) {
            // startPublishing posts Publishing and sets loading, which makes updateSubmitEnabled
            // turn the submit state off until loading is cleared again.
            vm.startPublishing();
            WorkInfo workInfo = new WorkInfo();
            WorkItem currentWork = vm.getCurrentWork();
            Long workId;
            if (currentWork != null) {
                workId = currentWork.getWorkId();
            } else {
                workId = null;
            }

            // currentWork was checked as non-null above, so the id and title come from that same
            // work, and a missing title is sent as an empty string.
            workInfo.setWorkId(String.valueOf(workId));
            currentWork = vm.getCurrentWork();
            String workTitle;
            if (currentWork == null || (workTitle = currentWork.getTitle()) == null) {
                workTitle = "";
            }
            workInfo.setTitle(workTitle);
            workInfo.setIntroduction(vm.getDescState().getText());
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(workInfo));
            io.reactivex.disposables.Disposable disposable = KLingApi.getInstance().updateWork(body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UpdateWorkConsumer(vm, workInfo), new UpdateWorkErrorConsumer(vm));
            vm.disposables2.add(disposable);
        } else {
            vm.startPublishing();
            ShareInfo shareInfo = new ShareInfo();
            // A new work is sent with an empty title, so the description text is the only text the
            // user supplies here.
            shareInfo.setTitle("");
            shareInfo.setIntroduction(vm.getDescState().getText());
            ValmeDexUploadTokenData draft = vm.currentDraft;
            String url;
            if (draft != null) {
                url = draft.getCoverUrl();
            } else {
                url = null;
            }
            shareInfo.setCover(String.valueOf(url));
            ValmeDexUploadTokenData resourceDraft = vm.currentDraft;
            String resourceUrl;
            if (resourceDraft != null) {
                resourceUrl = resourceDraft.getResourceUrl();
            } else {
                resourceUrl = null;
            }
            shareInfo.setResource(String.valueOf(resourceUrl));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(shareInfo));
            io.reactivex.disposables.Disposable disposable = KLingApi.getInstance().createWork(body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CreateWorkConsumer(vm), new CreateWorkErrorConsumer(vm));
            vm.disposables2.add(disposable);
        }
    }
}
