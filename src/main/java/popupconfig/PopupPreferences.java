package popupconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

/**
 * Where the last popup config from the server is kept, as JSON under "DialogConfig" and
 * "BubbleConfig", so that it applies again on the next start.
 */
public final class PopupPreferences {

    public static final SharedPreferences PREFERENCES =
            AppContextHolder.getContext().getSharedPreferences("PopupConfig", Context.MODE_PRIVATE);

    private PopupPreferences() {
    }
}
