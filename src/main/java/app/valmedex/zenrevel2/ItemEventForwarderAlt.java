package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each ImageEditComponent to the footer model's onAction. It differs from
 * ItemEventForwarder only in the patch key "8".
 */
public final class ItemEventForwarderAlt implements Function1 {
    public final FooterComponent.FooterComponentModel model;

    public ItemEventForwarderAlt(FooterComponent.FooterComponentModel footerComponentModel) {
        this.model = footerComponentModel;
    }

    @Override
    public final Object invoke(Object obj) {
        FooterComponent.FooterComponentModel footerComponentModel = this.model;
        ImageEditComponent imageEditComponent = (ImageEditComponent) obj;
        Object result = PatchProxy.applyTwoRefsWithListener(footerComponentModel, imageEditComponent, null, FooterComponent.FooterComponentModel.class, "8");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // A null argument fails here, before onAction is reached.
            Intrinsics.checkNotNullParameter(imageEditComponent, "it");
            footerComponentModel.onAction(imageEditComponent);
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(FooterComponent.FooterComponentModel.class, "8");
        }
        return unit;
    }
}
