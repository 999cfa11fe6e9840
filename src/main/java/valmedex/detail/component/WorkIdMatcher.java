/*
 * Function1 that takes a work id as a string and rebinds the title component's publish button only
 * when that id names the model's current work. It returns Unit.
 */
package valmedex.detail.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.component.DetailPageTitleComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class WorkIdMatcher implements Function1 {

    public final AssetDetailModel model;
    public final DetailPageTitleComponent titleComponent;

    @Override
    public final Object invoke(Object o) {
        AssetDetailModel model = this.model;
        DetailPageTitleComponent titleComponent = this.titleComponent;
        String it = (String) o;
        // A result other than the PatchProxyResult.class marker is returned as the Unit and skips
        // the comparison.
        Object applyResult = PatchProxy.applyThreeRefsWithListener(model, titleComponent, it, null, DetailPageTitleComponent.class, "5");
        Unit unit;
        if (applyResult != PatchProxyResult.class) {
            unit = (Unit) applyResult;
        } else {
            Intrinsics.checkNotNullParameter(it, "it");
            ValmeDexWorkItem currentWork = model.getCurrentWork();
            // The current work's numeric id is turned into text before the comparison: id 42
            // matches "42" but not "042". With no current work, the left side is the text null,
            // which no numeric id string equals.
            if (Intrinsics.areEqual(String.valueOf(currentWork != null ? Long.valueOf(currentWork.getWorkId()) : null), it)) {
                titleComponent.bindPublishButton();
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(DetailPageTitleComponent.class, "5");
        }
        return unit;
    }

    public WorkIdMatcher(AssetDetailModel assetDetailModel, DetailPageTitleComponent detailPageTitleComponent) {
        this.model = assetDetailModel;
        this.titleComponent = detailPageTitleComponent;
    }
}
