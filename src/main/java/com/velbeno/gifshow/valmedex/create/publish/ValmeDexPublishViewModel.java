/*
 * Holds the state of the publish page. A work loaded by id, or a local file uploaded for a token,
 * supplies the content, and together with the introduction text it decides whether submit is
 * enabled. Every change to publishing, the work item or the upload re-runs updateSubmitEnabled,
 * which reads the shared fields workItem, skitWork, publishing and the introduction text. A
 * publish attempt moves publishResult from Editing to Publishing through startPublishing, then to
 * Success or Fail. Success goes through finishPublish, whose submitWork builds the published data,
 * opens the explore tab and posts a PublishEvent on RxBus. Rx subscriptions are gathered in
 * disposables.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import kotlin.jvm.internal.Intrinsics;

import valmedex.model.UploadResource;
import valmedex.model.UploadTokenData;
import valmedex.model.UserInfo2;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixDataWrap;
import valmedex.model.VideoResource;
import valmedex.model.WorkResponse;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.PublishStatus;
import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import toast.ToastHelper;
import app.valmedex.ValmeDexErrorKt;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import kotlin.text.StringsKt;

import app.context.AppContextHolder;

import publishlink.PublishLinkListener;

import valmedex.publish2.PublishModel;
import com.velbeno.gifshow.valmedex.create.publish.item.ValmeDexPublishOperationsDescComponent;
import app.valmedex.publish.OperationsDialogItemClickAction;
import valmedex.publish2.PublishUploadComponent;
import valmedex.publish2.PublishInputDescComponent;
import valmedex.publish2.PublishSubmitComponent;
import valmedex.publish2.PublishTitleComponent;

import event.PublishEvent;

import api.AssetsApi;

import response.Response2;

public final class ValmeDexPublishViewModel extends ValmeDexPageViewModel {

    /**
     * The unpublished work being published. applyWorkItem sets it and clears it to null for any
     * other status, and setLocalPath clears it.
     */
    public ValmeDexWorkItem workItem;

    /**
     * Upload result for a local file from setLocalPath. It is null until that upload succeeds and
     * is reset to null when another path is set; either this or workItem is needed to enable
     * submit.
     */
    public UploadTokenData skitWork;

    /**
     * Stage of a publish attempt. Editing is the start value; startPublishing, onPublishSuccess
     * and the failure methods set the other three.
     */
    public enum PublishResult {
        Editing,
        Publishing,
        Success,
        Fail
    }

    /**
     * True while a work loads or a publish runs. Submit is enabled only when this is exactly
     * false, so a null value also disables it.
     */
    public final MutableLiveData<Boolean> publishing = new MutableLiveData<>(false);
    public final MutableLiveData<PublishResult> publishResult = new MutableLiveData<>(PublishResult.Editing);

    /**
     * Last failure reason. A null reason passed to the failure methods keeps the old text, and
     * onPublishSuccess resets it to empty.
     */
    public String errorMessage = "";

    /**
     * The template's creative id from the page link ("" when none); a non-empty one publishes
     * the work as that template.
     */
    public String creativeId = "";

    public final PublishTitleComponent.PublishTitleModel titleState = new PublishTitleComponent.PublishTitleModel();
    public final PublishUploadComponent.UploadComponentModel descriptionState = new PublishUploadComponent.UploadComponentModel();
    public final PublishInputDescComponent.InputDescModel introductionState = new PublishInputDescComponent.InputDescModel();
    public final PublishSubmitComponent.PublishSubmitModel submitState = new PublishSubmitComponent.PublishSubmitModel();
    public final PublishModel coverState = new PublishModel();
    public final ValmeDexPublishOperationsDescComponent.OperationsDescModel operationsModel = new ValmeDexPublishOperationsDescComponent.OperationsDescModel();

    public final ValmeDexPublishOperationsDescComponent.OperationsDescModel getOperationsModel() {
        return operationsModel;
    }

    public final PublishTitleComponent.PublishTitleModel getTitleState() {
        return titleState;
    }

    public final PublishUploadComponent.UploadComponentModel getDescriptionState() {
        return descriptionState;
    }

    public final PublishInputDescComponent.InputDescModel getIntroductionState() {
        return introductionState;
    }

    public final PublishSubmitComponent.PublishSubmitModel getSubmitState() {
        return submitState;
    }

    public ValmeDexSkitWorkMixDataWrap workPublishData;

    /**
     * Every subscription made by loadWork and setLocalPath is added here, including uploads that a
     * later setLocalPath has disposed.
     */
    public final ArrayList<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();

    /**
     * Only the latest local upload, kept so that a newer setLocalPath can dispose it before its
     * result overwrites skitWork.
     */
    private io.reactivex.disposables.Disposable uploadDisposable;

    /**
     * Passes this view model to the introduction text listener and to the operations item click
     * action.
     */
    public ValmeDexPublishViewModel() {
        workPublishData = new ValmeDexSkitWorkMixDataWrap();
        this.introductionState.onTextChange = new PublishLinkListener(this);
        this.operationsModel.getListModel().getItemModel().actionListener = new OperationsDialogItemClickAction(this);
    }

    public final ValmeDexWorkItem getWorkItem() {
        return this.workItem;
    }

    /**
     * Fetches the work on an IO thread and applies it on the main thread; publishing is set first
     * so submit is disabled meanwhile. The success callback does not clear publishing: the
     * completion and error callbacks do, and errors are otherwise dropped through ErrorConsumer.
     */
    public final void loadWork(String workId) {
        setPublishing(true);
        io.reactivex.disposables.Disposable disposable = AssetsApi.get().getWorkDetailData(workId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object result) {
                        Response2 it = (Response2) result;
                        // body() is cast to WorkResponse without a check. A null work data still
                        // goes to applyWorkItem, which then clears the page.
                        ValmeDexWorkItem workItem = ((WorkResponse) it.body()).getWorkData();
                        applyWorkItem(workItem);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        setPublishing(false);
                        ErrorConsumer.INSTANCE.accept(error);
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        // This is the completion action/lambda
                        setPublishing(false);
                    }
                });
        this.disposables.add(disposable);
    }

    /**
     * Each change re-checks submit, since that check reads this value.
     */
    public final void setPublishing(boolean value) {
        this.publishing.setValue(value);
        this.updateSubmitEnabled();
    }

    public final void applyWorkItem(ValmeDexWorkItem workItem) {
        // Only a work whose status equals the unpublished description is taken. A null work, or
        // one with any other status, clears the cover, the work item, the description and the
        // upload URL.
        if (workItem != null && Intrinsics.areEqual(workItem.getPublishStatus(), PublishStatus.UNPUBLISHED.getDesc())) {
            descriptionState.getDescLiveData().setValue(workItem.coverUrl());
            if (workItem.isVideo()) {
                VideoResource resource = workItem.getResource();
                // The upload URL is the video resource's URL, or empty when the resource or its
                // URL is null; non-video works get empty.
                this.descriptionState.setUploadUrl(resource != null && resource.getUrl() != null ? String.valueOf(resource.getUrl()) : "");
            } else {
                this.descriptionState.setUploadUrl("");
            }
            coverState.getStateLiveData().setValue(workItem);
            this.workItem = workItem;
        } else {
            coverState.getStateLiveData().setValue(null);
            this.workItem = null;
            descriptionState.getDescLiveData().setValue("");
            descriptionState.setUploadUrl("");
        }
        // Runs on both paths because workItem decides part of the submit condition.
        this.updateSubmitEnabled();
    }

    public final void startPublishing() {
        // The stage is set first; setPublishing then disables submit.
        publishResult.setValue(PublishResult.Publishing);
        this.setPublishing(true);
    }

    public final void onPublishSuccess() {
        publishResult.setValue(PublishResult.Success);
        // A success clears any earlier failure reason.
        errorMessage = "";
        this.setPublishing(false);
    }

    public final void onPublishFailed(String msg) {
        // The toast always shows the same fixed string resource. msg only updates errorMessage,
        // and a null msg keeps the previous one.
        ToastHelper.show(AppContextHolder.getAppContext().getString(2131836806));

        if (msg != null) {
            errorMessage = msg;
        }

        publishResult.setValue(PublishResult.Fail);
        this.setPublishing(false);
    }

    /**
     * A publish request has returned: publishing ends and submit is re-checked.
     */
    public final void dismissLoading() {
        this.setPublishing(false);
    }

    /**
     * A publish request failed. message is kept as the failure reason (a null one keeps the
     * previous text) and errorText is what the toast shows.
     */
    public final void showError(String message, String errorText) {
        ToastHelper.show(errorText);
        if (message != null) {
            errorMessage = message;
        }
        publishResult.setValue(PublishResult.Fail);
        this.setPublishing(false);
    }

    /**
     * The server refused the publish: its message is shown, or defaultText when it sent none.
     */
    public final void showMessage(String message, String defaultText) {
        // A null or empty message falls back to defaultText for the toast, but message itself
        // still goes to showError, so an empty one replaces errorMessage while a null one keeps
        // it. Example: message "" and defaultText "x" show "x" and set errorMessage to "".
        showError(message, message == null || message.length() == 0 ? defaultText : message);
    }

    // defaultText left out (mask bit 2) is the page's publish-failed text.
    public static void showMessage$default(ValmeDexPublishViewModel viewModel, String message, String defaultText, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultText = AppContextHolder.getAppContext().getString(2131836806);
        }
        viewModel.showMessage(message, defaultText);
    }

    /**
     * The server accepted the publish: the result turns to Success and submitWork hands the
     * published data, typed by type, to the explore page. creativeId is the template's id when
     * one was published; it goes on the published work data.
     */
    public final void finishPublish(ValmeDexSkitWorkMixData.Type type, String creativeId) {
        // The type goes on the shared workPublishData before submitWork reads it.
        workPublishData.setType(type.getValue());
        onPublishSuccess();
        // The id is stored only when both it and workItem are non-null, and this happens before
        // submitWork converts workItem.
        if (creativeId != null && workItem != null) {
            workItem.setCreativeId(creativeId);
        }
        submitWork();
    }

    // creativeId left out (mask bit 2) is null: no template was published.
    public static void finishPublish$default(ValmeDexPublishViewModel viewModel, ValmeDexSkitWorkMixData.Type type, String creativeId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            creativeId = null;
        }
        viewModel.finishPublish(type, creativeId);
    }

    /**
     * A local file named by the page link (or picked from the album) is the content to publish:
     * the upload area shows it and its viewer opens it, and it is uploaded for the token that the
     * publish request without a work sends (skitWork), so it takes the place of the page's work
     * or template remake; the upload area spins meanwhile, and Publish waits for it (a clip
     * picked before is no longer sent).
     */
    public final void setLocalPath(String localPath) {
        // Clears the template id and any earlier upload result. It also disposes an upload still
        // running, so its late result cannot set skitWork for the old path.
        creativeId = "";
        skitWork = null;
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        // Dropping the work as well means that, until this upload succeeds, neither workItem nor
        // skitWork is set, so submit stays disabled.
        applyWorkItem(null);
        descriptionState.setUploadUrl(localPath);
        descriptionState.getDescLiveData().setValue(localPath);
        setDescriptionLoading(true);
        io.reactivex.disposables.Disposable disposable = ValmeDexUploadFileUtil.INSTANCE.uploadFileForTokenData(localPath)
                .subscribe(new io.reactivex.functions.Consumer<UploadTokenData>() {
                    @Override
                    public void accept(UploadTokenData uploaded) {
                        // skitWork becomes non-null only on success, so submit can enable here; on
                        // failure it stays null and submit stays off.
                        skitWork = uploaded;
                        setDescriptionLoading(false);
                        // the idle state hides the picture until the content is shown again
                        descriptionState.getDescLiveData().setValue(localPath);
                        updateSubmitEnabled();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // A failure ends the spinner, shows the local file again and shows an
                        // error toast.
                        setDescriptionLoading(false);
                        descriptionState.getDescLiveData().setValue(localPath);
                        ValmeDexErrorKt.showErrorToast(error);
                    }
                });
        uploadDisposable = disposable;
        this.disposables.add(disposable);
    }

    public final void setDescriptionLoading(boolean state) {
        this.descriptionState.getLoadingLiveData().setValue(state);
    }

    public final void updateSubmitEnabled() {
        // Enabled only when the introduction is not blank, a work or upload is present, and
        // publishing is false. Example: the text "  " with a loaded work gives false, since blank
        // means whitespace only.
        submitState.getEnabledLiveData().setValue(!StringsKt.isBlank(introductionState.getText()) && (workItem != null || skitWork != null) && Intrinsics.areEqual(publishing.getValue(), false));
    }

    public final void submitWork() {
        // 用户信息
        long publishUserId = 0L;
        // The user id is parsed as a long; a non-numeric id such as "abc" gives 0.
        String currentUserId = QCurrentUser.ME.getId();
        Long parsedId = StringsKt.toLongOrNull(currentUserId);
        if (parsedId != null) {
            publishUserId = parsedId.longValue();
        }
        String publishUserName = QCurrentUser.ME.getName();
        String publishUserAvatar = QCurrentUser.ME.getAvatar();
        // The current user becomes the author, marked with the SELF follow relation.
        UserInfo2 userInfo = new UserInfo2(publishUserId, publishUserName, kotlin.collections.CollectionsKt.listOf(publishUserAvatar), null, null, null, "", "", null, null, false, null, null, null);
        userInfo.setFollowRelation(ValmeDexFollowType.SELF.getValue());

        // Both branches can run. The loaded work and the uploaded file fill separate parts of
        // workPublishData, and each is marked pending review.
        if (workItem != null) {
            ValmeDexSkitWorkMixData data = workItem.toSkitWorkMixData();
            data.setUserInfo(userInfo);
            data.setPublishStatus(PublishStatus.PENDING_REVIEW.getDesc());
            String userIdStr = QCurrentUser.ME.getId();
            Long userId = StringsKt.toLongOrNull(userIdStr);
            data.setUserId(userId != null ? userId.longValue() : 0L);
            workPublishData.setWorkData(data);
        }

        if (skitWork != null) {
            ValmeDexSkitWorkMixData data = new ValmeDexSkitWorkMixData();
            data.setUserInfo(userInfo);
            data.setSkitId("");
            data.setType("SKIT");
            data.setPublishType("skit");
            data.setTitle("");
            data.setIntroduction(introductionState.getText());

            // 设置Resource
            VideoResource resource = new VideoResource();
            resource.setUrl(skitWork.getResourceUrl());
            UploadResource cover = skitWork.getCover();
            // Width and height come from the upload's cover, or 0 when it has none.
            resource.setWidth(cover != null ? cover.getWidth() : 0);
            UploadResource cover2 = skitWork.getCover();
            resource.setHeight(cover2 != null ? cover2.getHeight() : 0);
            data.setResource(resource);

            data.setPublishStatus(PublishStatus.PENDING_REVIEW.getDesc());
            String userIdStr = QCurrentUser.ME.getId();
            Long userId = StringsKt.toLongOrNull(userIdStr);
            data.setUserId(userId != null ? userId.longValue() : 0L);
            workPublishData.setShitData(data);
        }

        // 通知页面更新
        PublishEvent publishEvent = new PublishEvent(ValmeDexExploreFragment.PageType.FOLLOW);
        publishEvent.publishData = workPublishData;

        // 返回指定页面
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the explore tab through the app's own deep link, limited to this package. NEW_TASK
        // allows starting from the application context, and CLEAR_TOP clears activities above an
        // existing target.
        intent.setData(Uri.parse("valmedex://home?tab=explore"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(AppContextHolder.APPLICATION.getPackageName());
        AppContextHolder.getAppContext()
                .startActivity(intent);

        // The event is posted after the activity start is requested.
        RxBus.INSTANCE.post(publishEvent);
    }
}
