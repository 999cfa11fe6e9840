/*
 * Returns the activity of the wrapped fragment through its weak self reference, with the same
 * lookup as FragmentActivityProvider but patch key "12" instead of "13".
 */
package app.fragment2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import kotlin.jvm.functions.Function0;

public final class ParentActivityProvider implements Function0 {
    public final FenmeRexFragment fragment;

    public ParentActivityProvider(FenmeRexFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public Object invoke() {
        FenmeRexFragment fragment = this.fragment;
        // a hot patch result replaces the original body when present
        Object patched = PatchProxy.applyOneRefsWithListener(fragment, null, FenmeRexFragment.class, "12");
        FragmentActivity activity;
        // A result other than the PatchProxyResult.class sentinel is taken as the activity without
        // the lookup below.
        if (patched != PatchProxyResult.class) {
            activity = (FragmentActivity) patched;
        } else {
            // A cleared weak reference yields null, and then so does invoke.
            Fragment parent = (FenmeRexFragment) fragment.getWeakSelf().get();
            activity = parent == null ? null : parent.getActivity();
            PatchProxy.onMethodExit(FenmeRexFragment.class, "12");
        }
        return activity;
    }
}
