/*
 * Handles DetailAction.CloseAction for a DetailViewModel by finishing the hosting activity, and is
 * installed for that action in the view model's constructor; if PatchProxy supplies a result
 * instead, the activity is left open.
 */
package valmedex.feed.title;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CloseActionHandler
implements Function1 {
    public final DetailViewModel viewModel;

    public CloseActionHandler(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        DetailViewModel detailViewModel = this.viewModel;
        DetailAction.CloseAction closeAction = (DetailAction.CloseAction)object;
        Object result = PatchProxy.applyTwoRefsWithListener(detailViewModel, closeAction, null, DetailViewModel.class, "5");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit)result;
        } else {
            Intrinsics.checkNotNullParameter(closeAction, "it");
            Objects.requireNonNull(detailViewModel);
            // Closing the detail page finishes the hosting activity
            if (!PatchProxy.applyVoid(detailViewModel, DetailViewModel.class, "3")) {
                // When getActivity() returns null nothing is finished, and Unit is still returned.
                Activity activity = detailViewModel.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(DetailViewModel.class, "5");
        }
        return unit;
    }
}
