/*
 * Bottom-sheet dialog that hosts a child fragment, supplied by a FragmentProvider, inside a fixed
 * layout. When a provider is set, onCreateView inflates the layout, creates the content fragment
 * and commits it at once into the content_fragment container. It also dismisses the dialog when
 * that fragment's view is destroyed. onActivityCreated adds window setup before and after the base
 * steps, and onStart applies the touch-outside rule.
 */
package com.velbeno.gifshow.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.KwaiDialogFragment;

import inflater.ViewInflater;

import listeners.DialogWindowAction;

import app.exception.OptionalUtils;

import com.kwai.kling.R;

public class DialogContainerFragment extends BottomSheetFragment {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Read through useDefaultAnimation; false leaves the window without the built-in animation
     * unless windowAnimRes is set.
     */
    public boolean animateWindow = true;

    public int preferredWidth = -1;

    public float widthRatio = -1.0F;

    public View rootView;

    public Fragment contentFragment;

    public FragmentProvider contentProvider;

    public boolean canceledOnTouchOutside = true;

    @Override
    public boolean useDefaultAnimation() {
        return this.animateWindow;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so it acts on the shown dialog and replaces the touch-outside
        // setting made in onCreateDialog; getDialog is expected to be non-null here.
        this.getDialog().setCanceledOnTouchOutside(this.canceledOnTouchOutside);
    }

    /**
     * Must be set before onCreateView runs; a provider set later does not change the current view.
     */
    public void setContentProvider(final FragmentProvider contentProvider) {
        this.contentProvider = contentProvider;
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        final Dialog dialog = this.getDialog();
        final Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        // Window features must be requested before the dialog's content is set.
        OptionalUtils.ifNonNull(window, WindowFeatureApplier.INSTANCE);
        super.onActivityCreated(bundle);
        // After the base steps the window goes to DialogWindowAction and the dialog receives a key
        // listener; each step is skipped when its target is null.
        OptionalUtils.ifNonNull(window, new DialogWindowAction(this));
        OptionalUtils.ifNonNull(dialog, new DialogKeyListenerApplier(this));
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.rootView = ViewInflater.inflate(layoutInflater, 2131558657, viewGroup, false);
        // Without a provider the layout is returned empty. Each call creates a new content
        // fragment and registers one more lifecycle callback.
        if (this.contentProvider != null) {
            this.contentFragment = this.contentProvider.createFragment();
            // The false flag limits the callback to fragments held directly by this child manager.
            this.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewDestroyed(final FragmentManager fragmentManager, final Fragment fragment) {
                    // Dismisses this dialog when the event reports the content fragment,
                    // tolerating state loss.
                    final KwaiDialogFragment containerFragment = DialogContainerFragment.this;
                    if (fragment == DialogContainerFragment.this.contentFragment) {
                        containerFragment.dismissAllowingStateLoss();
                    }
                }
            }, false);
            final FragmentTransaction beginTransaction = this.getChildFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.content_fragment, this.contentFragment);
            // The content is committed immediately rather than queued, and the commit is allowed
            // after state saving, so the content is in place when the view is returned.
            beginTransaction.commitNowAllowingStateLoss();
        }
        return this.rootView;
    }

    public interface FragmentProvider {
        Fragment createFragment();
    }
}
