package app.network.verify;

import java.io.Serializable;

import qj.c_2;

/**
 * Keep serialVersionUID fixed so that instances serialized earlier still deserialize.
 */
public class CallbackRequest implements Serializable {
    public static final long serialVersionUID = -1570551348743393656L;

    @c_2("url")
    public String mUrl;

    @c_2("callback")
    public String mCallback;

}
