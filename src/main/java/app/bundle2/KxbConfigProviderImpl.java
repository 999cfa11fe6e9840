package app.bundle2;

import android.app.Application;

import api.bundle.BundleApi;

import apifactory.ServiceCreator;

import app.config2.RouteConfig;
import app.config9.EventLogger;
import app.config9.LoggerImpl;
import app.config9.PlatformConfigProvider;
import app.config9.PlatformListener;
import app.config9.SharedPreferencesProvider;
import app.context.AppContextHolder;
import app.preload3.PreloadConfig;

import com.kwai.framework.model.router.RouteType;

import org.jetbrains.annotations.NotNull;

import schedulers.AppSchedulers;
import service.ServiceLocator;

/**
 * The app's bundle manager config (service id -963649854), built when KxbManager is first used
 * without one: the app's preferences, the bundle requests on the API route, the app's download
 * manager and switch config, background work on the io scheduler. The app ships no preset
 * bundles and sets no load config.
 */
public final class KxbConfigProviderImpl implements ConfigProvider {

    @Override
    @NotNull
    public KxbConfig getConfig() {
        Application application = AppContextHolder.getApplication();
        BundleApi bundleApi = ServiceCreator.create(
                ((RouteConfig) ServiceLocator.get(-1961311520)).buildRoute(RouteType.API, AppSchedulers.NETWORKING),
                BundleApi.class);
        return new KxbConfig(application, null, new SharedPreferencesProvider(application), bundleApi,
                new BundleDownloadController(), new LoggerImpl(), new EventLogger(), new KxbSwitchStore(),
                new PlatformConfigProvider(), AppSchedulers.BACKGROUND, new PreloadConfig(),
                new PlatformListener() {
                }, null);
    }
}
