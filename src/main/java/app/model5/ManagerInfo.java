/*
 * Serializable Gson model pairing a User read from the JSON key "assistant" with a blocked user
 * and the blocked time as a long.
 */
package app.model5;

import com.kwai.framework.model.user.User;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ManagerInfo implements Serializable {
    public static final long serialVersionUID = 3345537490699229225L;
    @SerializedName("assistant")
    public User mAdmin;
    @SerializedName("blockedTime")
    public long mBlockedTime;
    @SerializedName("blockedUser")
    public User mBlockedUser;
}
