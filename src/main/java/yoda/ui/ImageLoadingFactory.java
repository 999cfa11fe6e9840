/*
 * Loading factory for the "image" type only: getSupportedTypes reports that single type, and
 * createLoadingView returns a new FrescoLoadingView on each call. The companion holds no state.
 */
package yoda.ui;

import org.jetbrains.annotations.NotNull;

import yoda.loading.LoadingFactory;
import yoda.loading.LoadingView;

public final class ImageLoadingFactory extends LoadingFactory {
    public static final ImageLoadingFactoryCompanion Companion = new ImageLoadingFactoryCompanion();

    public static final class ImageLoadingFactoryCompanion {
        public ImageLoadingFactoryCompanion() {
        }
    }

    @NotNull
    @Override
    public String[] getSupportedTypes() {
        return new String[] {"image"};
    }

    @Override
    public LoadingView createLoadingView() {
        return new FrescoLoadingView();
    }
}
