package user;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.model.CDNUrl;

import qj.c_2;

/**
 * A snapshot of the current user; fields keep their defaults when there is no current user.
 */
public class UserInfo2 {
    @c_2("userId")
    public String userId;
    @c_2("kwaiId")
    public String kwaiId;
    @c_2("name")
    public String name;
    @c_2("age")
    public int age;
    @c_2("avatar")
    public String avatar;
    @c_2("avatars")
    public CDNUrl[] avatars;
    @c_2("isDefaultHead")
    public boolean mIsDefaultHead;
    @c_2("sex")
    public String sex;
    @c_2("token")
    public String token;
    @c_2("isLogin")
    public boolean isLogin = false;

    @c_2("text")
    public String text;

    public static UserInfo2 fromCurrentUser() {
        UserInfo2 userInfo = new UserInfo2();
        QCurrentUser currentUser = QCurrentUser.me();
        // With no current user the result has null strings, age 0 and isLogin false.
        if (currentUser == null) {
            return userInfo;
        }
        // Values are read once here; later changes to the current user do not update the returned
        // object.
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
