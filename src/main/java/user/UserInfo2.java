/*
 * Gson-serializable snapshot of the current user. fromCurrentUser copies each field from
 * QCurrentUser.me(), and the SerializedName annotations fix the JSON keys, so mIsDefaultHead is
 * written as "isDefaultHead". The token is copied too, so any JSON produced from this object
 * includes it.
 */
package user;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.model.CDNUrl;

import com.google.gson.annotations.SerializedName;

public class UserInfo2 {
    @SerializedName("userId")
    public String userId;
    @SerializedName("kwaiId")
    public String kwaiId;
    @SerializedName("name")
    public String name;
    @SerializedName("age")
    public int age;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("avatars")
    public CDNUrl[] avatars;
    @SerializedName("isDefaultHead")
    public boolean mIsDefaultHead;
    @SerializedName("sex")
    public String sex;
    @SerializedName("token")
    public String token;
    /**
     * Starts false so that an object built with no current user reports logged out.
     */
    @SerializedName("isLogin")
    public boolean isLogin = false;

    @SerializedName("text")
    public String text;

    public static UserInfo2 fromCurrentUser() {
        UserInfo2 userInfo = new UserInfo2();
        QCurrentUser currentUser = QCurrentUser.me();
        // With no current user, every field keeps its default: strings and the avatar array are
        // null, age is 0, and both booleans are false.
        if (currentUser == null) {
            return userInfo;
        }
        userInfo.userId = currentUser.getId();
        userInfo.kwaiId = currentUser.getKwaiId();
        userInfo.name = currentUser.getName();
        userInfo.age = currentUser.getAge();
        userInfo.avatar = currentUser.getAvatar();
        userInfo.avatars = currentUser.getAvatars();
        userInfo.mIsDefaultHead = currentUser.getDefaultHead();
        userInfo.sex = currentUser.getSex();
        userInfo.token = currentUser.getToken();
        userInfo.isLogin = currentUser.isLogined();
        userInfo.text = currentUser.getText();
        return userInfo;
    }
}
