/*
 * Reset callback that moves the holder's state from 1 to 2; every other state value is left
 * unchanged.
 */
package app.exception;

import com.velbeno.gifshow.util.StateHolder;

import lifecycle.ResetNotifier;

public final class StateResetListener implements ResetNotifier.Listener {
    public final StateHolder owner;

    @Override
    public final void onReset() {
        StateHolder holder = this.owner;
        if (holder.state == 1) {
            holder.state = 2;
        }
    }

    public StateResetListener(StateHolder owner) {
        this.owner = owner;
    }
}
