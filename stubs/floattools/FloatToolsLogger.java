// Stands in for the float tools SDK's logger; it writes to the app's log.

package floattools;

import com.velbeno.utility.Log;

public final class FloatToolsLogger {

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static final class Holder {
        public static final FloatToolsLogger INSTANCE = new FloatToolsLogger();
    }
}
