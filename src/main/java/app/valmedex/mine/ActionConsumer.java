package app.valmedex.mine;

import com.kwai.robust.PatchProxy;

import valmedex.model.MembershipResponse;

/**
 * Refreshes the owner's VIP info on every MembershipInfo posted; its content is not read.
 */
public final class ActionConsumer<T> implements io.reactivex.functions.Consumer {

    public final MineVipComponent owner;

    @Override
    public void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((MembershipResponse.MembershipInfo) o, this, ActionConsumer.class, "1")) {
            owner.refreshVipState();
        }
    }

    public ActionConsumer(MineVipComponent owner) {
        this.owner = owner;
    }
}
