/*
 * Implements the bridge calls through which a hosted page reaches native create features: reading
 * switch values, picking album or video media, focusing a web view with a synthetic tap, a haptic
 * pulse, and opening editor pages for a result. Each method first offers the call to PatchProxy
 * and returns if a patch handled it, then null-checks its arguments. Most editor calls bind a
 * result listener to a request code and open a ValmeDexSinglePageActivity hosting a component
 * page, with the input under "params". The listener turns the returned "result_data" into the
 * bridge reply. Media picks are posted to the main thread as runnables.
 */
package app.valmedex.zenrevel;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import media.videoclip.VideoClipInfo;

import app.bridge3.BridgeParam;

import app.edit.state.ImageEditInfo;
import app.edit.state.KeyListConfig;
import app.edit.state.OperationInfo;
import app.edit.state.Point2;
import app.edit.state.ReferenceImageList;
import app.edit.state.SelectAudioFromNativeResult;
import mediaconfig.MediaSelectConfig;
import app.edit.state.SwitchDataResult;
import app.edit.state.WorkDraft;
import app.edit.state.WorkSummary;

import app.bridge2.BridgeCallback;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.create.audio.ValmeDexAiAudioEditPage;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaEditPage;
import com.velbeno.gifshow.valmedex.create.omni.doodle.ValmeDexOmniDoodleImageEditPage;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPage;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import album.bridge.params.SelectAssetParams;

import app.exception.HapticFeedback;

import bridgemodel.ImageResult;

