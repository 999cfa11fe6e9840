/*
 * Supplies, as a Kotlin Function0, the activity hosting the wrapped fragment, found through the
 * fragment's weak self reference unless a patch returns a value first.
 */
package app.fragment2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityProvider implements Function0 {
    public final FenmeRexFragment fragment;

    public FragmentActivityProvider(FenmeRexFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public Object invoke() {
        FenmeRexFragment fragment = this.fragment;
        // a hot patch result replaces the original body when present
        Object patched = PatchProxy.applyOneRefsWithListener(fragment, null, FenmeRexFragment.class, "13");
        FragmentActivity activity;
        // PatchProxyResult.class is the sentinel for "no patch handled this call"; any other
        // value, including null, is cast and returned.
        if (patched != PatchProxyResult.class) {
            activity = (FragmentActivity) patched;
        } else {
            // If the weakly held fragment is already gone, get() gives null and invoke returns
            // null rather than an activity.
            Fragment parent = (FenmeRexFragment) fragment.getWeakSelf().get();
            activity = parent == null ? null : parent.getActivity();
            // The exit hook runs only on this unpatched path.
            PatchProxy.onMethodExit(FenmeRexFragment.class, "13");
        }
        return activity;
    }
}
