package loading;

import android.app.ActivityThread;
import android.app.Application;

import com.airbnb.lottie.LottieCompositionFactory;
import com.kwai.kling.R;

/**
 * Reads the loading view's animation (ValmeDexLoadingView) into Lottie's composition cache, so the
 * first loading view that is shown plays it without parsing it on the main thread.
 */
public final class LoadingInitTask implements Runnable {

    public static final LoadingInitTask INSTANCE = new LoadingInitTask();

    private LoadingInitTask() {
    }

    @Override
    public void run() {
        // Started from a content provider, before the Application's onCreate hands its context on.
        Application application = ActivityThread.currentApplication();
        if (application != null) {
            LottieCompositionFactory.fromRawResSync(application, R.raw.loading_view_lottie_animation_view);
        }
    }
}
