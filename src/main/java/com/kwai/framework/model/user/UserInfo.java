package com.kwai.framework.model.user;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * The signed-in user's profile as a login or account switch returns it: id, names, sex, avatar
 * and profile background (each as one url and as its CDN list).
 */
public class UserInfo implements Serializable {

    public String mId;
    public String mName;
    public String mSex;
    public String mKwaiId;
    public String mHeadUrl;
    public CDNUrl[] mHeadUrls;
    public String mProfileBgUrl;
    public CDNUrl[] mProfileBgUrls;
}
