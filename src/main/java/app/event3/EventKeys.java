/*
 * Holds the string keys of two refresh events and a default code as constants, reachable
 * statically or through getters on the shared INSTANCE.
 */
package app.event3;

import org.jetbrains.annotations.NotNull;

public final class EventKeys {

    @NotNull
    public static final String MEMBER_INFO_REFRESHED = "member_info_refreshed";
    @NotNull
    public static final String ACTIVITY_REWARD_REFRESHED = "activity_reward_refreshed";
    public static final int DEFAULT_CODE = 0;

    @NotNull
    public static final EventKeys INSTANCE = new EventKeys();

    @NotNull
    public final String getActivityRewardRefreshed() {
        return ACTIVITY_REWARD_REFRESHED;
    }

    @NotNull
    public final String getMemberInfoRefreshed() {
        return MEMBER_INFO_REFRESHED;
    }
}
