package app.model5;

import com.kwai.framework.model.user.User;

import java.io.Serializable;

import qj.c_2;

/**
 * The JSON key "assistant" is stored in mAdmin, so the names differ on purpose.
 */
public class ManagerInfo implements Serializable {
    /**
     * Keep this fixed, or previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 3345537490699229225L;
    @c_2("assistant")
    public User mAdmin;
    @c_2("blockedTime")
    public long mBlockedTime;
    @c_2("blockedUser")
    public User mBlockedUser;
}
