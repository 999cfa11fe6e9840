/*
 * Handles a partial-redraw submission from a prompt string and an integer. It runs the model's
 * onFinished callback and raises the component's loading flag. It then launches a coroutine on a
 * main-thread scope that passes the component, model, integer and prompt to
 * PartialRedrawSubmitCoroutine.
 */
package valmedex.imageedit.panel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.PartialRedrawSubmitCoroutine;

import kotlin.Unit;

public final class PartialRedrawSubmitAction implements kotlin.jvm.functions.Function2 {
    public final ValmeDexPartialRedrawEditComponent.PartialRedrawModel model;
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialRedrawSubmitAction(ValmeDexPartialRedrawEditComponent.PartialRedrawModel partialRedrawModel,
                                     ValmeDexPartialRedrawEditComponent partialRedrawEditComponent) {
        this.model = partialRedrawModel;
        this.component = partialRedrawEditComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValmeDexPartialRedrawEditComponent.PartialRedrawModel model = this.model;
        ValmeDexPartialRedrawEditComponent component = this.component;
        String prompt = (String) obj;
        // Unboxing throws NullPointerException if the second argument is null; a value that is not
        // an Integer throws ClassCastException.
        int intValue = (Integer) obj2;
        // isSupport2 guards the four-argument dispatch. Only a result other than
        // PatchProxyResult.class short-circuits; otherwise the normal path below runs.
        if (PatchProxy.isSupport2(ValmeDexPartialRedrawEditComponent.class, "25")) {
            Object result = PatchProxy.applyFourRefsWithListener(model, component, prompt, intValue, null,
                    ValmeDexPartialRedrawEditComponent.class, "25");
            if (result != PatchProxyResult.class) {
                return (Unit) result;
            }
        }
        // A null prompt throws here, before the callback or the loading flag are touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prompt, "prompt");
        model.getOnFinished().invoke();
        // The loading flag on the component's configBuilder is set before launch, so it is already
        // true when the submit coroutine begins.
        component.configBuilder.getLoadingLive().setValue(Boolean.TRUE);
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> PartialRedrawSubmitCoroutine.INSTANCE.submit(component, model, intValue, prompt, continuation));
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "25");
        return unit;
    }
}
