/*
 * Backs the audio edit page. The constructor creates a title bar, an audio preview, a crop
 * control, a media picker, a bottom button and a sheet, and registers each as a component. It then
 * configures them and subscribes each one to a handler class built around this view model. The
 * picker is limited to video and is opened from the title action. Loading state is kept in a
 * field, shown as bottom button text and broadcast as an OnLoading intent, while the sheet's
 * visibility is switched through setUploadEnabled.
 */
package com.velbeno.gifshow.valmedex.create.audio;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import valmedex.model.MutablePair;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioCropPresenter;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioItemComponent;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioItemComponent2;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import app.valmedex.audio.AudioEditSubmitHandler;
import app.valmedex.audio.AudioItemActionHandler;
import app.valmedex.audio.AudioPlaybackHandler;
import app.valmedex.audio.AudioResourceHandler;
import app.valmedex.audio.FinishOnCloseListener;

import app.valmedex.sheet.MediaPickerViewModel;
import app.valmedex.sheet.SheetComponent;

import app.util.AndroidUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class AudioEditViewModel extends ValmeDexPageViewModel {
    /**
     * Mirrors the last value passed to setLoading; nothing else in this class changes it.
     */
    public boolean loading;
    public final ValmeDexPageTitle.ValmeDexPageTitleModel titleModel;
    public final AudioItemComponent2.AudioItemViewModel previewModel;
    public final AudioCropPresenter.CropViewModel spriteModel;
    public final MediaPickerViewModel clipConfig;
    public final AudioItemComponent.AudioItemViewModel bottomButtonModel;
    public final SheetComponent uploadModel;
    public String fromWorkId;

    public final ValmeDexPageTitle.ValmeDexPageTitleModel getTitleModel() {
        return this.titleModel;
    }

    public final MediaPickerViewModel getClipConfig() {
        return this.clipConfig;
    }

    /**
     * Sets both the preview progress and the crop progress to 0 and collapses the crop range to
     * the pair (0, 0). One boxed Float is shared by both progress values, and one boxed Long by
     * both ends of the range.
     */
    public final void resetProgress() {
        MutableLiveData progressData = this.previewModel.getProgressRatio();
        Float zeroProgress = 0.0f;
        progressData.setValue(zeroProgress);
        this.spriteModel.getProgressValue().setValue(zeroProgress);
        Long zeroTime;
        this.spriteModel.getRange().setValue(new MutablePair<>(zeroTime = 0L, zeroTime));
    }

    /**
     * All components are added before any of them is configured or subscribed to a handler.
     */
    public AudioEditViewModel() {
        ValmeDexPageTitle.ValmeDexPageTitleModel valmeDexPageTitleModel = new ValmeDexPageTitle.ValmeDexPageTitleModel();
        addComponent(valmeDexPageTitleModel);
        this.titleModel = valmeDexPageTitleModel;
        AudioItemComponent2.AudioItemViewModel audioItemViewModel = new AudioItemComponent2.AudioItemViewModel();
        addComponent(audioItemViewModel);
        this.previewModel = audioItemViewModel;
        AudioCropPresenter.CropViewModel cropViewModel = new AudioCropPresenter.CropViewModel();
        addComponent(cropViewModel);
        this.spriteModel = cropViewModel;
        MediaPickerViewModel mediaPickerViewModel = new MediaPickerViewModel();
        addComponent(mediaPickerViewModel);
        this.clipConfig = mediaPickerViewModel;
        AudioItemComponent.AudioItemViewModel audioItemViewModel2 = new AudioItemComponent.AudioItemViewModel();
        addComponent(audioItemViewModel2);
        this.bottomButtonModel = audioItemViewModel2;
        SheetComponent sheetComponent = new SheetComponent();
        addComponent(sheetComponent);
        this.uploadModel = sheetComponent;
        this.fromWorkId = "";
        // Registers the OnLoading type that setLoading later dispatches as an intent.
        registerIntentClass(OnLoading.class);
        ((SheetComponent.SheetState) this.uploadModel.getUiState()).setCancelable(false);
        ((SheetComponent.SheetState) this.uploadModel.getUiState()).expanded = true;
        // The sheet is made non-cancelable and expanded just above, then gets its title from a
        // string resource.
        SheetComponent.SheetState sheetState = (SheetComponent.SheetState) this.uploadModel.getUiState();
        String string = AndroidUtils.getString(2131830221);
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        sheetState.setTitle(string);
        // Sets the picker's minimum and maximum video asset durations, 3000 and 180000, and pairs
        // each with its own tip string.
        this.clipConfig.minimumVideoAssetDuration = 3000;
        String string2 = AndroidUtils.getString(2131830303);
        Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
        Objects.requireNonNull(this.clipConfig);
        // The tip is checked for null before it is assigned, so a null resource string throws here
        // instead of being stored.
        Intrinsics.checkNotNullParameter(string2, "<set-?>");
        this.clipConfig.minimumVideoAssetDurationTip = string2;
        this.clipConfig.maximumVideoAssetDuration = 180000L;
        String string3 = AndroidUtils.getString(2131830302);
        Intrinsics.checkNotNullExpressionValue(string3, "string(...)");
        Objects.requireNonNull(this.clipConfig);
        Intrinsics.checkNotNullParameter(string3, "<set-?>");
        this.clipConfig.maximumVideoAssetDurationTip = string3;
        // Limits the picker to the single media type "video".
        this.clipConfig.setMediaTypes(CollectionsKt.arrayListOf(new String[]{"video"}));
        this.titleModel.getTitleText().setValue(AndroidUtils.getString(2131830291));
        // The title action only makes the media picker visible; what happens after a pick is left
        // to AudioResourceHandler.
        this.titleModel.getActions().add(new ValmeDexPageTitle.Action(2131232201, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                AudioEditViewModel.this.getClipConfig().setVisible(true);
            }
        }));
        // Each component is subscribed to one event type: picker events, preview item events, crop
        // actions, bottom button actions and sheet actions. Each handler receives this view model.
        this.clipConfig.subscribe(MediaPickerViewModel.PickerEvent.class, new AudioResourceHandler(this));
        this.previewModel.subscribe(AudioItemComponent2.AudioItemViewModel.AudioItemEvent.class, new AudioPlaybackHandler(this));
        this.spriteModel.subscribe(AudioCropPresenter.CropViewModel.CropAction.class, new AudioItemActionHandler(this));
        this.bottomButtonModel.subscribe(AudioItemComponent.AudioItemViewModel.Action.class, new AudioEditSubmitHandler(this));
        this.uploadModel.subscribe(SheetComponent.SheetAction.class, new FinishOnCloseListener(this));
        // Turns off progress display in the picker, and the sheet starts hidden through
        // setUploadEnabled(false).
        this.clipConfig.showProgress = false;
        setUploadEnabled(false);
    }

    /**
     * Sets the button text first (a string resource while loading, empty text otherwise), then
     * stores the flag, then dispatches OnLoading with the same flag.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            this.bottomButtonModel.getText().setValue(AndroidUtils.getString(2131830307));
        } else {
            this.bottomButtonModel.getText().setValue("");
        }
        this.loading = loading;
        dispatchIntent(new OnLoading(loading));
    }

    /**
     * Switches the sheet's visibility by passing the shared ShowLoadingAction or HideLoadingAction
     * singleton to updateUi.
     */
    public final void setUploadEnabled(boolean enable) {
        if (enable) {
            this.uploadModel.updateUi(ShowLoadingAction.INSTANCE);
        } else {
            this.uploadModel.updateUi(HideLoadingAction.INSTANCE);
        }
    }

    /**
     * Intent carrying the loading flag; two instances with the same flag are equal.
     */
    public static final class OnLoading {
        public final boolean loading;

        public OnLoading(boolean loading) {
            this.loading = loading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnLoading)) {
                return false;
            }
            OnLoading onLoading = (OnLoading) other;
            return this.loading == onLoading.loading;
        }

        @Override
        public int hashCode() {
            // Yields 1 for true and 0 for false; the second step leaves both values unchanged.
            int value = this.loading ? 1 : 0;
            return value != 0 ? 1 : value;
        }

        @Override
        public String toString() {
            return "OnLoading(loading=" + this.loading + ")";
        }
    }
}
