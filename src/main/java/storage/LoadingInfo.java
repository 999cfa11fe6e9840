package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import hybrid.preload.HybridPrefs;
import model.AppInfo;
import model.HyInfo;

/**
 * The saved loading info: the loading configs and their resources, kept as JSON in the hybrid
 * preference file so the loading manager can rebuild its caches on the next start; nothing saved
 * reads as empty lists.
 */
public final class LoadingInfo {
    private static final String KEY_APP_INFOS = "yoda_loading_app_infos";
    private static final String KEY_HY_INFOS = "yoda_loading_hy_infos";
    private static final Gson GSON = new Gson();

    private final SharedPreferences preferences;

    public LoadingInfo(Context context) {
        this.preferences = HybridPrefs.getPreferences(context);
    }

    public List<AppInfo> getAppInfos() {
        return GSON.fromJson(preferences.getString(KEY_APP_INFOS, "[]"), new TypeToken<List<AppInfo>>() {}.getType());
    }

    public List<HyInfo> getHyInfos() {
        return GSON.fromJson(preferences.getString(KEY_HY_INFOS, "[]"), new TypeToken<List<HyInfo>>() {}.getType());
    }

    public void updateAppInfos(List<AppInfo> appInfos) {
        preferences.edit().putString(KEY_APP_INFOS, GSON.toJson(appInfos)).apply();
    }

    public void updateHyInfos(List<HyInfo> hyInfos) {
        preferences.edit().putString(KEY_HY_INFOS, GSON.toJson(hyInfos)).apply();
    }
}
