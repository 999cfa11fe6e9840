/*
 * Supplies the titleText TextView of its owning ValmeDexCreateEntranceBottom as a Kotlin
 * no-argument function, asking PatchProxy with "28" first.
 */
package valmedex.create.entrance2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class TitleTextViewSupplier implements kotlin.jvm.functions.Function0 {
    public final ValmeDexCreateEntranceBottom owner;

    @Override
    public final Object invoke() {
        ValmeDexCreateEntranceBottom bottom = this.owner;
        Object patched = PatchProxy.applyOneRefsWithListener(bottom, (Object)null, ValmeDexCreateEntranceBottom.class, "28");
        // Both branches cast to TextView, so a patched value or a titleText view of another type
        // throws ClassCastException. A null value passes through unchanged.
        TextView view = patched != PatchProxyResult.class ? (TextView)patched : (TextView)bottom.findViewById(R.id.titleText);
        if (patched == PatchProxyResult.class) {
            PatchProxy.onMethodExit(ValmeDexCreateEntranceBottom.class, "28");
        }
        return view;
    }

    public TitleTextViewSupplier(ValmeDexCreateEntranceBottom owner) {
        super();
        this.owner = owner;
    }
}
