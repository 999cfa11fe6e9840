package helper;

import android.content.Context;

/**
 * The colours of the login agreement text.
 */
public final class ProtocolHelper {

    /** The colour of the agreement text itself (its links take another colour). */
    public static Integer getValue(Context context) {
        return Integer.valueOf(context.getResources().getColor(2131103155));
    }
}
