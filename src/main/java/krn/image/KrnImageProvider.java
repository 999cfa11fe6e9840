/*
 * Singleton that exposes image loading by forwarding to whatever HookRegistry is stored in the
 * static provider field. Both image methods return null when no registry is set or it lacks the
 * needed sub-provider; isPreloadEnabled reads the KRN init params.
 */
package krn.image;

import android.view.View;

import jg.VideoFileLimit;

import kg.ActivityTagIcon;

import app.image.listener.ImageListener;

import image.DataSourceProvider;
import image.HookRegistry;
import image.ViewImageProcessor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sq.KrnManager;

/**
 * KRN组件图片能力提供者
 */
public final class KrnImageProvider implements VideoFileLimit {
    @Nullable
    public static HookRegistry provider = null;

    public static final KrnImageProvider INSTANCE = new KrnImageProvider();

    @Nullable
    @Override
    public ImageListener<?> getImageLoader() {
        // Reading the field once into a local keeps the null check and the call on the same
        // registry even if provider is reassigned meanwhile.
        HookRegistry registry = provider;
        DataSourceProvider imageDataSource;
        if (registry != null && (imageDataSource = registry.getDataSourceProvider()) != null) {
            return imageDataSource.getDataSource();
        }
        return null;
    }

    @Nullable
    @Override
    public Object loadImage(@Nullable View view, @NotNull ActivityTagIcon imageSource) {
        HookRegistry registry = provider;
        ViewImageProcessor viewImageProcessor;
        if (registry != null && (viewImageProcessor = registry.getProcessor()) != null) {
            return viewImageProcessor.process(view, imageSource);
        }
        return null;
    }
    @Override
    public boolean isPreloadEnabled() {
        return KrnManager.get().getKrnInitParams().isPreloadEnabled();
    }
}
