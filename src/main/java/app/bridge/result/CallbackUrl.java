package app.bridge.result;

import java.io.Serializable;

import qj.c_2;

public class CallbackUrl implements Serializable {
    /**
     * Both fields stay null when not supplied; check before use.
     */
    public static final long serialVersionUID = 203843992187449037L;
    @c_2("callback")
    public String callback;
    @c_2("url")
    public String url;
}
