package app.canvas;

/**
 * Fields are public and mutable; params has no fixed type, and both stay null until assigned.
 */
public final class BridgeRequest {

    @qj.c_2("method")
    public String method;

    @qj.c_2("params")
    public Object params;

    public final String getMethod() {

        return this.method;

    }

    public final Object getParams() {

        return this.params;

    }

}
