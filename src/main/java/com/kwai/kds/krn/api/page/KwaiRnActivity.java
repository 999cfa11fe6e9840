/*
 * Hosts one KwaiRnFragment full screen and forwards activity events to it. Callers use launch or
 * buildLaunchIntent, which stamp start times on the KrnLaunchModel, choose the phone or tablet
 * activity class, and turn launch options into animation extras. onCreate reads the model back
 * from the "rn_launch_model" extra and applies immersive mode, soft input mode and orientation
 * before super.onCreate. createFragment then builds the fragment from that model. Back, key,
 * new-intent and result events go to the fragment first, and the activity's own handling is the
 * fallback when the fragment declines or is absent.
 */
package com.kwai.kds.krn.api.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import krn.bridge.KrnApiBridge;
import logging.KrnLogger;

import ar1.SingleFragmentActivity;

import krn.memory.KrnLaunchModel;
import com.kuaishou.webkit.WebView;
import com.kwai.async.Async;
import com.kwai.kds.krn.api.page.router.KrnRouterActivity;
import com.kwai.kling.R;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.utility.Log;

import dr0.NavigateBackParamEvent;

import dt.OmniEditEvents;

import ef.NavigateBackParamReceiver;
import nsr.NsrLifecycleListener;
import permission.PermissionCallback;

import androidx.annotation.NonNull;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import util.CollectionUtils;
import util.IntentExtras;
import statusbar.StatusBarUtils;
import util.StringUtils2;
import threading.ThreadPoster;

import app.exception.NavigationBarUtil;
import app.exception.SwipeLayoutFactory;

import app.krn.container.KrnRouteRegistry;
import ir0.RnActivityWindowTask;
import ir0.TitleViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.kwai.evmero.page.PageRecord;
import km1.PageRecordCallback;
import km1.PageRecorder;

import com.google.gson.annotations.SerializedName;

import pr0.PerformanceTracker;

import androidx.core.view.WindowCompat;

import tg0.ThemeUtils;

import krnlog.KrnLogTags;

import layout.pad.PadDeviceUtils;

import app.window.EvtaLioViewAdapter;

import json.JsonSerializer;

/**
 * Full-screen host for a single KwaiRnFragment, configured from the KrnLaunchModel passed under the
 * "rn_launch_model" extra.
 */
public class KwaiRnActivity extends SingleFragmentActivity implements NsrLifecycleListener, OmniEditEvents, NavigateBackParamReceiver, PageRecordCallback {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreate from the intent extra. It stays null when the extra is missing, and
     * createFragment then returns null.
     */
    public KrnLaunchModel launchModel;
    /**
     * These defaults are used when there is no launch model; otherwise onCreate copies the values
     * from it. The immersive values "1", "2" and "3" each change the window differently.
     */
    public String immersiveMode = "0";
    public String orientation = "default";
    public SwipeLayout swipeLayout;

    @Override
    public int getContainerId() {
        return R.id.rn_container;
    }

    @Override
    public boolean shouldRestoreFragment() {
        return false;
    }

    @Override
    public void close() {
        // Goes straight to the base back handling, so the fragment's onBackPressed is not
        // consulted as it is in onBackPressed below.
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        if (StringUtils2.equals("vertical", orientation)) {
            // Called right after super.finish so the override applies to this finish. Only
            // vertical pages get it, and they get no enter animation.
            overridePendingTransition(0, 2130772097);
        }
    }

    @Override
    public boolean isCustomImmersiveMode() {
        // Mode "2" also draws edge to edge in onCreate, but it is not reported as custom immersive
        // here.
        return StringUtils2.equals(immersiveMode, "1") || StringUtils2.equals(immersiveMode, "3");
    }

    @Override
    public int getLayoutResId() {
        return 2131559337;
    }

    @Override
    public void onBackPressed() {
        KwaiRnFragment rnFragment = getRnFragment();
        // The fragment may consume back; the activity handles it only when the fragment returns
        // false or is absent.
        if ((rnFragment != null && rnFragment.onBackPressed())) {
            return;
        }
        super.onBackPressed();

    }

    public KwaiRnFragment getRnFragment() {
        return (KwaiRnFragment) getContentFragment();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Reports true before onCreate has created swipeLayout.
        if (swipeLayout != null) {
            return swipeLayout.isEnabled();
        }

        return true;
    }

    @Override
    public void refreshWindowState(boolean z) {
        ThreadPoster.post(new RnActivityWindowTask(this, z));
    }

    public KrnLaunchModel getLaunchModel() {
        return this.launchModel;
    }

    public void applyOrientation() {
        if (allowsAutoRotate(this.launchModel)) {
            // -1 is the platform's unspecified orientation, which lets the system rotate. When
            // auto-rotate is disallowed nothing is set and the current requested orientation
            // stays.
            setRequestedOrientation(-1);
        }
    }

