/*
 * Runs as a one-argument function on a View for the to-bottom bar's view model. Unless a patch
 * proxy supplies the result, it hides the bar, resets its pending flag, removes every task whose
 * status counts as finished from statusMap, dispatches the to-bottom intent and returns Unit. The
 * view argument only reaches the patch proxy.
 */
package app.tordafen;

import android.view.View;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.OmniToBottomComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OmniClearSelectionListener
implements Function1 {
    public final OmniToBottomComponent.OmniToBottomViewModel viewModel;

    public OmniClearSelectionListener(OmniToBottomComponent.OmniToBottomViewModel omniToBottomViewModel) {
        this.viewModel = omniToBottomViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        OmniToBottomComponent.OmniToBottomViewModel viewModel = this.viewModel;
        View view = (View) object;
        // Any result other than PatchProxyResult.class replaces the whole body and is returned as
        // the Unit.
        Object result = PatchProxy.applyTwoRefsWithListener(viewModel, view, null, OmniToBottomComponent.class, "3");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // The bar is hidden and its pending flag reset before pruning and before
            // the to-bottom intent is dispatched.
            viewModel.setVisible(false);
            viewModel.hasPendingLoading = false;
            // If the patch proxy takes this step, pruning is skipped but the to-bottom intent is still
            // dispatched.
            if (!PatchProxy.applyVoid(viewModel, OmniToBottomComponent.OmniToBottomViewModel.class, "5")) {
                // drop every task whose status is already final
                Map statusMap = viewModel.statusMap;
                // Matches go into a separate map first, because removing from statusMap while
                // iterating its entry set would break the iteration.
                LinkedHashMap finished = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) statusMap.entrySet()) {
                    // Each value is read as a Number, so every status in the map must be numeric
                    // or the cast fails.
                    if (ValmeDexStatus.Companion.isFinished(((Number) entry.getValue()).intValue())) {
                        finished.put(entry.getKey(), entry.getValue());
                    }
                }
                Set keys = finished.keySet();
                // Removing through the key-set view deletes those entries from statusMap itself;
                // with tasks a finished and b running, only b remains.
                viewModel.statusMap.keySet().removeAll(keys);
            }
            viewModel.dispatchIntent(OmniToBottomComponent.OmniToBottomViewModel.Companion.INSTANCE);
            unit = Unit.INSTANCE;
            // onMethodExit is reported only on the path that ran the body.
            PatchProxy.onMethodExit(OmniToBottomComponent.class, "3");
        }
        return unit;
    }
}
