/*
 * Serializable Gson model for guide text: a title, a description read from the "description" key
 * into mDes, and the isContactGuideOnly flag read into mIsOnlyContact.
 */
package app.rentarel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PymkGuideText implements Serializable {


    public static final long serialVersionUID = -7675703688545350547L;
    @SerializedName("title")
    public String mTitle;

    @SerializedName("description")
    public String mDes;

    @SerializedName("isContactGuideOnly")
    public boolean mIsOnlyContact;
}
