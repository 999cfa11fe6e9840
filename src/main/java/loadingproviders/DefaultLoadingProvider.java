/*
 * Registers a loading view factory for the default type, whose view is an indeterminate
 * ProgressBar. Since that bar animates by itself, loadFile and loadResource ignore their arguments
 * and only make the stored view visible; clear hides it and forgets it. All three throw
 * YodaException when createView has not stored a view or clear has already dropped it.
 */
package loadingproviders;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.kwai.yoda.bridge.YodaException;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yoda.loading.LoadingFactory;
import yoda.loading.LoadingView;

/**
 * Serves the "default" loading type: a plain spinning progress bar that needs no file.
 */
public final class DefaultLoadingProvider extends LoadingFactory {
    @NotNull
    @Override
    public String[] getSupportedTypes() {
        return new String[] {"default"};
    }

    @Override
    public LoadingView createLoadingView() {
        return new LoadingView() {
            @Override
            public View createView(Context context) {
                ProgressBar progressBar = new ProgressBar(context);
                // Indeterminate, so the bar spins without any progress value ever being set.
                progressBar.setIndeterminate(true);
                setView(progressBar);
                return progressBar;
            }

            @Override
            public void loadFile(@Nullable File file) throws YodaException {
                show();
            }

            @Override
            public void loadResource(int resourceId, @Nullable String tag) throws YodaException {
                show();
            }

            @Override
            public void clear() throws YodaException {
                View view = getView();
                if (view == null) {
                    throw new YodaException(125002, "The loading view is null - default.");
                }
                view.setVisibility(View.GONE);
                // After this, show throws until createView runs again.
                setView(null);
            }

            private void show() throws YodaException {
                View view = getView();
                if (view == null) {
                    throw new YodaException(125002, "The loading view is null - default.");
                }
                view.setVisibility(View.VISIBLE);
            }
        };
    }
}
