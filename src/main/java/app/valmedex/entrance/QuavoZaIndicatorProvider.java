/*
 * Looks up the dots indicator inside the pager's layout by its resource id and returns it as a
 * DotsIndicator, unless the proxy has already produced a value.
 */
package app.valmedex.entrance;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;
import com.velbeno.gifshow.widget.banner.DotsIndicator;

import kotlin.jvm.functions.Function0;

public final class QuavoZaIndicatorProvider implements Function0 {
    public final ValmeDexHomeQuavoZaPager pager;

    public QuavoZaIndicatorProvider(ValmeDexHomeQuavoZaPager valmedexHomeQuavoZaPager) {
        super();
        this.pager = valmedexHomeQuavoZaPager;
    }

    @Override // Function0
    public final Object invoke() {
        final ValmeDexHomeQuavoZaPager instance = this.pager;
        final Class<ValmeDexHomeQuavoZaPager> pagerClass = ValmeDexHomeQuavoZaPager.class;
        // The key and class given here are passed again to onMethodExit, which runs only when the
        // normal lookup path is taken.
        Object result = PatchProxy.applyOneRefsWithListener(instance, null, pagerClass, "9");
        ValmeDexUiComponent component = this.pager;
        if (result != PatchProxyResult.class) {
            return (DotsIndicator) result;
        } else {
            // The cast throws ClassCastException if the view with this id is not a DotsIndicator.
            DotsIndicator indicator = (DotsIndicator)component.findViewById2(R.id.dots_indicator);
            PatchProxy.onMethodExit(pagerClass, "9");
            return indicator;
        }
    }
}
