/*
 * Shared FinishCallback whose onFinish does nothing. It can be used wherever a callback is
 * required but no action is wanted.
 */
package app.valmedex.explore;

import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

public final class EmptyFinishListener implements ValmeDexBaseFragment.FinishCallback {
    public static final EmptyFinishListener INSTANCE = new EmptyFinishListener();

    @Override
    public final void onFinish() {
    }
}
