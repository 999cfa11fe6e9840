/*
 * A centered, full-width dialog fragment with a transparent window background, whose layout has a
 * details button and a close button. onCreateView inflates the layout, onStart styles the window,
 * and onViewCreated hands this fragment to a confirm listener on detailBtnView and to a dismiss
 * listener on closeView.
 */
package com.velbeno.gifshow.valmedex.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import app.valmedex.ui.DismissNotifyDialogListener;
import app.valmedex.ui.NotifyDialogConfirmListener;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InspirationNotifyDialog extends DialogFragment {
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Nullable
    public Function0<Unit> listener;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(layoutInflater, viewGroup, bundle, this, InspirationNotifyDialog.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is returned unattached; the DialogFragment adds it to its dialog.
        return layoutInflater.inflate(2131558554, viewGroup, false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.applyVoid(this, InspirationNotifyDialog.class, "2")) {
            return;
        }
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The dialog and its window are both null-checked; if either is missing, styling is
            // skipped and the theme's defaults stay.
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The attributes are edited and then passed back through setAttributes, so the
                // window applies the new gravity.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, InspirationNotifyDialog.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // When this second hook, keyed only on the view, reports the call as handled, no click
        // listeners are set.
        if (!PatchProxy.applyVoidOneRefs(view, this, InspirationNotifyDialog.class, "4")) {
            Intrinsics.checkNotNullParameter(view, "container");
            ((AppCompatTextView) view.findViewById(R.id.detailBtnView)).setOnClickListener(new NotifyDialogConfirmListener(this));
            view.findViewById(R.id.closeView).setOnClickListener(new DismissNotifyDialogListener(this));
        }
    }
}
