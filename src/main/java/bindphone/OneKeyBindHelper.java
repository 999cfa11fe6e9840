package bindphone;

import android.content.Intent;

/** The intent of the one-key bind page, whose params the page reads under "bind_phone_params". */
public class OneKeyBindHelper {

    public final Intent intent;

    public OneKeyBindHelper(Intent intent) {
        this.intent = intent;
    }
}
