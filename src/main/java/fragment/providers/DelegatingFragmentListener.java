/*
 * Forwards fragment-change and page-selection events to an optional inner FragmentChangeListener,
 * and drops them while none is set. setDelegateIfAbsent only fills an empty slot, so the first
 * non-null listener it receives is kept and later ones are ignored. The public field can still be
 * reassigned directly.
 */
package fragment.providers;

import androidx.fragment.app.Fragment;

import app.log.report.FragmentChangeListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingFragmentListener implements FragmentChangeListener {
    @Nullable
    public FragmentChangeListener delegate;

    public DelegatingFragmentListener(@Nullable FragmentChangeListener fragmentChangeListener) {
        this.delegate = fragmentChangeListener;
    }

    @Override
    public void onFragmentChanged(@NotNull Fragment fragment) {
        // Throws on a null fragment even when no delegate is set.
        Intrinsics.checkNotNullParameter(fragment, "newFragment");
        FragmentChangeListener fragmentChangeListener = this.delegate;
        if (fragmentChangeListener != null) {
            fragmentChangeListener.onFragmentChanged(fragment);
        }
    }

    @Override
    public void onPageSelected(int position) {
        FragmentChangeListener fragmentChangeListener = this.delegate;
        if (fragmentChangeListener != null) {
            fragmentChangeListener.onPageSelected(position);
        }
    }

    /**
     * A null argument never clears an existing delegate.
     */
    public final void setDelegateIfAbsent(@Nullable FragmentChangeListener fragmentChangeListener) {
        if (this.delegate == null && fragmentChangeListener != null) {
            this.delegate = fragmentChangeListener;
        }
    }

    public DelegatingFragmentListener() {
        this(null);
    }
}
