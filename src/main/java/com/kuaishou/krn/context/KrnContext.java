package com.kuaishou.krn.context;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.kuaishou.krn.instance.KrnReactInstance;

import container.KrnContainer;
import krn.memory.KrnLaunchModel;
import pagelog.PageInfo;
import pagemark.PageMarker;

/**
 * The runtime context of one KRN page: the React Native instance its bundle runs in, the launch
 * model and container that show it, the bundle's version and the load state. The container sets
 * it; bridges and reporters read it.
 */
public class KrnContext {

    @Nullable
    private final KrnReactInstance reactInstance;
    @Nullable
    private KrnLaunchModel launchModel;
    @Nullable
    private KrnContainer container;
    private int versionCode;
    @Nullable
    private String bundleVersion;
    private boolean preload;
    private boolean loadCompleted;
    private final KrnPageLoadTimeHelper krnPageLoadTimeHelper = new KrnPageLoadTimeHelper();

    public KrnContext(@Nullable KrnReactInstance reactInstance) {
        this.reactInstance = reactInstance;
    }

    @Nullable
    public KrnReactInstance getReactInstance() {
        return reactInstance;
    }

    @Nullable
    public ReactInstanceManager getReactInstanceManager() {
        return reactInstance == null ? null : reactInstance.getReactInstanceManager();
    }

    @Nullable
    public KrnLaunchModel getLaunchModel() {
        return launchModel;
    }

    public void setLaunchModel(@Nullable KrnLaunchModel launchModel) {
        this.launchModel = launchModel;
    }

    @Nullable
    public String getBundleId() {
        return launchModel == null ? null : launchModel.getBundleId();
    }

    @Nullable
    public String getComponentName() {
        return launchModel == null ? null : launchModel.getComponentName();
    }

    @Nullable
    public KrnContainer getContainer() {
        return container;
    }

    public void setContainer(@Nullable KrnContainer container) {
        this.container = container;
    }

    /** The page-log info of the page that shows it, when its container names itself to the page log. */
    @Nullable
    public PageInfo getPageInfo() {
        return container instanceof PageMarker ? ((PageMarker) container).getPageInfo() : null;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Nullable
    public String getBundleVersion() {
        return bundleVersion;
    }

    /** The version of the bundle the page runs, once it is loaded. */
    public void setBundleVersion(int versionCode, @Nullable String bundleVersion) {
        this.versionCode = versionCode;
        this.bundleVersion = bundleVersion;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    public void setLoadCompleted(boolean loadCompleted) {
        this.loadCompleted = loadCompleted;
    }

    public KrnPageLoadTimeHelper getKrnPageLoadTimeHelper() {
        return krnPageLoadTimeHelper;
    }

    @Override
    public String toString() {
        return "KrnContext{bundleId=" + getBundleId() + ", componentName=" + getComponentName()
                + ", versionCode=" + versionCode + ", preload=" + preload + ", loadCompleted=" + loadCompleted + "}";
    }
}
