/*
 * Gson-mapped toast settings, with static fallbacks for the message and the valid time.
 */
package app.diffinfo;

import java.util.concurrent.TimeUnit;

import app.context.AppContextHolder;

public class ToastConfig {
    @com.google.gson.annotations.SerializedName("toastMessage")
    public String mToastMessage;

    @com.google.gson.annotations.SerializedName("toastValidTime")
    public DetailFeedPageHost mToastValidTime;

    @com.google.gson.annotations.SerializedName("toastMinIntervalMs")
    public long toastMinIntervalMs = TimeUnit.SECONDS.toMillis(120);

    /**
     * Read from app resources once, during class initialization, so the app context must be
     * available by then.
     */
    public static final String defaultToastMessage  = AppContextHolder.get().getContext().getString(2131839058);
    public static final DetailFeedPageHost defaultToastValidTime = new DetailFeedPageHost(1579867200000L, 1579888800000L);

    @com.google.gson.annotations.SerializedName("disableToast")
    public boolean disableToast;
}
