/*
 * Callback that dispatches EditorState.Cancelled on the view model it holds and returns Unit.
 * IdentityCreateClickListener passes it to showLimitCreateTip when creation is blocked.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateProvider implements Function0 {
    public final OmniEditInputViewModel presenter;

    public ResetStateProvider(OmniEditInputViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        FenmeRexModel model = this.presenter;
        // When PatchProxy supplies a result, Cancelled is not dispatched and that result is
        // returned as the Unit.
        Object applyOneRefs = PatchProxy.applyOneRefsWithListener(model, null, OmniEditInputViewModel.class, "23");
        Unit unit;
        if (applyOneRefs != PatchProxyResult.class) {
            unit = (Unit)applyOneRefs;
        } else {
            model.dispatchIntent(EditorState.Cancelled.INSTANCE);
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(OmniEditInputViewModel.class, "23");
        }
        return unit;
    }
}
