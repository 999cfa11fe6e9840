package app.request2;

import qj.c_2;

/**
 * Plain holder. Unset fields default to rootTag 0 and enabled false.
 */
public class TagConfig {
    @c_2("rootTag")
    public int rootTag;

    @c_2("enabled")
    public boolean enabled;
}
