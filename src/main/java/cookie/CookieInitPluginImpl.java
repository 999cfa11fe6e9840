/*
 * Plugin that always reports itself available, does nothing in prepare, and returns a new
 * CookieInitModule on every createInitPlugin call.
 */
package cookie;

import com.kwai.framework.init.InitModule;
import com.velbeno.gifshow.webview.cookie.CookieInitModule;

public class CookieInitPluginImpl implements CookieInitPlugin {

    @Override
    public void prepare() {
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public InitModule createInitPlugin() {
        return new CookieInitModule();
    }

}
