package app.task;

import com.kwai.plugin.dva.work.FutureTaskWork;

import wj2.a0_2;

import zi2.l0_2;

public final class DispatcherStarter implements Runnable
{
    public final a0_2 dispatcher;
    public final FutureTaskWork owner;

    @Override
    public final void run() {
        a0_2 dispatcher = this.dispatcher;
        FutureTaskWork owner = this.owner;
        l0_2.p(dispatcher, "$dispatcher");
        l0_2.p(owner, "this$0");
        // hooked is set only after launchTask returns. If that throws, the flag is left unchanged.
        FutureTaskWork.launchTask(dispatcher, owner);
        FutureTaskWork.hooked = true;
    }

    public DispatcherStarter(a0_2 dispatcher, FutureTaskWork owner) {
        this.dispatcher = dispatcher;
        this.owner = owner;
    }
}
