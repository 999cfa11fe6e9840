/*
 * Registers a loading view factory for the lottie type, whose views wrap a LottieAnimationView.
 * createView must run first, since it stores the view that loadFile, loadResource and clear fetch
 * through animationView; each of those throws YodaException when no view is stored. clear stops
 * the animation, hides the view and forgets it, so a later load fails until createView runs again.
 */
package loadingproviders;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.kwai.yoda.bridge.YodaException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import common.FileReader2;
import yoda.loading.LoadingFactory;
import yoda.loading.LoadingView;

/**
 * Serves the "lottie" loading type: a page's own animation, played in a loop from the unpacked
 * resource file or from an app resource.
 */
public final class CustomLoadingProvider extends LoadingFactory {
    @NotNull
    @Override
    public String[] getSupportedTypes() {
        return new String[] {"lottie"};
    }

    @Override
    public LoadingView createLoadingView() {
        return new LoadingView() {
            @Override
            public View createView(Context context) {
                LottieAnimationView animationView = new LottieAnimationView(context);
                animationView.setRepeatCount(LottieDrawable.INFINITE);
                setView(animationView);
                return animationView;
            }

            @Override
            public void loadFile(@Nullable File file) throws YodaException {
                LottieAnimationView animationView = animationView();
                // A null or invalid file fails before any stream is opened; the same code and
                // message also cover an open failure below.
                if (file == null || FileReader2.isInvalidFile(file)) {
                    throw new YodaException(125002, "The loading file is invalid - lottie.");
                }
                try {
                    // The absolute path is passed as Lottie's cache key, so loading the same path
                    // again can reuse the parsed animation.
                    animationView.setAnimation(new FileInputStream(file), file.getAbsolutePath());
                } catch (IOException e) {
                    // FileNotFoundException is an IOException, so a file that vanished after the
                    // check above ends here with the same error.
                    throw new YodaException(125002, "The loading file is invalid - lottie.");
                }
                animationView.playAnimation();
            }

            @Override
            public void loadResource(int resourceId, @Nullable String tag) throws YodaException {
                LottieAnimationView animationView = animationView();
                animationView.setAnimation(resourceId);
                animationView.playAnimation();
            }

            @Override
            public void clear() throws YodaException {
                LottieAnimationView animationView = animationView();
                animationView.cancelAnimation();
                animationView.setVisibility(View.GONE);
                setView(null);
            }

            private LottieAnimationView animationView() throws YodaException {
                View view = getView();
                if (view == null) {
                    throw new YodaException(125002, "The loading view is null - lottie.");
                }
                return (LottieAnimationView) view;
            }
        };
    }
}
