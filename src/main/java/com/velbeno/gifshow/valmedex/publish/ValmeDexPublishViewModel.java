/*
 * Holds the publish screen's state: LiveData for loading and the publish result, one model per
 * screen component, the work being edited or the upload draft, the last failure reason, and the
 * request subscriptions. loadWork and applyWork fill the component models from a fetched or passed
 * work. startPublishing, onPublishSuccess and onPublishFailed move publishResult through
 * Publishing to Success or Fail. After construction, loading changes only through setLoading,
 * which also recomputes whether submit is enabled.
 */
package com.velbeno.gifshow.valmedex.publish;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import api.KLingApi;

import app.context.AppContextHolder;

import callbacks.DescTextCallback;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Objects;

import response.Response2;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import app.valmedex.publish.InputComponent;
import app.valmedex.publish.PromptExpandComponent;
import publishing.PublishTitleComponent;
import app.valmedex.publish.SubmitComponent;
import app.valmedex.publish.UploadComponent;

import app.feed.preload.ToastHelper;

import app.valmedex.model.ValmeDexUploadTokenData;
import valmedex.model.SkitWorkResponse;
import app.valmedex.model.VideoInfo;
import app.valmedex.model.WorkItem;

public final class ValmeDexPublishViewModel extends ValmeDexPageViewModel {
    /**
     * Editing is the initial value; startPublishing sets Publishing, and onPublishSuccess or
     * onPublishFailed set Success or Fail.
     */
    public static enum PublishResult {
        Editing,
        Publishing,
        Success,
        Fail;

        private PublishResult() {
        }
    }

    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<PublishResult> publishResult;
    public final PublishTitleComponent.PublishTitleModel titleState;
    public final UploadComponent.UploadModel coverState;
    public final InputComponent.InputModel descState;
    public final SubmitComponent.SubmitModel submitState;
    public final PromptExpandComponent.PromptExpandModel detailState;
    /**
     * currentWork is set only by applyWork, and only to an unpublished work; currentDraft is not
     * assigned anywhere in this class.
     */
    public WorkItem currentWork;
    public ValmeDexUploadTokenData currentDraft;
    /**
     * Starts empty; onPublishFailed replaces it only with a non-null reason, and onPublishSuccess
     * resets it to empty.
     */
    public String failReason;
    /**
     * Subscriptions for work loads, updates and creates, all disposed by the publish page on
     * destroy.
     */
    public final ArrayList<io.reactivex.disposables.Disposable> disposables2;

    public ValmeDexPublishViewModel() {
        this.loading = new MutableLiveData<Boolean>(false);
        this.publishResult = new MutableLiveData<>(ValmeDexPublishViewModel.PublishResult.Editing);
        this.titleState = new PublishTitleComponent.PublishTitleModel();
        this.coverState = new UploadComponent.UploadModel();
        this.descState = new InputComponent.InputModel();
        this.submitState = new SubmitComponent.SubmitModel();
        this.detailState = new PromptExpandComponent.PromptExpandModel();
        this.failReason = "";
        this.disposables2 = new ArrayList<>();
        this.descState.textCallback = new DescTextCallback(this);
    }

    public final UploadComponent.UploadModel getCoverState() {
        return this.coverState;
    }

    public final InputComponent.InputModel getDescState() {
        return this.descState;
    }

    public final SubmitComponent.SubmitModel getSubmitState() {
        return this.submitState;
    }

    public final PublishTitleComponent.PublishTitleModel getTitleState() {
        return this.titleState;
    }

    public final WorkItem getCurrentWork() {
        return this.currentWork;
    }

    // Submitting needs a non-blank description, a work or draft, and no running request.
    public final void updateSubmitEnabled() {
        MutableLiveData<Boolean> enabled = this.submitState.getEnabled();
        String text = this.descState.getText();
        // Example: text "hello" with a draft and loading false enables submit, while text "  " or
        // loading true disables it; loading must equal FALSE exactly, so a null value also
        // disables.
        enabled.setValue(text != null && !kotlin.text.StringsKt.isBlank(text)
                && (this.currentWork != null || this.currentDraft != null)
                && Objects.equals(this.loading.getValue(), Boolean.FALSE));
    }

