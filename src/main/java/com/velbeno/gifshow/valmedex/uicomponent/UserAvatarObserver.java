/*
 * Loads each observed avatar URL into the person title component's avatar image view.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;

import app.insets.ImageViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserAvatarObserver<T> implements Observer {
    public final PersonTitleComponent avatarComponent;

    public UserAvatarObserver(PersonTitleComponent avatarComponent) {
        this.avatarComponent = avatarComponent;
    }

    @Override
    public void onChanged(Object t) {
        String it = (String) t;
        if (PatchProxy.applyVoidOneRefs(it, this, UserAvatarObserver.class, "1")) {
            return;
        }

        KwaiImageView view = this.avatarComponent.userAvatarView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserAvatarView");
            view = null;
        }

        // The URL goes to loadImageSized with the fixed argument 200. The trailing 0, 4 and null
        // are Kotlin's default-argument call form.
        ImageViewUtilsKt.loadImageSized$default(view, it, 200, 0, 4, null);
    }
}
