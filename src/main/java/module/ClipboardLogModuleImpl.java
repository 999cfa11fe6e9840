package module;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import app.bridge.context.BridgeContext;
import app.context.AppContextHolder;
import com.velbeno.gifshow.log.LogManager;
import privacy.ClipboardReader;
import service.ServiceLocator;

/** The platform bridge's clipboard and client-log methods: the app's clipboard and event log. */
public class ClipboardLogModuleImpl implements ClipboardLogModule {
    @Override
    public String getModuleName() {
        return "platform";
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public String getClipBoard() {
        CharSequence text = new ClipboardReader(clipboard()).call();
        return text == null ? "" : text.toString();
    }

    @Override
    public void clearClipBoard() {
        clipboard().clearPrimaryClip();
    }

    /** The page's log goes to the event log as a custom event of the current page. */
    @Override
    public void setClientLog(BridgeContext bridgeContext, Activity activity, String log) {
        ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent("setClientLog", log);
    }
}
