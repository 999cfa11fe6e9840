/*
 * Supplies, as a Kotlin Function0, a weak reference to the wrapped fragment, or whatever object a
 * patch returns in its place.
 */
package app.fragment2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class FragmentRefProvider implements Function0 {
    public final FenmeRexFragment fragment;

    public FragmentRefProvider(FenmeRexFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public Object invoke() {
        FenmeRexFragment fragment = this.fragment;
        // a hot patch result replaces the original body when present
        Object patched = PatchProxy.applyOneRefsWithListener(fragment, null, FenmeRexFragment.class, "11");
        WeakReference reference;
        // Any value other than the PatchProxyResult.class sentinel is cast, so a patch must hand
        // back a WeakReference or null.
        if (patched != PatchProxyResult.class) {
            reference = (WeakReference) patched;
        } else {
            // Each unpatched call builds a fresh reference, so callers never share one instance.
            reference = new WeakReference<FenmeRexFragment>(fragment);
            PatchProxy.onMethodExit(FenmeRexFragment.class, "11");
        }
        return reference;
    }

}
