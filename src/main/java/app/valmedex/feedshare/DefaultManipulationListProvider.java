/*
 * A stateless singleton that returns a new WorkGenerateSimilar on each invoke. PatchProxy under
 * DetailFeedItemPresenter key "22" takes over instead when it returns anything but the
 * PatchProxyResult.class marker.
 */
package app.valmedex.feedshare;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.ui2.WorkGenerateSimilar;

import kotlin.jvm.functions.Function0;

public final class DefaultManipulationListProvider implements Function0 {
    public static final DefaultManipulationListProvider INSTANCE = new DefaultManipulationListProvider();

    @Override
    public final WorkGenerateSimilar invoke() {
        Object result = PatchProxy.applyWithListener(null, DetailFeedItemPresenter.class, "22");
        WorkGenerateSimilar generateSimilar;
        if (result != PatchProxyResult.class) {
            generateSimilar = (WorkGenerateSimilar) result;
        } else {
            // Each call builds its own object, so callers never share one through this provider.
            generateSimilar = new WorkGenerateSimilar();
            PatchProxy.onMethodExit(DetailFeedItemPresenter.class, "22");
        }
        return generateSimilar;
    }
}
