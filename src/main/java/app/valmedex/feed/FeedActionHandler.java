/*
 * A function invoked with a UserContext that opens that user's personal page through
 * ValmeDexPageJumper. It returns Unit, and it does so only when the view model allows it.
 */
package app.valmedex.feed;

import app.bramevio.ValmeDexPageJumper;
import app.valmedex.user.UserContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FeedActionHandler implements Function1 {

    public final ValmeDexHomeFeedViewModel viewModel;

    public FeedActionHandler(ValmeDexHomeFeedViewModel valmeDexHomeFeedViewModel) {
        this.viewModel = valmeDexHomeFeedViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ValmeDexHomeFeedViewModel viewModel = this.viewModel;
        UserContext it = (UserContext) obj;
        // When PatchProxy returns anything other than the PatchProxyResult.class sentinel, that
        // value becomes the result and the method body is skipped.
        Object result = PatchProxy.applyTwoRefsWithListener(viewModel, it, null, ValmeDexHomeFeedViewModel.class, "5");
        if (result != PatchProxyResult.class) {
            return (Unit) result;
        }
        // Throws at once if a null UserContext is emitted, before any page jump is attempted.
        Intrinsics.checkNotNullParameter(it, "it");
        // A tapped author opens that user's personal page, only while the view model has it
        // enabled. The context and user id come from the emitted UserContext.
        if (viewModel.loadEnabled) {
            ValmeDexPageJumper.openPersonalPageDefault$default(ValmeDexPageJumper.INSTANCE, it.context, it.userId, null, 4, null);
        }
        // The exit hook runs only on the normal path, after any jump, and never when the early
        // return was taken.
        PatchProxy.onMethodExit(ValmeDexHomeFeedViewModel.class, "5");
        return Unit.INSTANCE;
    }
}
