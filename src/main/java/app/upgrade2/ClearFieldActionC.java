/*
 * A ResetAction that, when cleared, sets the current field of the state holder it was built with
 * to null.
 */
package app.upgrade2;

import com.velbeno.upgrade.impl.UpgradeStateHolder;

public final class ClearFieldActionC implements ResetAction {
    public final UpgradeStateHolder owner;

    public ClearFieldActionC(UpgradeStateHolder stateHolder) {
        this.owner = stateHolder;
    }

    @Override
    public final void clear() {
        this.owner.current = null;
    }
}
