/*
 * Base for pay providers that keeps the HostContext given at construction in a public, mutable
 * field.
 */
package pay.provider;

import pay.host.HostContext;

public abstract class BaseProvider implements PayProvider {

    public HostContext host;

    public BaseProvider(HostContext host) {
        this.host = host;
    }

}
