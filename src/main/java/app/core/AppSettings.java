/*
 * Read-only view of app state: enabled, debug, ready and support checks, a mask-based feature
 * check, version name, timestamp, extras and ComponentInfo2.
 */
package app.core;

import android.content.Context;

import java.util.Map;

public interface AppSettings {

    Map<String, Integer> getExtras();

    String getVersionName(Context context);

    long getTimestamp();

    boolean isEnabled();

    boolean checkFeature(Context context, int mask, boolean requiredEnabled);

    boolean isDebug();

    ComponentInfo2 getComponentInfo();

    boolean isSupported(Context context);

    boolean isReady();
}
