package app.session5;

import java.io.Serializable;

import qj.c_2;

/**
 * Serializable, so renaming or retyping these fields changes the serialized form.
 */
public class SessionInfo implements Serializable {
    @c_2("ssecurity")
    public String mSecurity;

    @c_2("kuaishou.midground.api_st")
    public String mServiceToken;
}
