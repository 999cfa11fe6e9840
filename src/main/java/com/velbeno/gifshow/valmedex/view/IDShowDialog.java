/*
 * A dialog fragment that shows the signed-in user's avatar, nickname and id in a centered,
 * full-width window with a transparent background. onCreateView inflates the layout, onStart sizes
 * and positions the window, and onViewCreated fills the views from QCurrentUser.me() and wires the
 * copy and close clicks.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import app.insets.ImageViewUtilsKt;
import app.valmedex.ui.CopyIdClickListener;
import app.valmedex.ui.DismissIdShowDialogListener;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.SpecialImageView;

import imagehelper.ImageResetHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IDShowDialog extends DialogFragment {
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // When PatchProxy returns anything other than PatchProxyResult.class, that value is used
        // as the result and the body below is skipped; the same guard opens every method here.
        Object applyThreeRefs = PatchProxy.applyThreeRefs(layoutInflater, viewGroup, bundle, this, IDShowDialog.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        return layoutInflater.inflate(2131558580, viewGroup, false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.applyVoid(this, IDShowDialog.class, "2")) {
            return;
        }
        super.onStart();
        // Both getDialog() and getWindow() can return null, so each is checked before the window
        // is styled.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A transparent window background leaves the inflated layout as the only visible
                // background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getAttributes().gravity = Gravity.CENTER;
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, IDShowDialog.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A second hook keyed on the view alone; when it reports the call as handled, none of the
        // views below are bound.
        if (!PatchProxy.applyVoidOneRefs(view, this, IDShowDialog.class, "4")) {
            Intrinsics.checkNotNullParameter(view, "container");
            QCurrentUser qCurrentUser = QCurrentUser.me();
            SpecialImageView specialImageView = (SpecialImageView) view.findViewById(R.id.userAvatarView);
            String avatar = qCurrentUser.getAvatar();
            // Throws if the layout has no userAvatarView, before any text or click listener is
            // set.
            Intrinsics.checkNotNull(specialImageView);
            ImageResetHelper.reset(specialImageView);
            ImageViewUtilsKt.loadImageVariant$default(specialImageView, avatar, 200, 0, 4, null);
            ((AppCompatTextView) view.findViewById(R.id.userNickView)).setText(qCurrentUser.getName());
            ((AppCompatTextView) view.findViewById(R.id.idNumView)).setText(qCurrentUser.getId());
            View findViewById = view.findViewById(R.id.bgView2);
            // The listener is built with both the clicked view and the current user.
            findViewById.setOnClickListener(new CopyIdClickListener(findViewById, qCurrentUser));
            // The close button's listener holds this fragment.
            view.findViewById(R.id.closeView).setOnClickListener(new DismissIdShowDialogListener(this));
        }
    }
}
