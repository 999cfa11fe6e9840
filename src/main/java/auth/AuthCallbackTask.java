package auth;

import android.app.Activity;

import com.velbeno.gifshow.fragment.AsyncAuthTask;
import com.velbeno.plugin.activity.login.QQSSOActivity;

/**
 * Ends QQ's app sign-in once its token is saved: the page succeeds when the platform now counts
 * as signed in, else it closes without a result.
 */
public class AuthCallbackTask extends AsyncAuthTask {

    public final QQSSOActivity page;

    public AuthCallbackTask(Activity activity, QQSSOActivity page) {
        super(activity);
        this.page = page;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        return page.platform.isLogined();
    }

    @Override
    public void onPostExecute(Boolean loggedIn) {
        if (Boolean.TRUE.equals(loggedIn)) {
            page.finishWithSuccess();
        } else {
            page.setResult(Activity.RESULT_CANCELED);
            page.finish();
        }
    }
}
