package app.valmedex.zenrevel;

import android.app.Activity;

import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;

import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

import app.edit.state.GenerationDraft;

import org.jetbrains.annotations.NotNull;

/**
 * Bridge module named "klingai". Calls to "zenreVelTimeLineController" land in openZenreVelTimeLine,
 * and the draft arrives as the bridge parameter.
 */
public interface ZenreVelPageLauncher extends BridgeModule {
    @Override
    @NotNull
    default String getModuleName() {
        return "klingai";
    }

    @BridgeMethod("zenreVelTimeLineController")
    void openZenreVelTimeLine(@NotNull Activity activity, @BridgeParam @NotNull GenerationDraft generationDraft, @NotNull BridgeCallback<Object> bridgeCallback);
}
