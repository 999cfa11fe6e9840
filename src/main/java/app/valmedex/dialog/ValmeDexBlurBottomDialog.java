/*
 * Builds bottom-sheet content from a FenmeRex component and, when a blur target is supplied, adds
 * a blurred overlay over the activity content. createView attaches the component through a
 * LoadingPage, gives its model a weak activity getter, forwards activity results on
 * GifshowActivity hosts, applies gravity and soft input settings, starts observation and registers
 * a DialogResult listener that can close the popup. onPopupDismiss removes the overlay, hides and
 * destroys the component and unregisters the result listener, so the overlay and listener exist
 * only if createView ran first.
 */
package app.valmedex.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;

import app.callback5.ActivityResultListener;

import app.valmedex.component.FenmeRex;
import app.valmedex.component.LoadingPage;

import com.kwai.kling.blurview.BlurTarget;
import com.kwai.kling.blurview.BlurView;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetViewCallback;

import dialogresult.DialogResult;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bottom sheet that hosts a FenmeRex. When a blur target is given, it also lays a blurred
 * overlay over the activity content. The overlay, the component and the activity-result listener
 * are all torn down in onPopupDismiss.
 */
public final class ValmeDexBlurBottomDialog extends BottomSheetViewCallback {

    /**
     * blurTarget may be null, which disables the overlay; a null activity or component fails fast.
     */
    public ValmeDexBlurBottomDialog(@NotNull FragmentActivity activity2, @NotNull FenmeRex<?> fenmeRex, @Nullable BlurTarget blurTarget2) {
        Intrinsics.checkNotNullParameter(activity2, "activity");
        Intrinsics.checkNotNullParameter(fenmeRex, "component");
        this.activity = activity2;
        this.component = fenmeRex;
        this.blurTarget = blurTarget2;
    }

