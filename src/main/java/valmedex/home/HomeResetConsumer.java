/*
 * Resets the home screen on a ReloadEvent. It finishes the stacked activities other than the home
 * activity, resets the page's sub-pages, locks the drawer closed, queues the HOME bottom-bar page
 * in the view model and posts a DynamicRedPointEvent on the RxBus. Two patch proxy checks, one for
 * the consumer and one for the page, can each end the method early. A third, for the activity
 * companion, skips only the activity cleanup.
 */
package valmedex.home;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeMainPage;
import com.velbeno.gifshow.valmedex.main.ValmeDexMainHomeViewModel;
import com.velbeno.gifshow.util.rx.RxBus;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.valmedex.event.DynamicRedPointEvent;
import kotlin.jvm.internal.Intrinsics;
import user.session.ReloadEvent;

public final class HomeResetConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeMainPage fragment;

    public HomeResetConsumer(ValmeDexHomeMainPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        DrawerLayout drawerLayout = null;
        if (PatchProxy.applyVoidOneRefs((ReloadEvent) o, this, HomeResetConsumer.class, "1")) {
            return;
        }
        ValmeDexHomeMainPage valmeDexHomeMainPage = this.fragment;
        // requireNonNull throws NullPointerException for a null page before any reset step runs.
        Objects.requireNonNull(valmeDexHomeMainPage);
        if (PatchProxy.applyVoid(valmeDexHomeMainPage, ValmeDexHomeMainPage.class, "6")) {
            return;
        }
        ValmeDexHomeActivity.Companion companion = ValmeDexHomeActivity.Companion;
        Objects.requireNonNull(companion);
        if (!PatchProxy.applyVoid(companion, ValmeDexHomeActivity.Companion.class, "1")) {
            // Finish every activity on the stack except the home activity
            Iterable activityStack = ActivityContext.getInstance().activityStack;
            Intrinsics.checkNotNullExpressionValue(activityStack, "getActivityStack(...)");
            // Entries are weak references, so an entry whose activity was collected yields null;
            // that null is compared with the home activity, and the null check below then skips
            // finishing it.
            for (WeakReference reference : (Iterable<WeakReference>) activityStack) {
                Object stackedActivity = reference.get();
                WeakReference<ValmeDexHomeActivity> homeReference = ValmeDexHomeActivity.homeActivityRef;
                // homeActivityRef or its referent may be null; in that case every live stacked
                // activity differs from null and is finished.
                if (!Intrinsics.areEqual(stackedActivity, homeReference != null ? homeReference.get() : null)) {
                    Activity activity = (Activity) reference.get();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        }
        valmeDexHomeMainPage.resetPages();
        DrawerLayout mDrawLayout = valmeDexHomeMainPage.mDrawLayout;
        if (mDrawLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawLayout");
        } else {
            drawerLayout = mDrawLayout;
        }
        // Mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED; DrawerUnlockConsumer sets mode 0 to
        // unlock it again.
        drawerLayout.setDrawerLockMode(1);
        ((ValmeDexMainHomeViewModel) valmeDexHomeMainPage.model()).getBottomBar().getPendingPage().setValue(ValmeDexHomeBottomBar.HomePageType.HOME);
        // Posted last, after the sub-pages, drawer and pending bottom-bar page have been reset.
        RxBus.INSTANCE.post(new DynamicRedPointEvent(null, 1, null));
    }
}
