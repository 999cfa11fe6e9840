/*
 * Creates the large entrance component shown by the pager: each invoke takes the pager's view
 * model as a PagerModel, pulls its big-entrance view model and wraps it in a new
 * ValmeDexHomeBigQuavoZa. A proxy result other than the marker is cast and returned in its place.
 */
package app.valmedex.entrance;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeBigQuavoZa;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;

import kotlin.jvm.functions.Function0;

public final class QuavoZaDataProvider implements Function0 {
    public final ValmeDexHomeQuavoZaPager pager;

    public QuavoZaDataProvider(ValmeDexHomeQuavoZaPager valmedexHomeQuavoZaPager) {
        super();
        this.pager = valmedexHomeQuavoZaPager;
    }

    @Override // Function0
    public final Object invoke() {
        final ValmeDexHomeQuavoZaPager instance = this.pager;
        Object result = PatchProxy.applyOneRefsWithListener(instance, null, ValmeDexHomeQuavoZaPager.class, "11");
        ValmeDexHomeBigQuavoZa valmeDexHomeBigQuavoZa = null;
        if (result != PatchProxyResult.class) {
            valmeDexHomeBigQuavoZa = (ValmeDexHomeBigQuavoZa) result;
        } else {
            ValmeDexUiComponent instance2 = this.pager;
            Object viewModel = instance2.getViewModel();
            // A fresh component is built on every call, so a caller that needs one shared instance
            // has to keep the result itself; the PagerModel cast throws if the view model has
            // another type.
            ValmeDexHomeBigQuavoZa valmeDexBigEntrance = new ValmeDexHomeBigQuavoZa(((ValmeDexHomeQuavoZaPager.PagerModel)viewModel).getBigQuavoZaViewModel());
            PatchProxy.onMethodExit(ValmeDexHomeQuavoZaPager.class, "11");
            valmeDexHomeBigQuavoZa = valmeDexBigEntrance;
        }
        return valmeDexHomeBigQuavoZa;
    }
}
