/*
 * On each AccountHolder value, unlocks the home page's drawer so it can again be opened by
 * gesture.
 */
package valmedex.home;

import androidx.drawerlayout.widget.DrawerLayout;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeMainPage;

import user.session.AccountHolder;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerUnlockConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeMainPage fragment;

    public DrawerUnlockConsumer(ValmeDexHomeMainPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (PatchProxy.applyVoidOneRefs((AccountHolder) o, this, DrawerUnlockConsumer.class, "1")) {
            return;
        }
        DrawerLayout drawerLayout = null;
        DrawerLayout mDrawLayout = this.fragment.mDrawLayout;
        // An unset mDrawLayout makes the intrinsic throw UninitializedPropertyAccessException
        // instead of unlocking.
        if (mDrawLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawLayout");
        } else {
            drawerLayout = mDrawLayout;
        }
        // Mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED; HomeResetConsumer locks the same drawer with
        // mode 1.
        drawerLayout.setDrawerLockMode(0);
    }
}
