// Stands in for the account SDK's factory of login executors, which no registry serves: the
// executor of the given login kind.
package loginfactory;

import loginresult.LoginExecutor;

public final class LoginExecutorFactory {

    private LoginExecutorFactory() {
    }

    public static LoginExecutor create(int type) {
        return new LoginExecutor(type);
    }
}
