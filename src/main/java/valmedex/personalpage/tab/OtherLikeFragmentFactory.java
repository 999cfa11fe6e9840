/*
 * Lazily builds the like-tab fragment for one OtherTabComponent. It reads the profile's user id
 * from the component's page view model at the moment the lazy value is first read. The id is put
 * in the fragment's arguments under the "user_id" key. PatchProxy can replace the whole factory
 * result, or only the companion's creation step.
 */
package valmedex.personalpage.tab;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.personalpage.ValmeDexOtherLikeFragment;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OtherLikeFragmentFactory implements Function0 {
    /**
     * Kept so the user id is read from the owner's view model only when invoke runs, not when the
     * factory is constructed.
     */
    public final OtherTabComponent owner;

    public OtherLikeFragmentFactory(OtherTabComponent otherTabComponent) {
        this.owner = otherTabComponent;
    }

    @Override
    public final Object invoke() {
        OtherTabComponent owner = this.owner;
        Object apply = PatchProxy.applyOneRefsWithListener(owner, null, OtherTabComponent.class, "17");
        Fragment fragment;
        if (apply != PatchProxyResult.class) {
            fragment = (ValmeDexOtherLikeFragment) apply;
        } else {
            ValmeDexOtherLikeFragment.Companion companion = ValmeDexOtherLikeFragment.Companion;
            // This runs on the first read of likeFragment$delegate, which buildTabs performs only
            // when showLikeTab is true.
            String userId = owner.pageViewModel.getUserId();
            Objects.requireNonNull(companion);
            Object applyOneRefs = PatchProxy.applyOneRefs(userId, companion, ValmeDexOtherLikeFragment.Companion.class, "1");
            if (applyOneRefs != PatchProxyResult.class) {
                fragment = (ValmeDexOtherLikeFragment) applyOneRefs;
            } else {
                // A null user id throws here, before any fragment is created.
                Intrinsics.checkNotNullParameter(userId, "userId");
                Bundle bundle = new Bundle();
                // Passing the id as fragment arguments means Android restores it when the fragment
                // is re-created.
                bundle.putString("user_id", userId);
                fragment = new ValmeDexOtherLikeFragment();
                fragment.setArguments(bundle);
            }
            PatchProxy.onMethodExit(OtherTabComponent.class, "17");
        }
        return fragment;
    }
}
