package resetpasswordui;

import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.activity.RetrievePasswordActivity;

import java.util.Map;

import resetpassword.ResetPasswordRequest;

/**
 * Opens the password reset screen for a request: each param becomes an extra of the same name,
 * the title is passed as "title_res", and the request's callback hears the screen's result.
 */
public class ResetPasswordLauncher {
    public final ResetPasswordRequest request;
    public final int titleRes;
    public final Navigator navigator = new Navigator();

    public ResetPasswordLauncher(ResetPasswordRequest request, int titleRes) {
        this.request = request;
        this.titleRes = titleRes;
    }

    public final class Navigator {
        public void start(GifshowActivity activity) {
            Intent intent = new Intent(activity, RetrievePasswordActivity.class);
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
            intent.putExtra("title_res", titleRes);
            activity.startActivityForCallback(intent, 0, request.callback);
        }
    }
}
