/*
 * Repaints the membership card whenever the observed LiveData changes, whatever its value, by
 * calling refreshVipState on its owner.
 */
package app.valmedex.mine;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class VipStateObserver<T> implements Observer {
    public final MineVipComponent owner;

    @Override
    public void onChanged(Object value) {
        // The value is cast to Boolean for the patch check, so a non-Boolean value throws
        // ClassCastException.
        if (PatchProxy.applyVoidOneRefs((Boolean) value, this, VipStateObserver.class, "1")) {
            return;
        }
        this.owner.refreshVipState();
    }

    public VipStateObserver(MineVipComponent mineVipComponent) {
        this.owner = mineVipComponent;
    }
}
