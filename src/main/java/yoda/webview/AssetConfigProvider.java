/*
 * Supplies an open stream to the bundled fallback/yoda_appconfig.json asset; the caller owns the
 * stream and must close it.
 */
package yoda.webview;

import android.app.Application;

import app.function.ValueProvider;

import java.io.IOException;
import java.io.InputStream;

public final class AssetConfigProvider implements ValueProvider {
    public final Application application;

    public AssetConfigProvider(Application application) {
        this.application = application;
    }

    @Override
    public final Object get() {
        Application application = this.application;
        InputStream inputStream = null;
        try {
            inputStream = application.getApplicationContext().getAssets().open("fallback/yoda_appconfig.json");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If opening the asset fails, the stack trace is printed and null is returned.
        return inputStream;
    }
}
