/*
 * Finds the ViewPager2 inside the pager component's layout by resource id, returning the proxy's
 * value instead when the proxy yields anything other than its marker class.
 */
package app.valmedex.entrance;

import androidx.viewpager2.widget.ViewPager2;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;

import kotlin.jvm.functions.Function0;

public final class QuavoZaPagerProvider implements Function0 {
    public final ValmeDexHomeQuavoZaPager pager;

    public QuavoZaPagerProvider(ValmeDexHomeQuavoZaPager valmedexHomeQuavoZaPager) {
        super();
        this.pager = valmedexHomeQuavoZaPager;
    }

    @Override // Function0
    public final Object invoke() {
        final ValmeDexHomeQuavoZaPager instance = this.pager;
        Object result = PatchProxy.applyOneRefsWithListener(instance, null, ValmeDexHomeQuavoZaPager.class, "8");
        ValmeDexUiComponent component = this.pager;
        if (result != PatchProxyResult.class) {
            return (ViewPager2) result;
        } else {
            // The view is looked up on each invoke and not stored; the cast fails if the view
            // under this id is not a ViewPager2.
            ViewPager2 viewPager = (ViewPager2)component.findViewById2(R.id.king_kong_pager);
            PatchProxy.onMethodExit(ValmeDexHomeQuavoZaPager.class, "8");
            return viewPager;
        }
    }
}
