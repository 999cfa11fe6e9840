/*
 * Declares the calls that a bridge exposes under the module name "klingai", and @BridgeMethod
 * binds each method to the string that callers use. Every method receives the current Activity.
 * Most also take one @BridgeParam object and a BridgeCallback typed to the result they deliver.
 * addImpactFeedback takes neither params nor a callback, and getKLSwitchDataSync returns its
 * SwitchDataResult directly instead of through a callback. Implementations supply every body
 * except getModuleName, which has a default.
 */
package app.valmedex.zenrevel;

import android.app.Activity;

import album.bridge.params.SelectAssetParams;

import bridgemodel.ImageResult;

import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;

import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

import mediaconfig.MediaSelectConfig;
import app.edit.state.ImageEditInfo;
import app.edit.state.KeyListConfig;
import app.edit.state.OperationInfo;
import app.edit.state.Point2;
import app.edit.state.ReferenceImageList;
import app.edit.state.SelectAudioFromNativeResult;
import app.edit.state.SwitchDataResult;
import app.edit.state.WorkDraft;
import app.edit.state.WorkSummary;

import media.videoclip.VideoClipInfo;

import org.jetbrains.annotations.NotNull;

public interface ZenrevelBridgeModule extends BridgeModule {
    /**
     * All implementations share this module name unless one overrides it again.
     */
    @Override
    @NotNull
    default String getModuleName() {
        return "klingai";
    }

    @BridgeMethod("addImpactFeedback")
    void addImpactFeedback(@NotNull Activity activity);

    @BridgeMethod("selectAssetFromAlbum")
    void selectAssetFromAlbum(@NotNull Activity activity, @BridgeParam @NotNull SelectAssetParams params, @NotNull BridgeCallback<ImageResult> callback);

    @BridgeMethod("selectReferenceImageArea")
    void selectReferenceImageArea(@NotNull Activity activity, @BridgeParam @NotNull ReferenceImageList params, @NotNull BridgeCallback<Object> callback);

    @BridgeMethod("findRNCWebViewAndFocus")
    void findRNCWebViewAndFocus(@NotNull Activity activity, @BridgeParam @NotNull Point2 params, @NotNull BridgeCallback<Object> callback);

    @BridgeMethod("jumpToOmniWorkDetail")
    void jumpToOmniWorkDetail(@NotNull Activity activity, @BridgeParam @NotNull WorkSummary params, @NotNull BridgeCallback<OperationInfo> callback);

    /**
     * The input and the callback result share the ImageEditInfo type.
     */
    @BridgeMethod("omniImageEditDoodle")
    void omniImageEditDoodle(@NotNull Activity activity, @BridgeParam @NotNull ImageEditInfo params, @NotNull BridgeCallback<ImageEditInfo> callback);

    @BridgeMethod("multiModalVideoEdit")
    void multiModalVideoEdit(@NotNull Activity activity, @BridgeParam @NotNull WorkDraft params, @NotNull BridgeCallback<Object> callback);

    @BridgeMethod("aiSoundVideoClip")
    void aiSoundVideoClip(@NotNull Activity activity, @BridgeParam @NotNull VideoClipInfo params, @NotNull BridgeCallback<Object> callback);

    @BridgeMethod("uploadAudioFromLocalVideo")
    void uploadAudioFromLocalVideo(@NotNull Activity activity, @BridgeParam @NotNull MediaSelectConfig params, @NotNull BridgeCallback<SelectAudioFromNativeResult> callback);

    /**
     * Takes the same KeyListConfig input as getKLSwitchDataSync, but this form delivers the
     * SwitchDataResult through the callback.
     */
    @BridgeMethod("getKLSwitchData")
    void getKLSwitchData(@NotNull Activity activity, @BridgeParam @NotNull KeyListConfig params, @NotNull BridgeCallback<SwitchDataResult> callback);

    /**
     * Synchronous counterpart of getKLSwitchData: the caller receives the SwitchDataResult as the
     * return value, and no callback is involved.
     */
    @NotNull
    @BridgeMethod("getKLSwitchDataSync")
    SwitchDataResult getKLSwitchDataSync(@NotNull Activity activity, @BridgeParam @NotNull KeyListConfig params);
}
