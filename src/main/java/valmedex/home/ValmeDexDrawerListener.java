/*
 * Listens to the home page's DrawerLayout. Opening reports to HomeTracker and refreshes the lazy
 * fragment when it implements DrawerRefreshable. Closing posts a DrawerClosedEvent on the RxBus,
 * and the start of settling hides the settings red dot. Each callback first consults the patch
 * proxy and returns at once if it handles the call.
 */
package valmedex.home;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeMainPage;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;
import com.velbeno.gifshow.util.rx.RxBus;

import app.valmedex.event.DrawerClosedEvent;
import valmedex.page.DrawerRefreshable;
import home.HomeTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexDrawerListener implements DrawerLayout.DrawerListener {
    public final ValmeDexHomeMainPage fragment;

    public ValmeDexDrawerListener(ValmeDexHomeMainPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (PatchProxy.applyVoidObjectFloat(ValmeDexDrawerListener.class, "1", this, drawerView, slideOffset)) {
            return;
        }
        // The argument is only validated; slide offsets are otherwise ignored.
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (PatchProxy.applyVoidOneRefs(drawerView, this, ValmeDexDrawerListener.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        HomeTracker.HomeTrackerHelper.reportDrawerOpened();
        LazyInitSupportedFragment lazyFragment = this.fragment.lazyFragment;
        // A lazy fragment that is null or not DrawerRefreshable yields null, so the refresh is
        // skipped while the open is still reported.
        DrawerRefreshable refreshable = lazyFragment instanceof DrawerRefreshable ? (DrawerRefreshable) lazyFragment : null;
        if (refreshable != null) {
            refreshable.refreshOnDrawerOpen();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (PatchProxy.applyVoidOneRefs(drawerView, this, ValmeDexDrawerListener.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        // The listener keeps no drawer state of its own; it only posts the event for bus
        // subscribers.
        RxBus.INSTANCE.post(new DrawerClosedEvent());
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        if (PatchProxy.applyVoidInt(ValmeDexDrawerListener.class, "4", this, newState)) {
            return;
        }
        // The dot hides as soon as any open or close animation begins.
        if (newState == DrawerLayout.STATE_SETTLING) {
            View redDot = null;
            View mSettingRedDot = this.fragment.mSettingRedDot;
            // An unset mSettingRedDot makes the intrinsic throw
            // UninitializedPropertyAccessException before the visibility change.
            if (mSettingRedDot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSettingRedDot");
            } else {
                redDot = mSettingRedDot;
            }
            // GONE also removes the dot from layout, and nothing in this listener shows it again.
            redDot.setVisibility(View.GONE);
        }
    }
}
