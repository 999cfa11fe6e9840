/*
 * Static registry that routes RN launches. Rewriters and hooks are keyed by bundleId, while
 * container activities and container hooks are keyed by the krnBizContainer launch option.
 * resolveActivity picks the activity class from launch-option flags, then from the container map,
 * then from the default. applyHooks runs the bundle hook and then the container hook on the model.
 * fragmentHooks and containerHooks start as null, and every lookup checks for that.
 */
package app.krn.container;

import util.UriUtils;

import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import com.kwai.kds.krn.api.page.KwaiRnContainerView;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.kds.krn.api.page.KwaiRnGestureBackActivity;
import com.kwai.kds.krn.api.page.KwaiRnTransActivity;

import java.util.HashMap;
import java.util.Map;

import krn.memory.KrnLaunchModel;

import container.KrnContainer;

/*
 * @Description: KRN 路由注册表
 */
public class KrnRouteRegistry {
    public interface LaunchHook {
        KrnLaunchModel onFragmentLaunch(KwaiRnFragment fragment, KrnLaunchModel launchModel);

        /**
         * The default returns the model unchanged, so a hook that only overrides onFragmentLaunch
         * leaves activity launches as they are.
         */
        default KrnLaunchModel onActivityLaunch(KwaiRnContainerView activity, KrnLaunchModel launchModel) {
            return launchModel;
        }
    }

    public interface UriRewriter {
        Uri rewrite(Uri uri);
    }

    public static Map<String, UriRewriter> uriRewriters = new HashMap<>();

    public static Map<String, Class> containerActivities = new HashMap<>();

    public static Map<String, LaunchHook> fragmentHooks;

    public static Map<String, LaunchHook> containerHooks;

    // 允许我们重写URI的内容
    public static Uri rewriteUri(Uri uri) {
        // A URI without bundleId gives a null key, which HashMap looks up like any other key.
        String bundleId = UriUtils.getParam(uri, "bundleId");
        UriRewriter rewriter = uriRewriters.get(bundleId);
        if (rewriter != null) {
            return rewriter.rewrite(uri);
        } else {
            return uri;
        }
    }

    public static Class resolveActivity(Class defaultCls, KrnLaunchModel launchModel) {
        // Each option counts as on only when its value is exactly "1"; a missing option reads as
        // "0".
        String isUsePinkActivity = launchModel.getLaunchOptions().getString("useTransActivity", "0");
        String isOpenGestureBack = launchModel.getLaunchOptions().getString("openGestureBack", "0");
        String isPinkActivity = launchModel.getLaunchOptions().getString("isTransActivity", "0");
        // The model is changed in place: for this bundle id, adjust-pan soft input is added unless
        // the caller already set softInputMode.
        if ("RecruitResumeCenter".equals(launchModel.getBundleId()) && !launchModel.getLaunchOptions().containsKey("softInputMode")) {
            launchModel.getLaunchOptions().putInt("softInputMode", WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Order of precedence: useTransActivity or openGestureBack picks the gesture-back
        // activity, even when isTransActivity is also "1"; after that comes isTransActivity, then
        // the container tag, then defaultCls.
        if (TextUtils.equals("1", isUsePinkActivity) || TextUtils.equals("1", isOpenGestureBack)) {
            return KwaiRnGestureBackActivity.class;
        } else if (TextUtils.equals("1", isPinkActivity)) {
            return KwaiRnTransActivity.class;
        } else {
            String tag = launchModel.getLaunchOptions().getString("krnBizContainer");
            if (!TextUtils.isEmpty(tag) && containerActivities.containsKey(tag)) {
                Class cls = containerActivities.get(tag);
                // A tag mapped to null falls through to the default class.
                if (cls != null) {
                    return cls;
                }
            }
            return defaultCls;
        }
    }

    public static KrnLaunchModel applyHooks(KrnContainer container, KrnLaunchModel launchModel) {
        // The bundle-level hook runs first, and a non-null result replaces the model; a null
        // result keeps the old one.
        if (fragmentHooks != null && fragmentHooks.size() > 0) {
            LaunchHook hook = fragmentHooks.get(launchModel.getBundleId());
            if (hook != null) {
                if (container instanceof KwaiRnFragment) {
                    KrnLaunchModel newModel = hook.onFragmentLaunch(((KwaiRnFragment) container), launchModel);
                    if (newModel != null) {
                        launchModel = newModel;
                    }
                } else if (container instanceof KwaiRnContainerView) {
                    KrnLaunchModel newModel  = hook.onActivityLaunch(((KwaiRnContainerView) container), launchModel);
                    if (newModel != null) {
                        launchModel = newModel;
                    }
                }
            }
        }

        // The tag is read from the model after the bundle hook, so that hook can change which
        // container hook runs.
        String tag = launchModel.getLaunchOptions().getString("krnBizContainer");
        if (!TextUtils.isEmpty(tag)) {
            // 只查找容器级别的Hook
            if (containerHooks != null && containerHooks.size() > 0) {
                LaunchHook hook = containerHooks.get(tag);
                if (hook != null) {
                    if (container instanceof KwaiRnFragment) {
                        KrnLaunchModel newModel = hook.onFragmentLaunch(((KwaiRnFragment) container), launchModel);
                        if (newModel != null) {
                            // A non-null result from the container hook is returned at once, while
                            // a null result keeps the model from the bundle step. Containers of
                            // neither type skip both hooks.
                            return newModel;
                        }
                    } else if (container instanceof KwaiRnContainerView) {
                        KrnLaunchModel newModel  = hook.onActivityLaunch(((KwaiRnContainerView) container), launchModel);
                        if (newModel != null) {
                            return newModel;
                        }
                    }
                }
            }
        }
        return launchModel;
    }
}
