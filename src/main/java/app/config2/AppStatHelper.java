/*
 * Stats-reporting hooks: init receives the application Context, reportCostDetail accepts an API
 * cost event that may be null, three flags report build and mode, and getRequestHelper must always
 * return a helper.
 */
package app.config2;

import android.content.Context;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import app.request.RequestHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppStatHelper {
    void init(@NotNull Context appContext);
    boolean isRelease();
    boolean isOverseas();
    boolean isFastMode();
    void reportCostDetail(@Nullable ClientStat.ApiCostDetailStatEvent event);
    void reset();
    @NotNull
    RequestHelper getRequestHelper();
}
