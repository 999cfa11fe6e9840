package jsbridge;

/**
 * One call of a page into a JS bridge: the namespace and command it calls, its parameters (JSON)
 * and the id of the page's callback that takes the answer.
 */
public class InvokeContext {
    public final String namespace;
    public final String command;
    public final String params;
    public final String callbackId;

    public InvokeContext(String namespace, String command, String params, String callbackId) {
        this.namespace = namespace;
        this.command = command;
        this.params = params;
        this.callbackId = callbackId;
    }
}
