/*
 * Activity lifecycle listener that asks the owning ViewLocationPoolFixer to clear its pool
 * whenever an activity is destroyed. When an AndroidX FragmentActivity is created and fragment
 * support is available, it also registers fragment callbacks carrying a FragmentDestroyAction,
 * with recursive set to true so that child fragments are covered too.
 */
package app.beldato;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;

import memory.lifecycle.ActivityLifecycleAdapter;
import memory.lifecycle.FragmentCallbacks;
import memory.lifecycle.FragmentSupportHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LeakLifecycleCallbacks extends ActivityLifecycleAdapter {

    public final ViewLocationPoolFixer owner;

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        owner.clearPoolLater();
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        // compatible android x fragments
        final FragmentDestroyAction onFragmentViewDestroyed = new FragmentDestroyAction(this);
        // Plain activities are skipped, since only a FragmentActivity has a support fragment
        // manager to register with.
        final Lazy fragmentSupportAvailable = FragmentSupportHolder.fragmentSupportAvailable;
        // clear the pool again whenever a fragment view of this activity is destroyed
        if ((Boolean) fragmentSupportAvailable.getValue() && activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentCallbacks(onFragmentViewDestroyed), true);
        }
    }

    public LeakLifecycleCallbacks(ViewLocationPoolFixer viewLocationPoolFixer) {
        this.owner = viewLocationPoolFixer;
    }
}
