package tasks;

import com.velbeno.gifshow.init.module.WebViewSpeedUpInitModule;

import events.SpeedUpEvent;

import io.reactivex.functions.Consumer;

/**
 * The web-view speed-up's handler of SpeedUpEvent: each event applies the module's workaround.
 */
public final class ResourceInjectInfo implements Consumer<SpeedUpEvent> {
    public final WebViewSpeedUpInitModule module;

    public ResourceInjectInfo(WebViewSpeedUpInitModule module) {
        this.module = module;
    }

    @Override
    public void accept(SpeedUpEvent event) {
        module.applyWebViewWorkaround();
    }
}
