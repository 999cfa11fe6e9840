/*
 * A Runnable that, when run, checks that both captured values are non-null, launches the owner's
 * work on the captured dispatcher, and then sets the static hooked flag.
 */
package app.task;

import com.kwai.plugin.dva.work.FutureTaskWork;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class DispatcherStarter implements Runnable
{
    public final CoroutineDispatcher dispatcher;
    public final FutureTaskWork owner;

    @Override
    public final void run() {
        CoroutineDispatcher dispatcher = this.dispatcher;
        FutureTaskWork owner = this.owner;
        Intrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        FutureTaskWork.launchTask(dispatcher, owner);
        // Set only after launchTask returns, so if launchTask throws, the flag is left unchanged.
        FutureTaskWork.hooked = true;
    }

    public DispatcherStarter(CoroutineDispatcher dispatcher, FutureTaskWork owner) {
        this.dispatcher = dispatcher;
        this.owner = owner;
    }
}
