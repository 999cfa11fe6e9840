/*
 * Sends an incoming event down one of two paths. If the second string is non-empty, it goes to
 * RunJsComparator's response handler. Otherwise, for a logged-in user, a phone-binding flow starts
 * through the LoginHost service, with the first string as the request data.
 */
package login;

import android.app.Application;

import app.context.AppContextHolder;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import app.config2.EventListener2;
import loginpage.LoginPageRequest;
import app.login4.LoginHost;
import service.ServiceLocator;
import util.StringUtils2;

public final class LoginEventListener implements EventListener2 {
    /**
     * The class has no fields besides this instance, so one shared object serves every caller.
     */
    public static final LoginEventListener INSTANCE = new LoginEventListener();

    @Override
    public final void onEvent(int i, String str, String str2) {
        String tag = RunJsComparator.TAG;
        // When this PatchProxy call returns true, the rest of the method is skipped.
        if (PatchProxy.applyVoidIntObjectObject(RunJsComparator.class, "13", null, i, str, str2)) {
            return;
        }
        // A non-empty str2 takes priority: it goes to handleResponse, and the phone-binding branch
        // is not tried even if the user is logged in.
        if (!StringUtils2.isEmpty(str2)) {
            RunJsComparator.handleResponse(str2);
        } else if (!PatchProxy.applyVoidOneRefs(str, null, RunJsComparator.class, "16") && QCurrentUser.me().isLogined()) {
            LoginHost loginHost = (LoginHost) ServiceLocator.get(-1712118428);
            Application b = AppContextHolder.getApplication();
            LoginPageRequest.Builder loginRequestBuilder = new LoginPageRequest.Builder();
            loginRequestBuilder.setData(str);
            loginRequestBuilder.setEnabled(true);
            // The request carries str unchanged as its data and is marked enabled.
            // createPhoneBinder receives the application object from AppContextHolder, not an
            // activity.
            loginHost.createPhoneBinder(b, loginRequestBuilder.build()).start();
        }
    }
}