    @Override
    public String getPageKey() {
        // Appends the bundle id to the inherited page key when one is present: key "krn" with
        // bundle id "home" gives "krn_home". An empty bundle id leaves the key unchanged.
        String scheme = this.pageKey;
        KrnLaunchModel model = launchModel;
        if (model != null && !StringUtils2.isEmpty(model.getBundleId())) {
            scheme = scheme + "_" + model.getBundleId();
        }
        return scheme;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Fragment createFragment() {
        if (launchModel == null) {
            return null;
        } else {
            KrnLogger.info(KrnLogTags.KRN, "Krn启动参数为：" + launchModel);
            // Tags the launch options before the fragment is created from the same model; this
            // expects getLaunchOptions() to be non-null.
            launchModel.getLaunchOptions().putString("containerSource", "kwai_rn_activity");
            return KwaiRnFragment.create(launchModel);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        KwaiRnFragment rnFragment = getRnFragment();
        if (rnFragment != null) {
            rnFragment.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void requestPermissionsWithListener(String[] strArr, int i, PermissionCallback listener) {
        KwaiRnFragment rnFragment = getRnFragment();
        if (rnFragment != null) {
            rnFragment.requestPermissionsWithCallback(strArr, i, listener);
        }
    }

    @Override
    public void onPageRecordsUpdated(List<PageRecord> callback) {
    }

    public static boolean allowsAutoRotate(KrnLaunchModel model) {
        boolean portraitSolitary = false;
        if (model != null) {
            // A missing option defaults to "0", which does not force portrait.
            String portrait = model.getLaunchOptions().getString("portraitSolitary", "0");
            String pageName = model.getBundleId();
            // Bundle ids listed in the "padKRPortrait" switch set are portrait-only; an empty or
            // missing set turns this rule off.
            HashSet<String> keySet = SwitchConfigManager.getInstance().getValue("padKRPortrait", HashSet.class, null);
            //特殊页面，竖屏独占
            portraitSolitary = !CollectionUtils.isEmpty(keySet) && keySet.contains(pageName)
                    //启动参数指定
                    || StringUtils2.equals(portrait, "1");
        }
        // && binds before ||, so either rule alone forbids rotation, and a null model allows it.
        // Example: a bundle id in the set with portraitSolitary "0" gives false.
        return !portraitSolitary;
    }

    public static WebView findWebView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        // Searches depth-first in child order: a nested group is searched fully before later
        // siblings, and the first WebView found is returned. Returns null when there is none or
        // the root is null.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof WebView) {
                return (WebView) child;
            } else if (child instanceof ViewGroup) {
                WebView webView = findWebView((ViewGroup) child);
                if (webView != null) {
                    return webView;
                }
            }
        }
        return null;
    }

    @Override
    public void onReceiveNavigateBackParam(Map<String, Object> param) {
        if (param == null) {
            return;
        }
        NavigateBackParamEvent data = new NavigateBackParamEvent(param);
        // The map is wrapped in an event and sent to the page as JSON; a null map sends nothing.
        KrnApiBridge.instance.emitEvent(this, "KrnReceiveNavigateBackParamEvent", JsonSerializer.serializer.toJson(data));
    }

    @Override
    public void onNewIntent(Intent intent) {
        KwaiRnFragment rnFragment = getRnFragment();
        // The fragment can consume the intent; otherwise the base class receives it.
        if (rnFragment != null && rnFragment.onNewIntent(intent)) {
            return;
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        KwaiRnFragment rnFragment = getRnFragment();
        // Results go only to the fragment; the base implementation is not called.
        if (rnFragment != null) {
            rnFragment.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The base class sees the result first, then the fragment.
        super.onActivityResult(i, i2, intent);
        KwaiRnFragment rnFragment = getRnFragment();
        if (rnFragment != null) {
            rnFragment.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public boolean onKeyLongPress(int i, KeyEvent keyEvent) {
        KwaiRnFragment rnFragment = getRnFragment();
        // These key handlers return true when the fragment consumed the event. Otherwise they
        // defer to the base class, which also covers a missing fragment.
        if (rnFragment == null || !rnFragment.onKeyLongPress(i, keyEvent)) {
            return super.onKeyLongPress(i, keyEvent);
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // When this switch is on, super is skipped, so outState stays empty and holds no fragment
        // or view state.
        if ((Boolean) EvtaLioViewAdapter.INSTANCE.getValue()) {
            KrnLogger.info(KrnLogTags.KRN, "强制页面不保存任何状态");
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        KwaiRnFragment rnFragment = getRnFragment();
        if (rnFragment == null || !rnFragment.onKeyDown(i, keyEvent)) {
            return super.onKeyDown(i, keyEvent);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        KwaiRnFragment rnFragment = getRnFragment();
        if (rnFragment == null || !rnFragment.onKeyUp(i, keyEvent)) {
            return super.onKeyUp(i, keyEvent);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        PerformanceTracker.instance.mark("KwaiRnActivity onCreate");
        // Drops the fragment state that androidx FragmentActivity saves under this key, so earlier
        // fragments are not restored from the bundle.
        if (bundle != null) bundle.remove("android:support:fragments");
        // Created before super.onCreate; isSwipeBackEnabled and the gesture-back subclass read it.
        swipeLayout = SwipeLayoutFactory.createSwipeLayout(this);
        KrnLaunchModel launchModel = (KrnLaunchModel) IntentExtras.getExtra(getIntent(), "rn_launch_model");
        this.launchModel = launchModel;
        if (launchModel != null) {
            immersiveMode = launchModel.getImmersiveMode();
            orientation = launchModel.getOrientation();
        }
        // Window settings are applied before super.onCreate. "1" configures the status bar with
        // color 0 and text darkness from the theme. "2" lays the window out behind the system bars
        // with navigation bar color 0. "3" does the same as "2" and also sets the status bar color
        // to 0.
        if (StringUtils2.equals(immersiveMode, "1")) {
            StatusBarUtils.setStatusBar(this, 0, ThemeUtils.isStatusBarTextDark(), true);
        } else if (StringUtils2.equals(immersiveMode, "2") && getWindow() != null) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            NavigationBarUtil.setNavigationBarColor(getWindow(), 0);
        } else if (StringUtils2.equals(immersiveMode, "3")) {
            if (getWindow() != null) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                NavigationBarUtil.setNavigationBarColor(getWindow(), 0);
                getWindow().setStatusBarColor(0);
            }
        }
        if (this.launchModel != null && this.launchModel.getLaunchOptions().containsKey("softInputMode")) {
            try {
                Object v = this.launchModel.getLaunchOptions().get("softInputMode");
                int value = 0;
                if (v != null) {
                    // The option can be any object and its string form is parsed, so "16" or 16
                    // both give 16. A null value gives 0, and non-numeric text throws and is only
                    // logged, which leaves the window's mode unchanged.
                    value = Integer.parseInt(v.toString());
                }
                getWindow().setSoftInputMode(value);
                KrnLogger.info(KrnLogTags.KRN, "Krn SoftInputMode：" + value);
            } catch (Exception e) {
                KrnLogger.error(KrnLogTags.KRN, "Krn SoftInputMode error", e);
            }
        }
        // Swipe-back through the base controller is turned off for every KwaiRnActivity.
        getSwipeBackController().setEnabled(false);
        // Orientation is adjusted only on devices where PadDeviceUtils reports slide support.
        if (PadDeviceUtils.isSlideSupported()) {
            applyOrientation();
        }
        super.onCreate(bundle);
        if (this.launchModel != null) {
            // Records a page path built from the bundle id and component name, after the base
            // onCreate.
            PageRecorder.instance.record("valmedex://kds/react/" + this.launchModel.getBundleId() + "/" + this.launchModel.getComponentName());
        }
    }

    public static void launch(Context context, KrnLaunchModel model) {
        Bundle bundle = model.getLaunchOptions();
        // buildLaunchIntent writes both start keys again, so the values the page receives are the
        // later ones taken there.
        bundle.putLong("startTimestamp", System.currentTimeMillis());
        bundle.putLong("startTimeNodeSinceBoot", SystemClock.elapsedRealtime());

        Async.submit(new TitleViewModel(model));
        context.startActivity(buildLaunchIntent(context, model));
        // Only an Activity can override its transition, and only vertical pages use this one.
        if (StringUtils2.equals("vertical", model.getOrientation()) && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(2130772087, 2130772070);
        }
    }

    public static Intent buildLaunchIntent(Context context, KrnLaunchModel model) {
        Bundle bundle = model.getLaunchOptions();
        bundle.putLong("startTimestamp", System.currentTimeMillis());
        bundle.putLong("startTimeNodeSinceBoot", SystemClock.elapsedRealtime());
        KrnApiBridge.instance.recordLaunch(model);

        // 判断是否是 Pad 的页面
        boolean isTabletPage = PadDeviceUtils.isLargeScreen() && allowsAutoRotate(model);
        // 动态选择开启的页面是 Pad 还是 选择是 Phone 的页面
        Class<?> KwaiRnActivityClass = isTabletPage ? KwaiRnActivityTablet.class : KwaiRnActivity.class;
        // The registry may replace the chosen class for this model. The tablet class is picked
        // only on large screens where rotation is allowed.
        KwaiRnActivityClass = KrnRouteRegistry.resolveActivity(KwaiRnActivityClass, model);
        KrnLogger.info(KrnLogTags.KRN, "KwaiRnActivity#start,cls ==" + KwaiRnActivityClass);

        Intent intent = new Intent(context, KwaiRnActivityClass);
        intent.putExtra("rn_launch_model", model);
        // Animation options are read only if at least one of the four keys exists. A String value
        // gets a suffix and is uppercased into a KrnAnimation name, so "bottom" under "in" becomes
        // BOTTOM_IN. An Integer value is used as the resource directly, and "openExit" accepts
        // only an Integer.
        if (model.getLaunchOptions().containsKey("in") || model.getLaunchOptions().containsKey("out") ||
                model.getLaunchOptions().containsKey("startExit") || model.getLaunchOptions().containsKey("openExit")) {
            try {
                Object inObject = model.getLaunchOptions().get("in");
                if (inObject instanceof String) {
                    String animName = (String) inObject + "_IN";
                    intent.putExtra("start_enter_page_animation", KrnAnimation.valueOf(animName.toUpperCase(Locale.US)).styleId);
                } else if (inObject instanceof Integer) {
                    intent.putExtra("start_enter_page_animation", (int) inObject);
                }
                Object outObject = model.getLaunchOptions().get("out");
                if (outObject instanceof String) {
                    String animName = (String) outObject + "_OUT";
                    intent.putExtra("activityCloseEnterAnimation", KrnAnimation.valueOf(animName.toUpperCase(Locale.US)).styleId);
                } else if (outObject instanceof Integer) {
                    intent.putExtra("activityCloseEnterAnimation", (int) outObject);
                }
                Object startExitObject = model.getLaunchOptions().get("startExit");
                if (startExitObject instanceof String) {
                    String animName = (String) startExitObject + "_EXIT";
                    intent.putExtra("start_exit_page_animation", KrnAnimation.valueOf(animName.toUpperCase(Locale.US)).styleId);
                } else if (startExitObject instanceof Integer) {
                    intent.putExtra("start_exit_page_animation", (int) startExitObject);
                }
                Object openExitObject = model.getLaunchOptions().get("openExit");
                if (openExitObject instanceof Integer) {
                    intent.putExtra("activityOpenExitAnimation", (int) openExitObject);
                }
            } catch (Exception e) {
                // An unknown name makes valueOf throw. Because there is a single try block, every
                // animation key after the failing one is skipped, while extras already put remain.
                KrnLogger.e("Krn", "KrnAnimation error :" + Log.getStackTraceString(e));
            }

        }
        if (!(context instanceof Activity)) {
            // 普通启动别的页面 Can't start activity from non-activity context without FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // An Activity caller passes its own intent data URI on to the new page.
            intent.setData(((Activity) context).getIntent().getData());
        }
        if (context instanceof KrnRouterActivity) {
            // 将转发入口的入参也传递
            Bundle mBundle = ((KrnRouterActivity) context).getIntent().getExtras();
            if (mBundle != null) {
                // putExtras runs after rn_launch_model was put, so a forwarded extra with the same
                // key replaces it.
                intent.putExtras(mBundle);
            }
        }
        return intent;
    }

    /**
     * Named transition animations for the launch options. styleId is the animation resource put in
     * the intent, and value matches the serialized name. Several constants share one styleId.
     */
    public enum KrnAnimation {
        @SerializedName("bottom_in")
        BOTTOM_IN(2130772088, "bottom_in"),
        @SerializedName("top_in")
        TOP_IN(2130772095, "top_in"),
        @SerializedName("left_in")
        LEFT_IN(2130772089, "left_in"),
        @SerializedName("right_in")
        RIGHT_IN(2130772092, "right_in"),
        @SerializedName("fade_in")
        FADE_IN(2130772031, "fade_in"),
        @SerializedName("no_in")
        NO_IN(2130772058, "no_in"),
        @SerializedName("bottom_out")
        BOTTOM_OUT(2130772098, "bottom_out"),
        @SerializedName("top_out")
        TOP_OUT(2130772105, "top_out"),
        @SerializedName("left_out")
        LEFT_OUT(2130772099, "left_out"),
        @SerializedName("right_out")
        RIGHT_OUT(2130772092, "right_out"),
        @SerializedName("fade_out")
        FADE_OUT(2130772035, "fade_out"),
        @SerializedName("no_out")
        NO_OUT(2130772058, "no_out"),
        @SerializedName("no_exit")
        NO_EXIT(2130772058, "no_exit"),
        @SerializedName("hold_exit")
        HOLD_EXIT(2130772070, "hold_exit");

        public int styleId;
        public String value;

        KrnAnimation(int styleId, String value) {
            this.styleId = styleId;
            this.value = value;
        }
    }
}
