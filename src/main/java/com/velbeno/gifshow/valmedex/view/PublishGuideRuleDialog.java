/*
 * A dialog fragment showing a guide rules layout whose single sure button is given a
 * DismissGuideRuleListener holding this fragment. It is created through Companion.newInstance,
 * inflates its layout in onCreateView, then in onStart stretches the dialog window to full width
 * with content height, a transparent background and centre gravity. Each lifecycle override first
 * lets PatchProxy take over and returns early when it does.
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

import app.valmedex.ui.DismissGuideRuleListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PublishGuideRuleDialog extends DialogFragment {

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final PublishGuideRuleDialog newInstance() {
            Object apply = PatchProxy.apply(this, Companion.class, "1");
            // newInstance takes no arguments, so every dialog starts with the same layout and no
            // arguments bundle.
            return apply != PatchProxyResult.class ? (PublishGuideRuleDialog) apply : new PublishGuideRuleDialog();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object apply = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, PublishGuideRuleDialog.class, "1");
        return apply != PatchProxyResult.class ? (View) apply : inflater.inflate(2131558578, container, false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.applyVoid(this, PublishGuideRuleDialog.class, "2")) {
            return;
        }
        super.onStart();
        // Returns without touching the window when there is no dialog or the dialog has no window.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, PublishGuideRuleDialog.class, "3")) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Key 4 lets PatchProxy skip only the listener wiring after super.onViewCreated has run.
        if (!PatchProxy.applyVoidOneRefs(view, this, PublishGuideRuleDialog.class, "4")) {
            // Only the sure view gets a listener here; no other view in the layout is wired.
            view.findViewById(R.id.sureView).setOnClickListener(new DismissGuideRuleListener(this));
        }
    }
}
