/*
 * No-argument function that, when invoked, calls clearPoolLater on the ViewLocationPoolFixer
 * reached through the given LeakLifecycleCallbacks, then returns Unit.
 */
package app.beldato;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentDestroyAction extends Lambda implements Function0 {

    public final LeakLifecycleCallbacks owner;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        owner.owner.clearPoolLater();
    }

    public FragmentDestroyAction(LeakLifecycleCallbacks leakLifecycleCallbacks) {
        super(0);
        this.owner = leakLifecycleCallbacks;
    }
}
