/*
 * Gson-mapped content entry exposed through content.ContentProvider: the text comes from mContent,
 * the icon from the user's head URL, there is no color, and the type is fixed at 6.
 */
package app.feed.model;

import com.kwai.framework.model.user.UserInfo;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ContentItem implements Serializable, content.ContentProvider {

    /**
     * Content的正文
     */
    @SerializedName("content")
    public String mContent;

    /**
     * content来源用户头像信息
     */
    @SerializedName("userInfo")
    public UserInfo mUserInfo;

    @Override
    public String getContent() {
        return mContent;
    }

    @Override
    public String getIconUrl() {
        // Returns null when no user info was deserialized.
        return mUserInfo == null ? null : mUserInfo.mHeadUrl;
    }

    @Override
    public String getColor() {
        return null;
    }

    @Override
    public int getType() {
        return 6;
    }
}
