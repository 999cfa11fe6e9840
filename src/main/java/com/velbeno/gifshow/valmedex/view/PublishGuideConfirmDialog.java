/*
 * A dialog fragment that shows a guide confirmation layout with a sure and a cancel button,
 * stretched to full width and centred on a transparent window. Callers get it from
 * Companion.newInstance and may store a callback with create(); the sure button's
 * GuideConfirmListener and the cancel button's DismissGuideConfirmListener each receive this
 * fragment. onCreateView inflates the layout, onStart adjusts the window once the dialog exists,
 * and onViewCreated wires the buttons, each step first letting PatchProxy replace it.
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

import androidx.fragment.app.DialogFragment;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.ui.DismissGuideConfirmListener;
import app.valmedex.ui.GuideConfirmListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PublishGuideConfirmDialog extends DialogFragment {

    @NotNull
    public static final Companion Companion = new Companion();

    @Nullable
    public Function0<Unit> confirmCallback;

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final PublishGuideConfirmDialog newInstance() {
            Object apply = PatchProxy.apply(this, Companion.class, "1");
            return apply != PatchProxyResult.class ? (PublishGuideConfirmDialog) apply : new PublishGuideConfirmDialog();
        }
    }

    /**
     * Only stores the callback; it neither builds nor shows the dialog.
     */
    public final void create(@Nullable Function0<Unit> callback) {
        this.confirmCallback = callback;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object apply = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, PublishGuideConfirmDialog.class, "1");
        return apply != PatchProxyResult.class ? (View) apply : inflater.inflate(2131558577, container, false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.applyVoid(this, PublishGuideConfirmDialog.class, "2")) {
            return;
        }
        super.onStart();
        // getDialog() and its window can be null, e.g. when the fragment is not shown as a dialog;
        // in either case the window is left as it is.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Done in onStart because the dialog window exists by then; MATCH_PARENT by WRAP_CONTENT
        // gives full width with content height, and the transparent drawable removes the default
        // window background so only the inflated layout is drawn.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, PublishGuideConfirmDialog.class, "3")) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A second PatchProxy check, under key 4, can skip the button wiring alone after
        // super.onViewCreated has already run.
        if (!PatchProxy.applyVoidOneRefs(view, this, PublishGuideConfirmDialog.class, "4")) {
            view.findViewById(R.id.sureView).setOnClickListener(new GuideConfirmListener(this));
            view.findViewById(R.id.cancelView).setOnClickListener(new DismissGuideConfirmListener(this));
        }
    }
}
