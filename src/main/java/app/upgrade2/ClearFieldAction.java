/*
 * A ResetAction that, when cleared, sets the current field of the state holder it was built with
 * to null.
 */
package app.upgrade2;

import com.velbeno.upgrade.impl.UpgradeStateHolder;

public final class ClearFieldAction implements ResetAction {
    public final UpgradeStateHolder owner;

    public ClearFieldAction(UpgradeStateHolder stateHolder) {
        this.owner = stateHolder;
    }

    @Override
    public final void clear() {
        owner.current = null;
    }
}
