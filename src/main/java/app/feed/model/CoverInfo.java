/*
 * Serializable cover record that Gson fills from the coverUrls, logParams and user keys.
 */
package app.feed.model;

import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CoverInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape.
     */
    public static final long serialVersionUID = 7791738397690577301L;

    /**
     * 封面url
     */
    @SerializedName("coverUrls")
    public CDNUrl[] mCoverUrls;

    /**
     * 封面logParams
     */
    @SerializedName("logParams")
    public String mLogParams;

    /**
     * 封面对应user
     */
    @SerializedName("user")
    public User mUser;

}
