/*
 * Supplies the titleText2 view of its owning ValmeDexCreateEntranceBottom as a Kotlin no-argument
 * function.
 */
package valmedex.create.entrance2;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class TitleText2ViewSupplier implements kotlin.jvm.functions.Function0 {

    public final ValmeDexCreateEntranceBottom owner;

    @Override
    public final Object invoke() {
        ValmeDexCreateEntranceBottom bottom = this.owner;
        // A result from the "30" call other than PatchProxyResult.class is returned in place of
        // the lookup. The exit call below is made only when findViewById actually ran.
        Object patched = PatchProxy.applyOneRefsWithListener(bottom, (Object) null, ValmeDexCreateEntranceBottom.class, "30");
        View view = patched != PatchProxyResult.class ? (View) patched : bottom.findViewById(R.id.titleText2);
        if (patched == PatchProxyResult.class) {
            PatchProxy.onMethodExit(ValmeDexCreateEntranceBottom.class, "30");
        }
        return view;
    }

    public TitleText2ViewSupplier(ValmeDexCreateEntranceBottom owner) {
        super();
        this.owner = owner;
    }
}
