/*
 * Function1 that takes an ExportReferenceImage request and starts a coroutine to export the doodle
 * image for it. The request arrives as the argument, and the coroutine scope comes from the
 * FenmeRexModel. The work is handed to DoodleExportCoroutine along with the DoodleImageComponent.
 * invoke returns Unit straight away without waiting for the export.
 */
package app.valmedex.refer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ExportImageAction implements Function1 {
    public final DoodleImageComponent component;
    public final FenmeRexModel viewModel;

    public ExportImageAction(FenmeRexModel omniEditComponent, DoodleImageComponent doodleImageComponent) {
        this.viewModel = omniEditComponent;
        this.component = doodleImageComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        FenmeRexModel componentModel = this.viewModel;
        DoodleImageComponent doodleImageComponent = this.component;
        ExportReferenceImage exportReferenceImage = (ExportReferenceImage) obj;
        Object applyThreeRefs = PatchProxy.applyThreeRefsWithListener(componentModel, doodleImageComponent, exportReferenceImage, null, DoodleImageComponent.class, "6");
        Unit unit;
        if (applyThreeRefs != PatchProxyResult.class) {
            unit = (Unit) applyThreeRefs;
        } else {
            Intrinsics.checkNotNullParameter(exportReferenceImage, "it");
            CoroutineScope scope = componentModel.getScope();
            // With no scope from the model, the request is dropped silently: no coroutine starts,
            // and the request's callback is not called here.
            if (scope != null) {
                // The empty context and DEFAULT start mean the coroutine inherits the scope's
                // dispatcher and is scheduled at once.
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> {
                    new DoodleExportCoroutine(exportReferenceImage, doodleImageComponent).export();
                    return Unit.INSTANCE;
                });
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(DoodleImageComponent.class, "6");
        }
        return unit;
    }
}
