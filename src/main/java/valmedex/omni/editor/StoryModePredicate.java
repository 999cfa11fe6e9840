/*
 * A singleton predicate that is true for a ValmeDexArgument whose name is exactly "story_mode".
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexArgument;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StoryModePredicate implements Function1 {
    public static final StoryModePredicate INSTANCE = new StoryModePredicate();

    @Override
    public final Object invoke(Object obj) {
        ValmeDexArgument it = (ValmeDexArgument) obj;
        // A Robust hot patch may supply the result instead
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(it, null, OmniUtil.class, "45");
        boolean isStoryMode;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            isStoryMode = (Boolean) applyOneRefsWithListener;
        } else {
            // The comparison is exact and case-sensitive; an argument with a null name gives
            // false, but a null argument throws on getName.
            isStoryMode = Intrinsics.areEqual(it.getName(), "story_mode");
            PatchProxy.onMethodExit(OmniUtil.class, "45");
        }
        return isStoryMode;
    }
}