    @Override
    public void onPopupDismiss(@NotNull Popup popup) {
        // A true PatchProxy result means the dismiss was handled elsewhere, so none of the
        // teardown below runs.
        if (PatchProxy.applyVoidOneRefs(popup, this, ValmeDexBlurBottomDialog.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(popup, "popup");
        BlurView blurView2 = this.blurView;
        if (blurView2 != null) {
            ViewParent parent = blurView2.getParent();
            // The overlay is detached only if its parent is a ViewGroup; a blur view that never
            // got attached is simply dropped.
            ViewGroup viewGroup2 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup2 != null) {
                viewGroup2.removeView(blurView2);
            }
        }
        // Dropping the reference makes a repeated dismiss find null and skip the removal.
        this.blurView = null;
        super.onPopupDismiss(popup);
        this.component.getModel().setVisible(false);
        this.component.onDestroy();
        FragmentActivity fragmentActivity = this.activity;
        // The listener is null when createView never ran or the host is not a GifshowActivity, and
        // then nothing is unregistered; removing it stops later results from reaching the
        // destroyed component's page model.
        if ((fragmentActivity instanceof GifshowActivity) && this.activityResultListener != null) {
            ((GifshowActivity) fragmentActivity).removeActivityResultListener(this.activityResultListener);
        }
    }

    @Override
    @NotNull
    public View createView(@NotNull Popup popup, @NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Any PatchProxy value other than the PatchProxyResult.class sentinel becomes the content
        // view, and no component, listener or overlay is set up.
        Object applyFourRefs = PatchProxy.applyFourRefs(popup, layoutInflater, viewGroup, bundle, this, ValmeDexBlurBottomDialog.class, "1");
        if (applyFourRefs != PatchProxyResult.class) {
            return (View) applyFourRefs;
        }
        Intrinsics.checkNotNullParameter(popup, "popup");
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // Captured once and reused below for gravity, soft input mode and the out-action listener.
        FenmeRexModel componentModel = this.component.getModel();
        try {
            LoadingPage loadingPage = new LoadingPage(this.activity);
            ComponentActivity componentActivity = this.activity;
            ViewModelStore viewModelStore = componentActivity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "getViewModelStore(...)");
            // The LoadingPage is bound to the activity and its ViewModelStore before the component
            // is added to the popup's container.
            loadingPage.init(componentActivity, viewModelStore);
            loadingPage.addFreeComponent(this.component, 10086, viewGroup);
            // The getter holds the activity weakly, so the model's activity provider yields null
            // once the activity is collected.
            this.component.getModel().setActivityProvider(new BlurDialogActivityGetter(new WeakReference(this.activity)));
        } catch (Exception e) {
            e.printStackTrace();
            if (!SystemUtil.isReleaseBuild()) {
                // Debug builds rethrow setup failures; release builds print them and continue with
                // a possibly half-attached component.
                throw e;
            }
        }
        // Activity results reach the component only when the host is a GifshowActivity; other
        // hosts get no listener.
        if (this.activity instanceof GifshowActivity) {
            this.activityResultListener = new ActivityResultListener() {

                @Override
                public final void onActivityResult(final int i, final int i2, final Intent intent) {
                    if (PatchProxy.applyVoidIntIntObject(getClass(), "1", this, i, i2, intent)) {
                        return;
                    }
                    // Results without an Intent are ignored, as are the request and result codes;
                    // the Intent goes to the page's view model only when the component has a page
                    // with a model.
                    if (intent != null) {
                        FenmeRexPage<?> page = ValmeDexBlurBottomDialog.this.component.getPage();
                        ValmeDexPageViewModel model = page != null ? page.model() : null;
                        if (model != null) {
                            model.setResultData(intent);
                        }
                    }
                }
            };
            ((GifshowActivity) this.activity).addActivityResultListener(this.activityResultListener);
        }
        // Gravity stays 0 unless the model is a ValmeDexDialogModel, whose config then sets the
        // gravity.
        setCancelable(true);
        setGravity(0);
        if (componentModel instanceof ValmeDexDialogModel) {
            setGravity(((ValmeDexDialogModel) componentModel).getConfig().getDialogGravity());
            if (((ValmeDexDialogModel) componentModel).getConfig().getSoftInputMode() != 0) {
                Window window = this.activity.getWindow();
                if (window != null) {
                    window.setSoftInputMode(((ValmeDexDialogModel) componentModel).getConfig().getSoftInputMode());
                }
            }
        }
        // observeData runs only after the component is attached and configured. Its failures follow the
        // same release-only swallowing as above.
        try {
            this.component.observeData();
        } catch (Exception e2) {
            e2.printStackTrace();
            if (!SystemUtil.isReleaseBuild()) {
                throw e2;
            }
        }
        Lifecycle lifecycle = this.activity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
        // Bound to the activity lifecycle, this listener dismisses the popup on the closing
        // DialogResult code.
        componentModel.onOutActionWithLifecycle(lifecycle, DialogResult.class, new BlurDialogPopupCloseListener(popup));
        // Put a blur view over the activity content while a blur target is given.
        if (!PatchProxy.applyVoidOneRefs(viewGroup, this, ValmeDexBlurBottomDialog.class, "2") && this.blurTarget != null) {
            ViewGroup viewGroup2 = (ViewGroup) this.activity.findViewById(android.R.id.content);
            // Falls back to the window's decor view when the content view is missing; if that is
            // not a ViewGroup either, no overlay is added and blurView stays null.
            if (viewGroup2 == null) {
                View decorView = this.activity.getWindow().getDecorView();
                if (!(decorView instanceof ViewGroup)) {
                    decorView = null;
                }
                viewGroup2 = (ViewGroup) decorView;
            }
            if (viewGroup2 != null) {
                BlurView blurView2 = new BlurView(this.activity);
                // The overlay fills its parent in both directions.
                blurView2.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                blurView2.setupWith(this.blurTarget, 4.0f, true).setBlurRadius(18.0f).setBlurAutoUpdate(true);
                blurView2.setBackgroundColor(1291845632);
                // Stored so onPopupDismiss can detach it from the same parent.
                this.blurView = blurView2;
                KLogger.log("ValmeDexBlurBottomDialog", "BlurView added to rootView");
                viewGroup2.addView(this.blurView);
            }
        }
        return this.component.getRootView();
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final FragmentActivity activity;
    /**
     * Set by createView only for GifshowActivity hosts; onPopupDismiss uses it to unregister.
     */
    @Nullable
    public ActivityResultListener activityResultListener;
    @Nullable
    public final BlurTarget blurTarget;
    /**
     * Non-null only between a createView that added the overlay and the next onPopupDismiss.
     */
    @Nullable
    public BlurView blurView;
    @NotNull
    public final FenmeRex<?> component;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
