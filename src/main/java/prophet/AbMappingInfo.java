package prophet;

import java.io.Serializable;

import qj.c_2;

/**
 * Defaults are an empty string for the two text fields and 0 for the uid until they are set.
 */
public class AbMappingInfo implements Serializable {

    public static final long serialVersionUID = -1909061128220056840L;

    @c_2("abMappingIds")
    public String mABMappingIds = "";

    @c_2("did")
    public String mDid = "";

    @c_2("ud")
    public long mUid = 0;
}
