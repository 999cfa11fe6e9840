package event;

import com.velbeno.gifshow.util.rx.RxBus;

/**
 * Posted on the bus once the signed-in account has been switched.
 */
public final class AccountChangeEvent {

    /** Describes a change (its action, whether it succeeded, whether the user made it) and posts the event. */
    public static final class Builder {
        public final String action;
        public boolean success;
        public boolean manual;

        private Builder(String action) {
            this.action = action;
        }

        public static Builder create(String action) {
            return new Builder(action);
        }

        public void post() {
            RxBus.INSTANCE.post(new AccountChangeEvent());
        }
    }
}
