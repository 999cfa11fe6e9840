package app.rentarel;

import java.io.Serializable;

import qj.c_2;

public class PymkGuideText implements Serializable {


    /**
     * Fixed UID keeps previously serialized instances readable while fields stay compatible.
     */
    public static final long serialVersionUID = -7675703688545350547L;
    @c_2("title")
    public String mTitle;

    @c_2("description")
    public String mDes;

    @c_2("isContactGuideOnly")
    public boolean mIsOnlyContact;
}
