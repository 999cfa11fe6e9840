/*
 * Shows a loading dialog with a Lottie animation and an optional line of description text, over a
 * window whose background dim is turned off. The description is resolved lazily through
 * DescArgumentProvider the first time getDescription is called, which happens while the view is
 * built. onCreateDialog sets the style before the dialog exists. onCreateView inflates the layout
 * and keeps the animation view, onStart clears the dim once the window is available, and
 * onDestroyView stops the animation before the view is torn down.
 */
package com.velbeno.gifshow.valmedex.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.KwaiDialogFragment;

import app.valmedex.view2.DescArgumentProvider;
import app.appraise.EdgeToEdgeHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexLoadingDialog extends KwaiDialogFragment {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public LottieAnimationView lottieView;

    /**
     * Computed once on the first getValue and cached afterwards, as with any kotlin Lazy.
     */
    @NotNull
    public Lazy description;

    public static final class Companion {
        public Companion() {
        }
        
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ValmeDexLoadingDialog() {
        if (PatchProxy.applyVoid(this, ValmeDexLoadingDialog.class, "1")) {
            return;
        }
        // Only the provider is created here; nothing is computed until getDescription runs.
        this.description = LazyKt.lazy(new DescArgumentProvider(this));
    }

    public final String getDescription() {
        Object apply = PatchProxy.apply(this, ValmeDexLoadingDialog.class, "2");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return (String) this.description.getValue();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.applyVoid(this, ValmeDexLoadingDialog.class, "6")) {
            return;
        }
        // Stops Lottie playback, then any View animation, before super.onDestroyView while the
        // view still exists.
        LottieAnimationView lottieAnimationView = this.lottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        ImageView imageView = this.lottieView;
        if (imageView != null) {
            imageView.clearAnimation();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        Window window;
        if (PatchProxy.applyVoid(this, ValmeDexLoadingDialog.class, "4")) {
            return;
        }
        // This runs after super.onStart, which shows the dialog, so its window is there to adjust.
        // If getDialog returns null, nothing changes.
        super.onStart();
        try {
            Dialog dialog = getDialog();
            WindowManager.LayoutParams layoutParams = null;
            if (dialog != null) {
                window = dialog.getWindow();
            } else {
                window = null;
            }
            if (window != null) {
                layoutParams = window.getAttributes();
            }
            if (layoutParams != null) {
                // A dim amount of zero leaves the content behind the dialog undimmed.
                layoutParams.dimAmount = 0.0f;
            }
            if (window != null) {
                window.setAttributes(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // dismissAllowingStateLoss lets the dismissal commit even when the host state is
            // already saved. The exception is then passed to ExceptionHandler.
            dismissAllowingStateLoss();
            ExceptionHandler.handleCaughtException(e);
        }
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexLoadingDialog.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Dialog) applyOneRefs;
        }
        // Must come before super.onCreateDialog, because DialogFragment applies the style and
        // theme when it builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131886698);
        return super.onCreateDialog(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(inflater, viewGroup, bundle, this, ValmeDexLoadingDialog.class, "5");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        // Inflated with attachToRoot false, since the fragment attaches the returned view itself.
        View inflate = inflater.inflate(2131558789, viewGroup, false);
        this.lottieView = (LottieAnimationView) inflate.findViewById(R.id.lav_loading);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_desc);
        CharSequence description = getDescription();
        // With a null or empty description, the text view is left as inflated and showView is not
        // called.
        if (!(description == null || description.length() == 0)) {
            textView.setText(getDescription());
            EdgeToEdgeHelper.INSTANCE.showView(textView);
        }
        return inflate;
    }
}
