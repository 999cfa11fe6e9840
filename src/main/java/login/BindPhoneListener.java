/*
 * Handles an event carrying a code and two strings. When the second string is empty and a user is
 * logged in, it opens a phone-binding flow on the current activity that is forced and cannot be
 * skipped, passing the first string as extra info. Any non-empty second string goes to
 * RunJsComparator.handleMessage instead. The int code is only passed to the PatchProxy check.
 */
package login;

import android.app.Activity;

import util.StringUtils2;
import app.config2.EventListener2;
import app.login4.LoginHost;
import service.ServiceLocator;

import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;

public final class BindPhoneListener implements EventListener2 {
    public static final BindPhoneListener INSTANCE = new BindPhoneListener();

    @Override
    public final void onEvent(int i13, final String str, final String str2) {
        String tag = RunJsComparator.TAG;
        if (PatchProxy.applyVoidIntObjectObject(RunJsComparator.class, "11", null, i13, str, str2)) {
            return;
        }
        // An empty second string picks the bind-phone path; without a logged-in user this path
        // does nothing.
        if (StringUtils2.isEmpty(str2)) {
            if (PatchProxy.applyVoidOneRefs(str, null, RunJsComparator.class, "15")) {
                return;
            }
            if (!QCurrentUser.me().isLogined()) {
                return;
            }
            LoginHost loginHost = (LoginHost) ServiceLocator.get(-1712118428);
            Activity activity = ActivityContext.getInstance().getCurrentActivity();
            BindPhoneParams.Builder builder = new BindPhoneParams.Builder();
            builder.setFirstStepPageStyle(BindPhoneParams.FirstStepPageStyle.ORIGIN_BIND_PAGE_FIRST);
            builder.setAllowSkip(false);
            builder.mExtraInfo = str;
            builder.setForceBind(true);
            // No callback is passed, so this listener does not see the outcome of the bind flow.
            loginHost.bindPhone(activity, builder.build(), null, "unknown", null);
            return;
        }
        RunJsComparator.handleMessage(str2);
    }
}
