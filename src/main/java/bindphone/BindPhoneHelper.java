package bindphone;

import android.content.Intent;

import com.kwai.feature.api.social.login.model.BindPhoneParams;

/** Reads how the phone bind page was asked for: its params, under "bind_phone_params". */
public class BindPhoneHelper {

    public static final String KEY_PARAMS = "bind_phone_params";

    public final Intent intent;

    public BindPhoneHelper(Intent intent) {
        this.intent = intent;
    }

    public BindPhoneParams getBindPhoneParams() {
        return (BindPhoneParams) intent.getSerializableExtra(KEY_PARAMS);
    }
}
