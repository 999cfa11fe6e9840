package helper;

import android.content.Context;

/**
 * The colours of the login agreement text.
 */
public final class ProtocolHelper {

    /** The colour of the links in the agreement text (the text around them takes another). */
    public static Integer getValue(Context context) {
        return Integer.valueOf(context.getResources().getColor(2131103155));
    }
}
