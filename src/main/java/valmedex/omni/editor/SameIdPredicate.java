/*
 * Predicate that compares the IdentityItem passed to invoke() with the item captured at
 * construction. It returns a Boolean telling whether their ids are equal.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.assets.IdentityItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SameIdPredicate implements Function1 {
    public final IdentityItem item;

    public SameIdPredicate(IdentityItem item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object value) {
        IdentityItem target = this.item;
        IdentityItem it = (IdentityItem)value;
        // PatchProxy receives both items; any result other than PatchProxyResult.class is used as
        // the answer.
        Object applyTwoRefs = PatchProxy.applyTwoRefsWithListener(target, it, null, OmniEditInputViewModel.class, "24");
        boolean sameId;
        if (applyTwoRefs != PatchProxyResult.class) {
            sameId = ((Boolean)applyTwoRefs).booleanValue();
        } else {
            Intrinsics.checkNotNullParameter(it, "it");
            // Intrinsics.areEqual treats two null ids as equal, so two items without ids match; a
            // null argument fails checkNotNullParameter first.
            sameId = Intrinsics.areEqual(it.getId(), target.getId());
            PatchProxy.onMethodExit(OmniEditInputViewModel.class, "24");
        }
        return sameId;
    }
}
