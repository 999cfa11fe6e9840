package model2;

import java.io.Serializable;

import qj.c_2;

/**
 * Serializable, so renaming or retyping a field changes its serialized form.
 */
public class ApiResponse implements Serializable {
    @c_2("success")
    public boolean success;
    @c_2("exist")
    public boolean exist;
    @c_2("permission")
    public int permission;
}
