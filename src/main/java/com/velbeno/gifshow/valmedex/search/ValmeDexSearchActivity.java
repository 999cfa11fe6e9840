/*
 * Activity that hosts the search screen with a ValmeDexSearchFragment, adds swipe-back and a
 * navigation bar background in onCreate, and uses custom slide transitions when it opens and
 * closes.
 */
package com.velbeno.gifshow.valmedex.search;

import android.os.Bundle;

import app.exception.SwipeLayoutFactory;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import valmedex.host.BaseFragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.insets.NavigationBarHelper;

public final class ValmeDexSearchActivity extends BaseFragmentActivity {
    @Override
    @NotNull
    public ValmeDexBaseFragment createFragment() {
        Object apply = PatchProxy.apply(this, ValmeDexSearchActivity.class, "3");
        return apply != PatchProxyResult.class ? (ValmeDexBaseFragment) apply : new ValmeDexSearchFragment();
    }

    @Override
    public void finish() {
        if (PatchProxy.applyVoid(this, ValmeDexSearchActivity.class, "2")) {
            return;
        }
        super.finish();
        // Runs after super.finish() so the closing transition uses this exit animation. An enter
        // value of 0 leaves the screen underneath unanimated.
        overridePendingTransition(0, 2130772036);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Always enabled, which matches the swipe layout installed in onCreate.
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexSearchActivity.class, "1")) {
            return;
        }
        super.onCreate(bundle);
        SwipeLayoutFactory.createSwipeLayout(this);
        // The activity animates in with the given resource, while 0 keeps the previous screen
        // still.
        overridePendingTransition(2130772033, 0);
        NavigationBarHelper.INSTANCE.addNavigationBarBackground(this);
    }
}
