package lottie;

import frescoloader.FrescoImageLoader;

/**
 * The image loader the Lottie views load their pictures with.
 */
public final class ImageLoaderRegistry {

    private static FrescoImageLoader loader;

    private ImageLoaderRegistry() {
    }

    public static void register(FrescoImageLoader imageLoader) {
        loader = imageLoader;
    }

    public static FrescoImageLoader get() {
        return loader;
    }
}
