/*
 * Centered dialog fragment whose layout holds a close button (closeView) and a confirm button
 * (sureBtnView). onCreateView inflates the layout, and onViewCreated attaches listeners from the
 * ui package to both buttons, each given this fragment. onStart then sets the dialog window to
 * full width and content height, with a transparent background and centered gravity. Unlike the
 * block dialog, it sets no window animation.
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

import androidx.fragment.app.DialogFragment;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.InvitationCloseClickListener;
import ui.InvitationConfirmClickListener;

public final class ExpertAuthorInvitationDialog extends DialogFragment {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public Function0<Unit> callback;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onStart() {
        // The body runs only when PatchProxy does not take over the call. The same guard wraps
        // every method in this class.
        if (!PatchProxy.applyVoid(this, ExpertAuthorInvitationDialog.class, "2")) {
            super.onStart();
            // The window is styled in onStart because the dialog and its window exist only after
            // the dialog is created. Both are null-checked, so showing the fragment without a
            // dialog skips the styling.
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The transparent window background replaces the default dialog frame, so only
                    // the inflated layout's own background shows.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.gravity = Gravity.CENTER;
                    // The gravity change takes effect only once the modified attributes are
                    // written back with setAttributes.
                    window.setAttributes(attributes);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        if (!PatchProxy.applyVoidTwoRefs(view, bundle, this, ExpertAuthorInvitationDialog.class, "3")) {
            super.onViewCreated(view, bundle);
            setupView(view);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(layoutInflater, viewGroup, bundle, this, ExpertAuthorInvitationDialog.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        return layoutInflater.inflate(2131558552, viewGroup, false);
    }

    private final void setupView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ExpertAuthorInvitationDialog.class, "4")) {
            // Listeners are attached in onViewCreated, the first callback in which the inflated
            // view can be searched with findViewById. Each listener receives this fragment.
            view.findViewById(R.id.closeView).setOnClickListener(new InvitationCloseClickListener(this));
            view.findViewById(R.id.sureBtnView).setOnClickListener(new InvitationConfirmClickListener(this));
        }
    }
}
