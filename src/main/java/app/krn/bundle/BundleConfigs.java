/*
 * Provides two shared BundleConfig constants that both filter bundles with a ResourceChecker. The
 * React one also attaches a BundleUpdateListener for the React framework, while the simple one has
 * no change listener and a different numeric setting.
 */
package app.krn.bundle;

import com.kuaishou.krn.instance.JsFramework;

import org.jetbrains.annotations.NotNull;

import bundle.BundleConfig;

public final class BundleConfigs {

    /**
     * 常规配置
     */
    @NotNull
    public static final BundleConfig reactConfig = new BundleConfig(
            null,
            new ResourceChecker(),
            null,
            new BundleUpdateListener(JsFramework.REACT),
            5,
            null
    );

    /**
     * 简单配置
     */
    @NotNull
    public static final BundleConfig simpleConfig = new BundleConfig(
            null,
            new ResourceChecker(),
            null,
            null,
            13,
            null
    );
}
