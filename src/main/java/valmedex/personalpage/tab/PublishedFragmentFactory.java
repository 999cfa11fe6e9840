/*
 * Lazy initializer for the published-tab fragment. It is a shared singleton that, on its unpatched
 * path, creates a new ValmeDexOtherPublishedFragment with no arguments. Two PatchProxy checks can
 * each supply the fragment instead: one for the whole factory and one for the companion's creation
 * step.
 */
package valmedex.personalpage.tab;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.personalpage.ValmeDexOtherPublishedFragment;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class PublishedFragmentFactory implements Function0 {
    public static final PublishedFragmentFactory INSTANCE = new PublishedFragmentFactory();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, OtherTabComponent.class, "16");
        ValmeDexOtherPublishedFragment fragment;
        if (apply != PatchProxyResult.class) {
            fragment = (ValmeDexOtherPublishedFragment) apply;
        } else {
            ValmeDexOtherPublishedFragment.Companion companion = ValmeDexOtherPublishedFragment.Companion;
            Objects.requireNonNull(companion);
            Object applyCompanion = PatchProxy.apply(companion, ValmeDexOtherPublishedFragment.Companion.class, "1");
            fragment = applyCompanion != PatchProxyResult.class ? (ValmeDexOtherPublishedFragment) applyCompanion
                    : new ValmeDexOtherPublishedFragment();
            // Closes what applyWithListener opened, and runs only when the unpatched path was
            // taken.
            PatchProxy.onMethodExit(OtherTabComponent.class, "16");
        }
        return fragment;
    }
}
