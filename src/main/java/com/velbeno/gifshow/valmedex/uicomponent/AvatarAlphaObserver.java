/*
 * Keeps the avatar and the follow button at the same opacity by applying each new alpha value from
 * the observed LiveData to both views, avatar first.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarAlphaObserver<T> implements Observer<Float> {
    public final PersonTitleComponent component;

    public AvatarAlphaObserver(PersonTitleComponent component) {
        this.component = component;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Float alpha) {
        if (PatchProxy.applyVoidOneRefs(alpha, this, AvatarAlphaObserver.class, "1")) {
            return;
        }
        ImageView imageView = this.component.userAvatarView;
        Button button = null;
        if (imageView == null) {
            // Throws when the avatar field is still unassigned, so the lines below never run with
            // a null view.
            Intrinsics.throwUninitializedPropertyAccessException("mUserAvatarView");
            imageView = null;
        }
        Intrinsics.checkNotNull(alpha);
        imageView.setAlpha(alpha.floatValue());
        Button followBtn = this.component.followBtn;
        // This check runs after the avatar's alpha is already set, so an unassigned button throws
        // with the avatar changed and the button not.
        if (followBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
        } else {
            button = followBtn;
        }
        button.setAlpha(alpha);
    }
}
