package cookie;

import com.kwai.framework.init.InitPlugin;
import com.velbeno.gifshow.webview.cookie.CookieInitModule;

public class CookieInitPluginImpl implements CookieInitPlugin {

    /**
     * Intentionally empty; all setup happens in the module returned below.
     */
    @Override
    public void prepare() {
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public InitPlugin createInitPlugin() {
        // Returns a new module per call.
        return new CookieInitModule();
    }

}
