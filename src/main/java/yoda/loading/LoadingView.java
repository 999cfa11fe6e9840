package yoda.loading;

import android.content.Context;
import android.view.View;

import com.kwai.yoda.bridge.YodaException;

import java.io.File;

import org.jetbrains.annotations.Nullable;

/**
 * The content of a page's loading screen of one loading type: it makes its view, shows an image
 * from a file or a resource in it, and clears it.
 */
public abstract class LoadingView {
    @Nullable
    private View view;

    @Nullable
    public View getView() {
        return view;
    }

    public void setView(@Nullable View view) {
        this.view = view;
    }

    public abstract View createView(Context context);

    public abstract void loadFile(@Nullable File file) throws YodaException;

    public abstract void loadResource(int resourceId, @Nullable String tag) throws YodaException;

    public abstract void clear() throws YodaException;
}
