/*
 * Handles a prompt submission for erase painting. It runs the model's dismissCallback and sets the
 * component's loading flag. It then launches a coroutine on a main-thread scope that calls
 * buildEraseSubComponent with the component, the model and the integer argument.
 */
package valmedex.imageedit.panel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ErasePaintSubComponentCoroutineKt;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;

import kotlin.Unit;

public final class PromptSubmitAction implements kotlin.jvm.functions.Function2 {
    public final ValmeDexErasePaintEditComponent.ErasePaintEditModel model;
    public final ValmeDexErasePaintEditComponent component;

    public PromptSubmitAction(ValmeDexErasePaintEditComponent.ErasePaintEditModel erasePaintModel,
                              ValmeDexErasePaintEditComponent erasePaintEditComponent) {
        this.model = erasePaintModel;
        this.component = erasePaintEditComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValmeDexErasePaintEditComponent.ErasePaintEditModel model = this.model;
        ValmeDexErasePaintEditComponent component = this.component;
        String prompt = (String) obj;
        // A null second argument fails on unboxing with NullPointerException, before any other
        // work.
        int intValue = (Integer) obj2;
        // When isSupport2 allows patching, a result other than PatchProxyResult.class is returned
        // as the Unit, and the steps below are skipped.
        if (PatchProxy.isSupport2(ValmeDexErasePaintEditComponent.class, "17")) {
            Object result = PatchProxy.applyFourRefsWithListener(model, component, prompt, intValue, null,
                    ValmeDexErasePaintEditComponent.class, "17");
            if (result != PatchProxyResult.class) {
                return (Unit) result;
            }
        }
        // A null prompt throws here, before the dismiss callback or the loading flag are touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prompt, "prompt");
        model.dismissCallback.invoke();
        // Loading is raised before launch, so it is already true when buildEraseSubComponent
        // begins.
        component.editState.getLoadingLive().setValue(Boolean.TRUE);
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> ErasePaintSubComponentCoroutineKt.buildEraseSubComponent(component, model, intValue, continuation));
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexErasePaintEditComponent.class, "17");
        return unit;
    }
}