    public final void setLoading(boolean loading) {
        this.loading.setValue(loading);
        this.updateSubmitEnabled();
    }

    public final void setCoverLoading(boolean loading) {
        // The cover has its own loading flag, separate from loading, so it never changes whether
        // submit is enabled.
        this.coverState.getLoadingState2().setValue(loading);
    }

    /**
     * Fetches a work by id and applies it on the main thread. loading stays true until the
     * complete action or the error consumer runs.
     */
    public final void loadWork(String workId) {
        this.setLoading(true);
        io.reactivex.disposables.Disposable disposable = KLingApi.getInstance().getWorkDetail(workId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object resp) {

                WorkItem work = null;
                // The body is cast straight to SkitWorkResponse; when its data is null the work
                // stays null, and applyWork(null) clears the cover, detail and currentWork.
                SkitWorkResponse mixData = (SkitWorkResponse) ((Response2) resp).getBody();
                ValmeDexSkitWorkMixData data = mixData.getData();
                if (data != null) {
                    work = data.toWorkItem();
                }

                ValmeDexPublishViewModel.this.applyWork(work);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // An error also clears loading, without which the window would stay untouchable
                // and submit disabled.
                ValmeDexPublishViewModel.this.setLoading(false);
            }
        }, new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // The complete action clears loading after the work has been applied, so
                // updateSubmitEnabled runs once more with the new work in place.
                ValmeDexPublishViewModel.this.setLoading(false);
            }
        });
        this.disposables2.add(disposable);
    }

    public final void startPublishing() {
        this.publishResult.setValue(ValmeDexPublishViewModel.PublishResult.Publishing);
        this.setLoading(true);
    }

    public final void onPublishSuccess() {
        this.publishResult.setValue(ValmeDexPublishViewModel.PublishResult.Success);
        this.failReason = "";
        this.setLoading(false);
    }

    public final void onPublishFailed(String failReason) {
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        Context appContext = AppContextHolder.getAppContext();
        // A toast is shown for every failure, whatever the reason.
        String message = appContext.getString(2131835828);
        toastHelper.showToast(message);
        // A null reason leaves the previous failReason in place.
        if (failReason != null) {
            this.failReason = failReason;
        }

        // failReason is stored before Fail is posted, so publishResult observers read the new
        // reason.
        this.publishResult.setValue(ValmeDexPublishViewModel.PublishResult.Fail);
        this.setLoading(false);
    }

    public final void applyWork(WorkItem work) {
        String noUrl = null;
        if (work != null) {
            boolean isUnpublished;
            // Only works whose publish status equals the UNPUBLISHED description are kept; any
            // other status, or a null work, falls through to the reset below.
            if (Objects.equals(work.getPublishStatus(), PublishStatus.UNPUBLISHED.getDesc())) {
                isUnpublished = true;
            } else {
                isUnpublished = false;
            }

            if (isUnpublished) {
                this.coverState.getImageUrl().setValue(work.coverUrl());
                if (work.isVideo()) {
                    UploadComponent.UploadModel cover = this.coverState;
                    VideoInfo resource = work.getResource();
                    String url = noUrl;
                    if (resource != null) {
                        url = resource.getUrl();
                    }

                    // For a video the cover's task id is the resource URL, while images get an
                    // empty task id.
                    cover.setTaskId(String.valueOf(url));
                } else {
                    this.coverState.setTaskId("");
                }

                this.detailState.getTaskInfoLiveData().setValue(work);
                this.currentWork = work;
                this.updateSubmitEnabled();
                // The early return skips the reset below, so a kept work's state is not cleared in
                // the same call.
                return;
            }
        }

        this.detailState.getTaskInfoLiveData().setValue(null);
        this.currentWork = null;
        this.coverState.getImageUrl().setValue("");
        this.coverState.setTaskId("");
        // Submit is rechecked on both paths because currentWork may have just changed between set
        // and null.
        this.updateSubmitEnabled();
    }
}
