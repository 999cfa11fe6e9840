package app.feed.model;

import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

import qj.c_2;

public class CoverInfo implements Serializable {

    /**
     * Fixed so that serialized covers stay readable after compatible changes to this class.
     */
    public static final long serialVersionUID = 7791738397690577301L;

    /**
     * 封面url
     */
    @c_2("coverUrls")
    public CDNUrl[] mCoverUrls;

    /**
     * 封面logParams
     */
    @c_2("logParams")
    public String mLogParams;

    /**
     * 封面对应user
     */
    @c_2("user")
    public User mUser;

}
