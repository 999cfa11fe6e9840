/*
 * Defers a login follow-up action until a chosen activity resumes, or runs it at once when that
 * activity is already current. registerPendingLaunch either dispatches right away or stores the
 * launch in the shared pendingLaunches map. A lifecycle callback, registered when the class is
 * initialized, takes an entry out on each activity resume and passes it to dispatchPendingLaunch.
 * Dispatch acts on the launch category: the three platform-register categories open the phone
 * binding flow.
 */
package com.velbeno.login.util;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.context.AppContextHolder;

import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import memory.lifecycle.ActivityLifecycleAdapter;
import app.login4.LoginHost;
import loginapi.LoginService;
import service.ServiceLocator;
import util.StringUtils2;

public class ActivityPendingLaunchUtil {
    // Keyed by activity class name; the "" key matches whichever activity resumes next.
    public static final Map<String, PendingLaunch> pendingLaunches = new HashMap<>();

    static {
        // Registered once, when the class is initialized, so resumes that happen before that are
        // not seen; the application comes from AppContextHolder.
        AppContextHolder.getInstance().getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                // When PatchProxy reports that it handled the call, the resume is skipped and no
                // entry is taken from the map.
                if (PatchProxy.applyVoidOneRefs(activity, this, getClass(), "1")) {
                    return;
                }
                // remove is used rather than get, so each stored launch is dispatched at most
                // once, and the exact class key is tried before the "" fallback. Example: after
                // registerPendingLaunch(null, a) and registerPendingLaunch(X.class, b) while X is
                // not current, resuming X dispatches b and leaves a for the next resume.
                PendingLaunch pendingLaunch = pendingLaunches.remove(activity.getClass().getName());

                if (pendingLaunch == null) {
                    pendingLaunch = pendingLaunches.remove("");
                }

                // A null launch is passed on when neither key is present; dispatchPendingLaunch
                // returns at once for it.
                dispatchPendingLaunch(activity, pendingLaunch);
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void dispatchPendingLaunch(Activity activity, PendingLaunch launch) {
        if (PatchProxy.applyVoidTwoRefs(activity, launch, null, ActivityPendingLaunchUtil.class,
                "1")) {
            return;
        }

        // Nothing runs for a null launch or for a launch without a category.
        if (launch == null) {
            return;
        }
        if (launch.category == null) {
            return;
        }
        switch (launch.category) {
            case NEW_PHONE_REGISTER:
            case NEW_QQ_PLATFORM_REGISTER_WITH_PHONE:
            case NEW_WECHAT_PLATFORM_REGISTER_WITH_PHONE:
            case NEW_OTHER_PLATFORM_REGISTER_WITH_PHONE:
                LoginService loginPageOptions = (LoginService) ServiceLocator.get(1632950606);
                break;
            case NEW_OTHER_PLATFORM_REGISTER:
            case NEW_QQ_PLATFORM_REGISTER:
            case NEW_WECHAT_PLATFORM_REGISTER:
                // For the platform-register categories, the binding flow starts on the one-key
                // phone bind page, with the skip action bar type on both steps and the source tag
                // "third_party_register"; the no-op listener receives the result.
                LoginHost loginHost = (LoginHost) ServiceLocator.get(-1712118428);
                BindPhoneParams.Builder builder = new BindPhoneParams.Builder();
                builder.setFirstStepPageStyle(BindPhoneParams.FirstStepPageStyle.PHONE_ONEKEY_BIND_PAGE_FIRST);
                BindPhoneParams.ActionBarType actionBarType = BindPhoneParams.ActionBarType.TYPE_SKIP;
                builder.setActionBarType(actionBarType);
                builder.setSecondStepActionBarType(actionBarType);
                loginHost.bindPhone(activity,
                        builder.build(),
                        null,
                        "third_party_register",
                        NoopActivityResultListener.INSTANCE);
                break;
        }
    }

    /**
     * Runs the launch at once when the given activity is the current one, otherwise keeps it until that activity resumes.
     */
    public static void registerPendingLaunch(Class<? extends Activity> clazz,
                                             PendingLaunch launch) {
        if (PatchProxy.applyVoidTwoRefs(clazz, launch, null, ActivityPendingLaunchUtil.class,
                "2")) {
            return;
        }
        // Compares Class.toString() values, which match only for the same class. When clazz is
        // null this branch is skipped even if an activity is current, so the launch waits for the
        // next resume.
        if (ActivityContext.getInstance().getCurrentActivity() != null
                && clazz != null
                && StringUtils2.isEqual(
                ActivityContext.getInstance().getCurrentActivity().getClass().toString(), clazz.toString())) {
            // 当前 Activity 正是需要 Pending Launch 立刻执行
            dispatchPendingLaunch(ActivityContext.getInstance().getCurrentActivity(), launch);
            return;
        }
        if (clazz == null) {
            // A later registration under the same key replaces the earlier one, so only the last
            // launch for each key is kept.
            pendingLaunches.put("", launch);
        } else {
            pendingLaunches.put(clazz.getName(), launch);
        }
    }

    public enum PendingCategory {
        NEW_PHONE_REGISTER,
        NEW_OTHER_PLATFORM_REGISTER,
        NEW_QQ_PLATFORM_REGISTER,
        NEW_WECHAT_PLATFORM_REGISTER,
        NEW_OTHER_PLATFORM_REGISTER_WITH_PHONE,
        NEW_QQ_PLATFORM_REGISTER_WITH_PHONE,
        NEW_WECHAT_PLATFORM_REGISTER_WITH_PHONE,
    }

    public static class PendingLaunch {
        public PendingCategory category;
        public String extra;

        public PendingLaunch(PendingCategory pendingCategory, String s) {
            if (PatchProxy.applyVoidTwoRefs(pendingCategory, s, this, PendingLaunch.class, "1")) {
                return;
            }
            this.category = pendingCategory;
            extra = s;
        }
    }
}
