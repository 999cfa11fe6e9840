package module;

import android.content.Context;

import app.bridge.result.CallbackOptions;
import app.bridge.result.ErrorResult;
import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;

/**
 * The module the platform bridge's toast and bottom-sheet methods hand over to.
 */
public interface UiModule extends BridgeModule {
    void showToast(String type, String text);

    void showBottomSheet(Context context, CallbackOptions options, BridgeCallback<ErrorResult> callback);
}
