/*
 * Supplies an AppSettings in which every query reports off or empty: flags and checks return
 * false, the timestamp is 0, and the extras map and version name are null. Only getComponentInfo
 * returns an object, a new one on each call, so callers must handle the null results.
 */
package app.bridge10;

import android.content.Context;

import app.core.AppSettings;
import app.core.ComponentInfo2;

import java.util.Map;

public class DefaultSettings implements AppSettings {

    @Override
    public Map<String, Integer> getExtras() {
        return null;
    }

    @Override
    public String getVersionName(Context context) {
        return null;
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean checkFeature(Context context, int id, boolean b) {
        return false;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public ComponentInfo2 getComponentInfo() {
        return new ComponentInfo2("", 1, "", "", "");
    }

    @Override
    public boolean isSupported(Context context) {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
