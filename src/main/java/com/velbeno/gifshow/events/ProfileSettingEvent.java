/*
 * Carries one profile setting change as a string key and an integer value. The two static
 * factories are the intended way to build it: newSettingEvent stores a value the caller chooses as
 * is, while newSwitchSettingEvent turns a switch's checked state into 0 or 1 according to the key.
 * The companion instance holds no state.
 */
package com.velbeno.gifshow.events;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class ProfileSettingEvent {
    @NotNull
    public static final SettingEventCompanion Companion = new SettingEventCompanion((DefaultConstructorMarker) null);
    /**
     * Must be set before getType is read, because the getter throws while it is still null.
     */
    public String type;
    public int value;

    /**
     * Delegates to the no-argument constructor and ignores the marker argument; both factories
     * pass null.
     */
    public ProfileSettingEvent(DefaultConstructorMarker marker) {
        this();
    }

    @NotNull
    public final String getType() {
        String str = this.type;
        if (str != null) {
            return str;
        }
        // Reading type before setType throws an uninitialized-property exception naming "type".
        Intrinsics.throwUninitializedPropertyAccessException("type");
        return null;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * A null argument is rejected with an exception before anything is stored.
     */
    public final void setType(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.type = str;
    }

    public final void setValue(int i) {
        this.value = i;
    }

    @JvmStatic
    @NotNull
    public static final ProfileSettingEvent newSettingEvent(@NotNull String str, int i) {
        Intrinsics.checkNotNullParameter(str, "optionKey");
        ProfileSettingEvent profileSettingEvent = new ProfileSettingEvent((DefaultConstructorMarker) null);
        profileSettingEvent.setType(str);
        profileSettingEvent.setValue(i);
        return profileSettingEvent;
    }

    @JvmStatic
    @NotNull
    public static final ProfileSettingEvent newSwitchSettingEvent(@NotNull String str, boolean checked) {
        Intrinsics.checkNotNullParameter(str, "optionKey");
        ProfileSettingEvent profileSettingEvent = new ProfileSettingEvent((DefaultConstructorMarker) null);
        profileSettingEvent.setType(str);
        int settingValue;
        // Example: ("enable_knock", true) gives 1, ("missu_deny", true) gives 0, and any key not
        // listed gives 0 whatever the switch state.
        switch (str) {
            case "enable_knock":
            case "privacy_user":
            case "enable_open_share_feed_notify":
            case "enable_profile_show_intimate_relation":
            case "enable_return_key_send_msg":
            case "enable_photo_viewer":
                settingValue = checked ? 1 : 0;
                break;
            // "deny" options store the inverse of the switch state
            case "missu_deny":
            case "show_same_follow_deny":
                settingValue = checked ? 0 : 1;
                break;
            default:
                settingValue = 0;
                break;
        }
        profileSettingEvent.setValue(settingValue);
        return profileSettingEvent;
    }

    public ProfileSettingEvent() {
    }

    public static final class SettingEventCompanion {
        public SettingEventCompanion() {
        }

        public SettingEventCompanion(DefaultConstructorMarker marker) {
        }
    }
}
