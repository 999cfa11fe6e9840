/*
 * Serializable Gson model of one count for each integer subtype, listed under notify_sub_count in
 * FollowNotifyInfo.
 */
package app.model5;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class NotifySubCount implements Serializable {
    @SerializedName("count")
    public int mCount;

    public static final long serialVersionUID = 5468912127627047917L;

    @SerializedName("subType")
    public int mSubType;
}
