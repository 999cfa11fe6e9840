package switchapi;

import app.kswitch.SwitchConfigRequester;

/**
 * Runs switch config response handlers one at a time, in the order they come, on the switch
 * config scheduler.
 */
public final class SwitchConfigDispatcher {

    public static final SwitchConfigDispatcher INSTANCE = new SwitchConfigDispatcher();

    public void dispatch(Runnable handler) {
        SwitchConfigRequester.scheduler.scheduleDirect(handler);
    }
}
