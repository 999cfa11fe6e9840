/*
 * Holder-class singleton that passes the name "AccountSystem" to BaseSystem; the holder's instance
 * is built when getInstance first touches it.
 */
package app.account;

import systemcore.BaseSystem;

public final class AccountSystem extends BaseSystem {


    public AccountSystem() {
        super("AccountSystem", false);
    }

    public static AccountSystem getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final AccountSystem INSTANCE = new AccountSystem();
    }
}
