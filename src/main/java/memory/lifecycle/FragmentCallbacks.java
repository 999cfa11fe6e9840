/*
 * Runs the supplied check each time a fragment's view is destroyed; every other fragment lifecycle
 * event keeps the superclass default.
 */
package memory.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final Function0 checkCallback;

    public FragmentCallbacks(Function0 checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onFragmentViewDestroyed(@NotNull FragmentManager fm, @NotNull Fragment fragment) {
        // The value returned by invoke is discarded.
        checkCallback.invoke();
    }
}