import util.MainThreadRunner;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexCreateBridgeModuleImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexCreateBridgeModuleImpl.kt\ncom/velbeno/gifshow/valmedex/create/bridge/ValmeDexCreateBridgeModuleImpl\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,226:1\n1863#2,2:227\n1863#2,2:229\n*S KotlinDebug\n*F\n+ 1 ValmeDexCreateBridgeModuleImpl.kt\ncom/velbeno/gifshow/valmedex/create/bridge/ValmeDexCreateBridgeModuleImpl\n*L\n52#1:227,2\n64#1:229,2\n*E\n")
public final class ValmeDexCreateBridgeModuleImpl implements ZenrevelBridgeModule {
    @Override
    public void addImpactFeedback(@NotNull Activity activity) {
        if (PatchProxy.applyVoidOneRefs(activity, this, ValmeDexCreateBridgeModuleImpl.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Runs synchronously and sends no reply; the vibration arguments are fixed, and the
        // activity is only null-checked and plays no part in the call.
        HapticFeedback.vibrate(255, true);
    }

    @Override
    @NotNull
    public SwitchDataResult getKLSwitchDataSync(@NotNull Activity activity, @NotNull KeyListConfig params) {
        // Returns the switch values directly. getKLSwitchData builds the same result and hands it to
        // a callback instead, so keep the two loops in step.
        Object apply = PatchProxy.applyTwoRefs(activity, params, this, ValmeDexCreateBridgeModuleImpl.class, "3");
        // Any value other than the PatchProxyResult.class marker is a result supplied by a patch
        // and is returned in place of the lookup below.
        if (apply != PatchProxyResult.class) {
            return (SwitchDataResult) apply;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        SwitchDataResult switchResult = new SwitchDataResult();
        Iterable<KeyListConfig.Key> keys = params.getKeys();
        // A null key list yields an empty result rather than an error.
        if (keys != null) {
            for (KeyListConfig.Key key2 : keys) {
                ValmeDexSwitchManager valmeDexSwitchManager = ValmeDexSwitchManager.INSTANCE;
                // Keys the switch manager does not know, and known keys whose typed value reads as
                // null, are left out, so the result can hold fewer entries than were asked for.
                // For example, asking for keys a, b and c, where b is unknown and c reads null,
                // returns only the entry for a.
                if (valmeDexSwitchManager.hasKey(key2.getKey())) {
                    Object value = valmeDexSwitchManager.readTypedValue(key2.getKey());
                    if (value != null) {
                        switchResult.getData().add(new SwitchDataResult.Entry(key2.getKey(), value));
                    }
                }
            }
        }
        return switchResult;
    }

    @Override
    public void uploadAudioFromLocalVideo(@NotNull Activity activity, @NotNull MediaSelectConfig params, @NotNull BridgeCallback<SelectAudioFromNativeResult> callback) {
        if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, ValmeDexCreateBridgeModuleImpl.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Only a GifshowActivity is accepted, since SelectVideoRunnable casts to it; any other
        // activity is refused at once with error code 0 and "Permission Denied".
        if (activity instanceof GifshowActivity) {
            // The pick runs in SelectVideoRunnable through MainThreadRunner; on this branch this
            // method does not call the callback itself.
            MainThreadRunner.post(new SelectVideoRunnable(activity, params, callback), 0L);
        } else {
            callback.onError(0, "Permission Denied", null);
        }
    }

    @Override
    public void selectAssetFromAlbum(@NotNull Activity activity, @NotNull SelectAssetParams params, @NotNull BridgeCallback<ImageResult> callback) {
        if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, ValmeDexCreateBridgeModuleImpl.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // No activity type check happens here, unlike uploadAudioFromLocalVideo; the selection
        // itself runs in PostBridgeSelectRunnable, and this method does not call the callback.
        MainThreadRunner.post(new PostBridgeSelectRunnable(activity, params, callback), 0L);
    }

    @Override
    public void findRNCWebViewAndFocus(@NotNull Activity activity, @NotNull Point2 params, @NotNull BridgeCallback<Object> callback) {
        if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, ValmeDexCreateBridgeModuleImpl.class, "11")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Only a KwaiRnActivity is searched for a web view. No path of this method calls the
        // callback, so the caller gets no reply whether or not the tap is delivered.
        if (activity instanceof KwaiRnActivity) {
            KwaiRnActivity kwaiRnActivity = (KwaiRnActivity) activity;
            boolean finishing = kwaiRnActivity.isFinishing();
            View findWebView = null;
            // A finishing activity is not searched, which leaves findWebView null and skips the
            // tap.
            if (!finishing) {
                // Any exception while searching, including a ClassCastException if the decor view
                // is not a ViewGroup, is printed and treated like finding no web view.
                try {
                    findWebView = KwaiRnActivity.findWebView((ViewGroup) kwaiRnActivity.getWindow().getDecorView());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (findWebView != null) {
                // The point from params goes unchanged into both events; no offset or scaling is
                // applied here.
                float x = params.getX();
                float y = params.getY();
                // simulate a tap at (x, y): two touch events 100 ms apart
                if (!PatchProxy.isSupport(ViewExtensionsKt.class)
                        || !PatchProxy.applyVoidThreeRefs(findWebView, x, y, null, ViewExtensionsKt.class, "18")) {
                    Intrinsics.checkNotNullParameter(findWebView, "view");
                    // Only the event time of the second event is shifted by tapDuration; both events
                    // share the same down time. For example, an uptime of 5000 gives events at 5000 and 5100.
                    long uptime = SystemClock.uptimeMillis();
                    long uptime2 = SystemClock.uptimeMillis();
                    findWebView.dispatchTouchEvent(ViewExtensionsKt.obtainMotionEvent(0, x, y, 0, uptime, uptime2, 4, 4098));
                    long tapDuration = 100;
                    findWebView.dispatchTouchEvent(ViewExtensionsKt.obtainMotionEvent(1, x, y, 0, uptime, uptime2 + tapDuration, 4, 4098));
                }
            }
        }
    }

    @Override
    public void omniImageEditDoodle(@NotNull Activity activity, @NotNull ImageEditInfo params, @NotNull BridgeCallback<ImageEditInfo> callback) {
        if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, ValmeDexCreateBridgeModuleImpl.class, "9")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Request code 1 is also used by the other single-page editors. DoodleEditResultListener
        // answers a result with any other request code, or a cancel, with onError.
        DoodleEditResultListener doodleEditResultListener = new DoodleEditResultListener(1, callback);
        // For an activity that is not a GifshowActivity, nothing is opened and the callback gets
        // no reply.
        if (activity instanceof GifshowActivity) {
            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
            GifshowActivity gifshowActivity = (GifshowActivity) activity;
            Objects.requireNonNull(valmeDexPageJumper);
            // When no patch handles the jump, a ValmeDexSinglePageActivity is opened hosting the
            // doodle page, with the edit info under "params".
            if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoidFourRefs(gifshowActivity, params, 1, doodleEditResultListener, valmeDexPageJumper, ValmeDexPageJumper.class, "97")) {
                Intrinsics.checkNotNullParameter(gifshowActivity, "activity");
                Intrinsics.checkNotNullParameter(params, "params");
                Intrinsics.checkNotNullParameter(doodleEditResultListener, "callback");
                Intent intent = new Intent(gifshowActivity, ValmeDexSinglePageActivity.class);
                intent.putExtra("component_page", ValmeDexOmniDoodleImageEditPage.class);
                intent.putExtra("params", params);
                gifshowActivity.startActivityForCallback(intent, 1, doodleEditResultListener);
                // Passing 0 for both animations shows the page without a transition; only this
                // jump does so, while the other single-page editors keep the default.
                gifshowActivity.overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public void getKLSwitchData(@NotNull Activity activity, @NotNull KeyListConfig params, @NotNull BridgeCallback<SwitchDataResult> callback) {
        if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, ValmeDexCreateBridgeModuleImpl.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Same filtering as getKLSwitchDataSync, so disabled keys and null values are skipped.
        SwitchDataResult switchResult = new SwitchDataResult();
        Iterable<KeyListConfig.Key> keys = params.getKeys();
        if (keys != null) {
            for (KeyListConfig.Key key2 : keys) {
                ValmeDexSwitchManager valmeDexSwitchManager = ValmeDexSwitchManager.INSTANCE;
                if (valmeDexSwitchManager.hasKey(key2.getKey())) {
                    Object value = valmeDexSwitchManager.readTypedValue(key2.getKey());
                    if (value != null) {
                        switchResult.getData().add(new SwitchDataResult.Entry(key2.getKey(), value));
                    }
                }
            }
        }
        // The reply is sent synchronously on the calling thread, also when no key matches, in
        // which case the result carries no entries.
        callback.onSuccess(switchResult);
    }

    @Override
    public void jumpToOmniWorkDetail(@NotNull Activity activity, @NotNull WorkSummary params, @NotNull BridgeCallback<OperationInfo> callback) {
        if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, ValmeDexCreateBridgeModuleImpl.class, "10")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Request code 2 sets this call apart from the editors that use 1. OmniEditResultListener
        // answers a cancel with onSuccess and a default OperationInfo rather than an error.
        OmniEditResultListener omniEditResultListener = new OmniEditResultListener(2, callback);
        // For other activity types nothing is opened and the callback gets no reply.
        if (activity instanceof GifshowActivity) {
            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
            GifshowActivity gifshowActivity = (GifshowActivity) activity;
            String workId = params.getWorkId();
            ValmeDexWorkItem workDetail = params.getWorkDetail();
            // A patch for openWorkDetail receives the call's arguments packed into one array; when
            // it reports the call handled, the method returns before the direct call below.
            if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{valmeDexPageJumper, gifshowActivity, workId, workDetail, 2, "Omni", null, Boolean.FALSE, null, omniEditResultListener, 224, null}, null, ValmeDexPageJumper.class, "36")) {
                return;
            }
            // Opens the work detail for the id and item taken from params, with request code 2,
            // the tag "Omni", false and an empty string as fixed arguments, and the listener that
            // relays the page result.
            valmeDexPageJumper.openWorkDetail(gifshowActivity, workId, workDetail, 2, "Omni", null, false, "", omniEditResultListener);
        }
    }

    @Override
    public void multiModalVideoEdit(@NotNull Activity activity, @NotNull WorkDraft editParams, @NotNull BridgeCallback<Object> callback) {
        if (PatchProxy.applyVoidThreeRefs(activity, editParams, callback, this, ValmeDexCreateBridgeModuleImpl.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(editParams, "editParams");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (activity instanceof GifshowActivity) {
            // The listener is built only inside this branch; for other activity types nothing is
            // opened and the callback gets no reply.
            AldaTroResultListener aldaTroResultListener = new AldaTroResultListener(1, callback);
            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
            GifshowActivity gifshowActivity = (GifshowActivity) activity;
            Objects.requireNonNull(valmeDexPageJumper);
            // The page is opened when the patch hook is absent or declines; only a patch that
            // handles the call skips the jump.
            if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoidFourRefs(gifshowActivity, editParams, 1, aldaTroResultListener, valmeDexPageJumper, ValmeDexPageJumper.class, "73")) {
                Intrinsics.checkNotNullParameter(gifshowActivity, "activity");
                Intrinsics.checkNotNullParameter(editParams, "params");
                Intrinsics.checkNotNullParameter(aldaTroResultListener, "callback");
                Intent intent = new Intent(gifshowActivity, ValmeDexSinglePageActivity.class);
                intent.putExtra("component_page", ValmeDexVideoAldaTroPage.class);
                intent.putExtra("params", editParams);
                // AldaTroResultListener replies only on a matching RESULT_OK, so a cancelled page
                // leaves the callback with no reply, unlike the other editors here. No
                // overridePendingTransition follows, so the default transition applies.
                gifshowActivity.startActivityForCallback(intent, 1, aldaTroResultListener);
            }
        }
    }

    @Override
    public void selectReferenceImageArea(@NotNull Activity activity, @BridgeParam @NotNull ReferenceImageList editParams, @NotNull BridgeCallback<Object> callback) {
        if (PatchProxy.applyVoidThreeRefs(activity, editParams, callback, this, ValmeDexCreateBridgeModuleImpl.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(editParams, "editParams");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A cancel or a missing ReferenceImageList still reaches the caller as onSuccess with an
        // empty JsonObject, so callers tell success apart by the reply's content, not by onError.
        ImageReferenceResultListener imageReferenceResultListener = new ImageReferenceResultListener(1, callback);
        if (activity instanceof GifshowActivity) {
            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
            GifshowActivity gifshowActivity = (GifshowActivity) activity;
            Objects.requireNonNull(valmeDexPageJumper);
            if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoidFourRefs(gifshowActivity, editParams, 1, imageReferenceResultListener, valmeDexPageJumper, ValmeDexPageJumper.class, "74")) {
                Intrinsics.checkNotNullParameter(gifshowActivity, "activity");
                Intrinsics.checkNotNullParameter(editParams, "params");
                Intrinsics.checkNotNullParameter(imageReferenceResultListener, "callback");
                Intent intent = new Intent(gifshowActivity, ValmeDexSinglePageActivity.class);
                // The same single-page activity hosts ValmeDexImageReferenceAreaEditPage; the list
                // goes under "params" and the listener reads its answer from "result_data".
                intent.putExtra("component_page", ValmeDexImageReferenceAreaEditPage.class);
                intent.putExtra("params", editParams);
                gifshowActivity.startActivityForCallback(intent, 1, imageReferenceResultListener);
            }
        }
    }

    @Override
    public void aiSoundVideoClip(@NotNull Activity activity, @BridgeParam @NotNull VideoClipInfo editParams, @NotNull BridgeCallback<Object> callback) {
        if (PatchProxy.applyVoidThreeRefs(activity, editParams, callback, this, ValmeDexCreateBridgeModuleImpl.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(editParams, "editParams");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Request code 1 again, as in the other single-page editors.
        AudioEditResultListener audioEditResultListener = new AudioEditResultListener(1, callback);
        // For other activity types nothing is opened and the callback gets no reply.
        if (activity instanceof GifshowActivity) {
            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
            GifshowActivity gifshowActivity = (GifshowActivity) activity;
            Objects.requireNonNull(valmeDexPageJumper);
            if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoidFourRefs(gifshowActivity, editParams, 1, audioEditResultListener, valmeDexPageJumper, ValmeDexPageJumper.class, "75")) {
                Intrinsics.checkNotNullParameter(gifshowActivity, "activity");
                Intrinsics.checkNotNullParameter(editParams, "params");
                Intrinsics.checkNotNullParameter(audioEditResultListener, "callback");
                Intent intent = new Intent(gifshowActivity, ValmeDexSinglePageActivity.class);
                intent.putExtra("component_page", ValmeDexAiAudioEditPage.class);
                intent.putExtra("params", editParams);
                // The VideoClipInfo goes out under "params", and the listener accepts only a
                // VideoClipInfo back under "result_data".
                gifshowActivity.startActivityForCallback(intent, 1, audioEditResultListener);
            }
        }
    }
}
