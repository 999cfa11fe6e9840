/*
 * Base activity that shows a single root fragment inside a container view. onCreate calls the
 * superclass, optionally adds a swipe layout, sets the content layout and then replaces the
 * container's contents with the root fragment. Subclasses supply that fragment and may override
 * the layout, container id and flags. Its fragment provider reports the fragment found in the
 * container when it has none stored.
 */
package app.activity3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exception.SwipeLayoutFactory;
import app.layout2.ContentViewHelper;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.CurrentFragmentProvider;
import com.velbeno.gifshow.activity.GifshowActivity;

public abstract class FragmentHostActivity extends GifshowActivity {
    /**
     * False by default, so onCreate skips the swipe layout unless a subclass returns true.
     */
    public boolean isAutoInitEnabled() {
        return false;
    }

    public int getContainerId() {
        return R.id.fragment_container;
    }

    public abstract Fragment getRootFragment();

    /** The page's mode; a host keeps 0 unless its page asks for another. */
    public int getPageMode() {
        return 0;
    }

    public int getLayoutId() {
        return R.layout.fragment_host_activity;
    }

    @Override
    public CurrentFragmentProvider createFragmentProvider() {
        return new FragmentDelegate(this);
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    public void commitFragment() {
        Fragment rootFragment = getRootFragment();
        // With no root fragment nothing is committed and the container stays empty.
        if (rootFragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(getContainerId(), rootFragment);
        // Allows the commit after state has been saved instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAutoInitEnabled()) SwipeLayoutFactory.createSwipeLayout(this);
        ContentViewHelper.setContentLayout(this, getLayoutId());
        commitFragment();
    }

    public static class FragmentDelegate extends CurrentFragmentProvider {

        public FragmentDelegate(GifshowActivity activity) {
            super(activity);
        }

        @Override
        public Fragment findCurrentFragment() {
            Fragment currentFragment = fragmentRef.get();
            if (currentFragment != null) {
                return currentFragment;
            }
            GifshowActivity activity = this.activity;
            // Requires the host to be a FragmentHostActivity; any other GifshowActivity fails this
            // cast.
            return activity.getSupportFragmentManager().findFragmentById(((FragmentHostActivity) activity).getContainerId());
        }
    }
}
