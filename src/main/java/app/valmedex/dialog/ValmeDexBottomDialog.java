/*
 * Builds a bottom sheet whose content is a FenmeRex component's root view. createView attaches the
 * component through a LoadingPage, gives its model a weak activity getter, forwards activity
 * results on GifshowActivity hosts, applies gravity and soft input settings from a
 * ValmeDexDialogModel, starts data observation and registers a DialogResult listener that can
 * dismiss the popup. onPopupDismiss reverses the component and listener setup, so the listener
 * exists to be removed only if createView ran first.
 */
package app.valmedex.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;

import app.callback5.ActivityResultListener;

import app.valmedex.component.FenmeRex;
import app.valmedex.component.LoadingPage;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.utility.SystemUtil;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetViewCallback;

import dialogresult.DialogResult;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bottom sheet that hosts a FenmeRex. The component and the activity-result listener are
 * torn down in onPopupDismiss.
 */
public final class ValmeDexBottomDialog extends BottomSheetViewCallback {

    /**
     * Both arguments are null-checked; the activity is held strongly for the dialog's lifetime.
     */
    public ValmeDexBottomDialog(@NotNull FragmentActivity activity2, @NotNull FenmeRex<?> fenmeRex) {
        Intrinsics.checkNotNullParameter(activity2, "activity");
        Intrinsics.checkNotNullParameter(fenmeRex, "component");
        this.activity = activity2;
        this.component = fenmeRex;
    }

    @Override
    public void onPopupDismiss(@NotNull Popup popup) {
        // A true PatchProxy result skips all teardown, including the base-class dismissal.
        if (PatchProxy.applyVoidOneRefs(popup, this, ValmeDexBottomDialog.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(popup, "popup");
        super.onPopupDismiss(popup);
        this.component.getModel().setVisible(false);
        this.component.onDestroy();
        FragmentActivity fragmentActivity = this.activity;
        // No listener exists when createView did not run or the host is not a GifshowActivity;
        // unregistering stops results from reaching the destroyed component.
        if ((fragmentActivity instanceof GifshowActivity) && this.activityResultListener != null) {
            ((GifshowActivity) fragmentActivity).removeActivityResultListener(this.activityResultListener);
        }
    }

    @Override
    @NotNull
    public View createView(@NotNull Popup popup, @NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Any value other than the PatchProxyResult.class sentinel is returned as the content view
        // and the setup below is skipped.
        Object applyFourRefs = PatchProxy.applyFourRefs(popup, layoutInflater, viewGroup, bundle, this, ValmeDexBottomDialog.class, "1");
        if (applyFourRefs != PatchProxyResult.class) {
            return (View) applyFourRefs;
        }
        Intrinsics.checkNotNullParameter(popup, "popup");
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        FenmeRexModel componentModel = this.component.getModel();
        try {
            LoadingPage loadingPage = new LoadingPage(this.activity);
            ComponentActivity componentActivity = this.activity;
            ViewModelStore viewModelStore = componentActivity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "getViewModelStore(...)");
            // The LoadingPage needs the activity and its ViewModelStore before it can take the
            // component into the container.
            loadingPage.init(componentActivity, viewModelStore);
            loadingPage.addFreeComponent(this.component, 10086, viewGroup);
            // Built after attachment; the weakly held activity reads as null once collected.
            this.component.getModel().setActivityProvider(new DialogActivityGetter(new WeakReference(this.activity)));
        } catch (Exception e) {
            e.printStackTrace();
            if (!SystemUtil.isReleaseBuild()) {
                // Setup errors are rethrown outside release builds; release builds print them and
                // keep going.
                throw e;
            }
        }
        // Only GifshowActivity hosts take result listeners, so other hosts never forward results
        // to the page.
        if (this.activity instanceof GifshowActivity) {
            this.activityResultListener = new ActivityResultListener() {

                @Override
                public final void onActivityResult(final int i, final int i2, final Intent intent) {
                    if (PatchProxy.applyVoidIntIntObject(getClass(), "1", this, i, i2, intent)) {
                        return;
                    }
                    // A null Intent is dropped, and so is a non-null one when the component has no
                    // page or the page has no model.
                    if (intent != null) {
                        FenmeRexPage<?> page = ValmeDexBottomDialog.this.component.getPage();
                        ValmeDexPageViewModel model = page != null ? page.model() : null;
                        if (model != null) {
                            model.setResultData(intent);
                        }
                    }
                }
            };
            ((GifshowActivity) this.activity).addActivityResultListener(this.activityResultListener);
        }
        // Gravity stays 0 unless the model is a ValmeDexDialogModel. A soft input mode of 0 in its
        // config leaves the window unchanged.
        setCancelable(true);
        setGravity(0);
        if (componentModel instanceof ValmeDexDialogModel) {
            // Gravity and soft input mode come from the model's DialogInputConfig, where both are
            // 0 unless set.
            setGravity(((ValmeDexDialogModel) componentModel).getConfig().getDialogGravity());
            if (((ValmeDexDialogModel) componentModel).getConfig().getSoftInputMode() != 0) {
                Window window = this.activity.getWindow();
                if (window != null) {
                    window.setSoftInputMode(((ValmeDexDialogModel) componentModel).getConfig().getSoftInputMode());
                }
            }
        }
        // observeData runs after attach and configuration. Failures are swallowed only in release
        // builds.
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
        // Registered last and bound to the activity lifecycle, this listener dismisses the popup
        // on the closing DialogResult code.
        componentModel.onOutActionWithLifecycle(lifecycle, DialogResult.class, new DialogPopupCloseListener(popup));
        // The component's root view becomes the sheet content.
        return this.component.getRootView();
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final FragmentActivity activity;
    /**
     * Null until createView runs on a GifshowActivity host.
     */
    @Nullable
    public ActivityResultListener activityResultListener;
    @NotNull
    public final FenmeRex<?> component;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
