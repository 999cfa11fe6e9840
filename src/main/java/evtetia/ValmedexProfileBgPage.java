/*
 * Declares a bridge module under a fixed module name that exposes one method,
 * showEditProfileBgPage. Its bgUrl, bgType and minY parameters bind by those names, and the
 * Activity and the optional callback are passed alongside.
 */
package evtetia;

import android.app.Activity;

import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValmedexProfileBgPage extends BridgeModule {
    @NotNull
    @Override
    default String getModuleName() {
        return "klingai";
    }

    @BridgeMethod("showEditProfileBgPage")
    void showEditProfileBg(@NotNull Activity activity, @BridgeParam("bgUrl") @Nullable String bgUrl, @BridgeParam("bgType") @Nullable String bgType, @BridgeParam("minY") @Nullable Double minY, @Nullable BridgeCallback<Object> callback);

}
