/*
 * Reapplies the density override to the application-wide Resources whenever a configuration change
 * is delivered, so the new configuration keeps the target density; low-memory callbacks do
 * nothing.
 */
package krn.display;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import app.context.AppContextHolder;

/**
 * 密度配置变更监听器
 */
public class DensityConfigListener implements ComponentCallbacks {
    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        // 配置变化后重新应用density
        DensityUtils.applyDensity(AppContextHolder.getContext().getResources());
    }

    @Override
    public void onLowMemory() {
        // ignore low memory callback
    }
}
