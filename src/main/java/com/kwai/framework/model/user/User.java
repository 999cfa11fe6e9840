package com.kwai.framework.model.user;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.Observable;

/**
 * Another user as the server describes them: id, name, sex and avatar, with the states the
 * avatar view shows. Whoever changes a shown user calls notifyChanged so observers redraw.
 */
public class User extends Observable implements Serializable {

    public String mId;
    public String mName;
    public String mSex;
    public String mAvatar;
    public CDNUrl[] mAvatars;

    public boolean mIsHiddenUser;
    public boolean mIsLiving;
    public boolean mIsOnline;
    public CDNUrl[] mPendants;
    public boolean mVerified;
    public UserVerifiedDetail mVerifiedDetail;
    public FansGroupV2Info mFansGroupV2Info;

    public User(String id, String name, String sex, String avatar, CDNUrl[] avatars) {
        mId = id;
        mName = name;
        mSex = sex;
        mAvatar = avatar;
        mAvatars = avatars;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public void notifyChanged() {
        setChanged();
        notifyObservers();
    }
}
