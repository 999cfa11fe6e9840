package cookielog;

import com.velbeno.utility.KLogger;

/** The web cookie store's log: each line goes to the app's log under the tag "YodaCookie". */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

    public void log(String msg) {
        KLogger.log("YodaCookie", msg);
    }
}
