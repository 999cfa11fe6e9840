/*
 * Page view model that creates six child view models and registers each one through addComponent.
 * It then routes each child's action or event type to a handler from the garvera package, and each
 * handler is built with this page. The constructor limits the source picker to the "video" type
 * with a minimum and maximum duration, and sets the title bar to hide its title and show cancel.
 * setLoading writes a prompt into the clip model and dispatches the OnLoading event type that the
 * constructor registers. resetState zeroes the seek, progress and crop range, and updateSheet
 * swaps the title bar's UI callback.
 */
package com.velbeno.gifshow.valmedex.create.audio;

import android.view.View;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioCropComponent;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioItemComponent;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioTrackComponent;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import garvera.AudioItemEventHandler;
import garvera.CloseEventHandler;
import garvera.ExportHandler;
import garvera.ProgressEventHandler;
import garvera.ResourceEventHandler;

import valmedex.model.MutablePair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.exception.AppContext;

import app.upload2.SourceSelectViewModel;
import app.upload2.TitleBarViewModel;

public final class GarveRaViewModel extends ValmeDexPageViewModel {

    /**
     * 页面顶部标题栏
     */
    @NotNull
    public ValmeDexPageTitle.PageTitleModel actionBar;

    /**
     * 播放控件
     */
    @NotNull
    public AudioTrackComponent.AudioTrackViewModel playerModel;


    /**
     * Crop view model. resetState clears its progress and its crop range, and its CropAction
     * intents go to AudioItemEventHandler.
     */
    @NotNull
    public AudioCropComponent.AudioCropViewModel loadingModel;


    /**
     * Source picker. The constructor sets its duration limits and accepted types, and the title
     * bar action makes it visible.
     */
    @NotNull
    public SourceSelectViewModel promptModel;


    /**
     * Item view model. setLoading writes its prompt, and its OperationEvent intents go to
     * ExportHandler.
     */
    @NotNull
    public AudioItemComponent.AudioItemViewModel clipModel;


    @NotNull
    public final ValmeDexPageTitle.PageTitleModel getActionBar() {
        return actionBar;
    }

    @NotNull
    public final SourceSelectViewModel getPromptModel() {
        return promptModel;
    }

    /**
     * Returns the editing state to its start: seek ratio 0, progress 0 and crop range (0, 0). A
     * range whose end does not exceed its start is the case that ProgressRangeObserver replaces
     * with a default range once a positive duration arrives.
     */
    public final void resetState() {
        // When PatchProxy reports the call as handled, the body is skipped. The same guard opens
        // most methods in this document.
        if (PatchProxy.applyVoid(this, GarveRaViewModel.class, "2")) {
            return;
        }
        playerModel.getSeekRatio().setValue(0f);
        loadingModel.getProgressData().setValue(0f);
        loadingModel.getCropRangeData().setValue(new MutablePair<Long, Long>(0L, 0L));
    }

    /**
     * 是否正在加载
     */
    public boolean loading;

    /**
     * Title bar view model. The constructor hides its title and shows cancel, updateSheet picks
     * its UI callback, and TitleBarAction goes to CloseEventHandler.
     */
    @NotNull
    public TitleBarViewModel sheetModel;

    /**
     * Starts empty, and nothing in this class assigns it again.
     */
    @NotNull
    public String hint;

