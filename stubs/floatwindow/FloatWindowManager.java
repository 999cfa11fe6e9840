// Stands in for the fluency monitor's float window manager (floatwindow), which is not here: it
// keeps the one debug float view and opens the pages it is handed.
package floatwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import floatview.FluencyFloatView;

public final class FloatWindowManager {
    public static final FloatWindowManager INSTANCE = new FloatWindowManager();
    public static FluencyFloatView floatView;

    public Uri parseUri(String uri) {
        return Uri.parse(uri);
    }

    public void startActivity(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