    public GarveRaViewModel() {
        if (PatchProxy.applyVoid(this, GarveRaViewModel.class, "1")) {
            return;
        }

        // The children must exist before the title setup and the onAction wiring below, because
        // both call methods on these fields.
        actionBar = addComponent(new ValmeDexPageTitle.PageTitleModel());
        playerModel = addComponent(new AudioTrackComponent.AudioTrackViewModel());
        loadingModel = addComponent(new AudioCropComponent.AudioCropViewModel());
        promptModel = addComponent(new SourceSelectViewModel());
        clipModel = addComponent(new AudioItemComponent.AudioItemViewModel());
        sheetModel = addComponent(new TitleBarViewModel());
        hint = "";

        // OnLoading is registered here so that the dispatchEvent call in setLoading uses a
        // registered event type.
        registerEventType(OnLoading.class);

        ((TitleBarViewModel.TitleBarState) sheetModel.getUiData()).setShowTitle(false);
        ((TitleBarViewModel.TitleBarState) sheetModel.getUiData()).cancelVisible = true;
        ((TitleBarViewModel.TitleBarState) sheetModel.getUiData()).setTitle(AppContext.string(2131831673));

        // Each limit has a tip string. The tip is stored only when PatchProxy does not handle the
        // matching SourceSelectViewModel setter.
        promptModel.minimumDuration = 3000;
        String minDurationTip = AppContext.string(2131831852);
        if (!PatchProxy.applyVoidOneRefs(minDurationTip, promptModel, SourceSelectViewModel.class, "2")) {
            promptModel.minimumDurationTip = minDurationTip;
        }
        promptModel.maximumDuration = 180000L;
        String maxDurationTip = AppContext.string(2131831851);
        if (!PatchProxy.applyVoidOneRefs(maxDurationTip, promptModel, SourceSelectViewModel.class, "3")) {
            promptModel.maximumDurationTip = maxDurationTip;
        }
        // "video" is the only type the picker accepts.
        promptModel.setSupportedTypes(CollectionsKt.arrayListOf(new String[]{"video"}));

        actionBar.getTitle().setValue(AppContext.string(2131831831)); //页面标题
        // The title bar's single action button opens the source picker by making promptModel
        // visible.
        actionBar.getActions().add(new ValmeDexPageTitle.Action(2131232383, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    getPromptModel().setVisible(true);
                }
            }
        }));

        // Each child reports to its own handler, and every handler is given this page, so the
        // handlers can reach the other children through these fields.
        promptModel.onAction(SourceSelectViewModel.ViewAction.class, new ResourceEventHandler(this));
        playerModel.onAction(AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.class, new ProgressEventHandler(this));
        loadingModel.onAction(AudioCropComponent.AudioCropViewModel.CropAction.class, new AudioItemEventHandler(this));
        clipModel.onAction(AudioItemComponent.AudioItemViewModel.OperationEvent.class, new ExportHandler(this));
        sheetModel.onAction(TitleBarViewModel.TitleBarAction.class, new CloseEventHandler(this));

        // The picker shows no progress dialog of its own, and the sheet starts without its title.
        promptModel.showProgress = false;
        // Applies AudioDisabledCallback. This must run after sheetModel has been created above.
        updateSheet(false);
    }

    /**
     * true puts a loading string into the clip prompt. false clears it to "", which
     * StatusTextObserver treats as idle: the button label is restored and the loading view is
     * hidden.
     */
    public final void setLoading(boolean loading) {
        if (PatchProxy.applyVoidBoolean(GarveRaViewModel.class, "4", this,
                loading)) {
            return;
        }
        if (loading) {
            clipModel.getPrompt().setValue(AppContext.string(2131831857));
        } else {
            clipModel.getPrompt().setValue("");
        }
        // The field is updated before the event is dispatched, so listeners that read loading see
        // the new value.
        this.loading = loading;
        dispatchEvent(new OnLoading(loading));
    }

    /**
     * Applies one of the two shared callbacks to the sheet's state. Nothing else changes here.
     */
    public final void updateSheet(boolean enabled) {
        if (PatchProxy.applyVoidBoolean(GarveRaViewModel.class, "5", this, enabled)) {
            return;
        }
        if (enabled) {
            sheetModel.updateUi(AudioEnabledCallback.instance);
        } else {
            sheetModel.updateUi(AudioDisabledCallback.instance);
        }
    }

    /**
     * Event that carries the loading flag. equals and hashCode use only that flag, so two events
     * with the same flag are equal.
     */
    public static final class OnLoading {
        public OnLoading(boolean loading) {
            if (PatchProxy.applyVoidBoolean(OnLoading.class, "1", this, loading)) {
                return;
            }
            this.loading = loading;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof OnLoading)) {
                return false;
            }

            OnLoading other2 = (OnLoading) other;
            return loading == other2.loading;
        }

        @Override
        @NotNull
        public String toString() {
            // A result other than the PatchProxyResult.class sentinel means PatchProxy supplied
            // the string; otherwise the flag is formatted, e.g. "OnLoading(loading=true)".
            Object result = PatchProxy.apply(this, OnLoading.class, "4");
            if (result != PatchProxyResult.class) {
                return (String) result;
            } else {
                return "OnLoading(loading=" + this.loading + ")";
            }
        }

        @Override
        public int hashCode() {
            Object result = PatchProxy.apply(this, OnLoading.class, "5");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            } else {
                return Boolean.hashCode(loading);
            }
        }

        /**
         * 正在加载
         */
        public boolean loading;

    }


}
