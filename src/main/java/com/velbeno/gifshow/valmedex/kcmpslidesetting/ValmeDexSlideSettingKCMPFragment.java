/*
 * Hosts the home drawer page. onCreate builds an OfflineOptions view delegate, registers an inner
 * NativeAction with HomeDrawerNavigatorHolder and subscribes to ActionResult events on RxBus.
 * onViewCreated then renders the "HomeDrawer" page into the compose_layout frame. The page calls
 * back into NativeAction for login, customer service, version notes, profile, back and the stored
 * release-note version. onResume, onPause and onDestroy forward to the delegate, and onDestroy
 * also disposes the subscription and clears the holder, so mViewDelegator must be set in onCreate
 * before any of these run.
 */
package com.velbeno.gifshow.valmedex.kcmpslidesetting;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.context.AppContextHolder;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.kcmp.core.render.android.expand.module.ModuleEventSender;
import com.kwai.kling.R;
import com.kwai.kmp.feature.home.homedrawer.HomeDrawerNavigator;
import com.kwai.kmp.feature.home.homedrawer.HomeDrawerNavigatorHolder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.Yoda;
import com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter.ValmeDexLiveXWebViewActivity;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;

import drawer.DrawerEventConsumer;
import drawer.DrawerListener;

import event.ActionResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

import kcmpview.OfflineOptions;

import app.helper.ResUtils;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import params.KLingCreateParams;

import config.ConfigManager;
import sharedprefs.SharedPrefsHelper;
import prefs.EditorCompat;

import releasenote.ReleaseNoteStore;

import home.HomeTracker;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.LoginHelper;

import io.reactivex.disposables.Disposable;

/**
 * Acts as a DrawerListener, so each time the drawer opens the page gets the same on_resume event
 * that onResume sends, and the open is reported to HomeTracker.
 */
public final class ValmeDexSlideSettingKCMPFragment extends LazyInitSupportedFragment implements DrawerListener {
    @NotNull
    public static final Companion Companion2 = new Companion(null);
    /**
     * View delegate built in onCreate that renders the drawer page and receives pause, resume and
     * destroy; reading it before onCreate throws an uninitialized-property exception instead of
     * returning null.
     */
    public OfflineOptions mViewDelegator;
    @Nullable
    public Disposable subscription;

    /**
     * Native side of the drawer page, reachable through HomeDrawerNavigatorHolder.nativeAction
     * from onCreate until onDestroy clears it. Its handlers use the enclosing fragment's context
     * or activity, so requireContext and requireActivity throw if one runs while the fragment is
     * not attached.
     */
    public final class NativeAction implements HomeDrawerNavigator {

        @Override
        public boolean isFeatureEnabled() {
            // Each of the three flags here returns false with no condition.
            return false;
        }

        @Override
        public boolean isOptionEnabled() {
            return false;
        }

        @Override
        public boolean isSwitchEnabled() {
            return false;
        }

        @Override
        public void onLoginClick() {
            // Each handler first asks PatchProxy; when it reports the call handled, the method
            // returns without doing its own work.
            if (PatchProxy.applyVoid(this, NativeAction.class, "3")) {
                return;
            }
            LoginHelper loginHelper = LoginHelper.INSTANCE;
            // requireActivity throws when the fragment is detached, so login can start only while
            // the drawer fragment is attached.
            FragmentActivity requireActivity = ValmeDexSlideSettingKCMPFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            loginHelper.loginWithCallback(requireActivity, true);
        }

        @Override
        public void onCustomerServiceClick() {
            if (PatchProxy.applyVoid(this, NativeAction.class, "4")) {
                return;
            }
            ValmeDexPageJumper jumpPageUtil = ValmeDexPageJumper.INSTANCE;
            Context requireContext = ValmeDexSlideSettingKCMPFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            Objects.requireNonNull(jumpPageUtil);
            // Opens the customer service center in the LiveX web view
            if (!PatchProxy.applyVoidOneRefs(requireContext, jumpPageUtil, ValmeDexPageJumper.class, "57")) {
                Intrinsics.checkNotNullParameter(requireContext, "context");
                ValmeDexLiveXWebViewActivity.Companion companion = ValmeDexLiveXWebViewActivity.Companion;
                // The URL comes from the kl_abroad_custom_center_url switch and falls back to the
                // built-in default when that key is unset.
                String url = ValmeDexSwitchManager.INSTANCE.getString("kl_abroad_custom_center_url",
                        "https://chatbox.copilot.livex.ai/cdn/livex-ai-agent/index.html?agentId=YOUR_AGENT_ID?botMode=default&url=studio.example&layoutType=3&webview_bgcolor=%23000000");
                Objects.requireNonNull(companion);
                if (!PatchProxy.applyVoidTwoRefs(requireContext, url, companion, ValmeDexLiveXWebViewActivity.Companion.class, "1")) {
                    Intrinsics.checkNotNullParameter(requireContext, "context");
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intent intent = KwaiYodaWebViewActivity.intentBuilderFor(requireContext, ValmeDexLiveXWebViewActivity.class, url).build();
                    // A context that is not an Activity cannot start an activity in its own task,
                    // so NEW_TASK is added; an Activity context launches into its current task.
                    if (!(requireContext instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    ComponentName component = intent.getComponent();
                    // className is null only when the built intent has no component; it is passed
                    // to Yoda as the current target class.
                    String className = component != null ? component.getClassName() : null;
                    // Yoda may map the URL to another activity class. When it returns null, the
                    // intent keeps ValmeDexLiveXWebViewActivity.
                    Class jumpActivity = Yoda.get().getJumpActivity(url, className);
                    if (jumpActivity != null) {
                        Logger.info("ValmeDexLiveXWebViewActivity", "startActivity, setClass name:" + jumpActivity.getName());
                        intent.setClass(requireContext, jumpActivity);
                    }
                    // The intent now targets either ValmeDexLiveXWebViewActivity or the class Yoda
                    // chose, and WebViewLauncher starts it.
                    WebViewLauncher.launch(requireContext, intent);
                }
            }
        }

        @Override
        public void onBackClick() {
            if (PatchProxy.applyVoid(this, NativeAction.class, "5")) {
                return;
            }
            // getActivity can be null after detach, so back is dispatched only when an activity
            // exists.
            ComponentActivity activity = ValmeDexSlideSettingKCMPFragment.this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }

        @Override
        public void onVersionClick(@Nullable String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, NativeAction.class, "6")) {
                return;
            }
            // A null version URL skips opening the page, but the release-note version below is
            // still recorded.
            if (str != null) {
                Fragment fragment = ValmeDexSlideSettingKCMPFragment.this;
                ValmeDexPageJumper jumpPageUtil = ValmeDexPageJumper.INSTANCE;
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The URL arrives percent-encoded and is decoded before use, for example "a%2Fb"
                // becomes "a/b".
                String decode = Uri.decode(str);
                Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
                Objects.requireNonNull(jumpPageUtil);
                if (!PatchProxy.applyVoidTwoRefs(requireContext, decode, jumpPageUtil, ValmeDexPageJumper.class, "88")) {
                    Intrinsics.checkNotNullParameter(requireContext, "context");
                    Intrinsics.checkNotNullParameter(decode, "versionH5");
                    Intent intent = KwaiYodaWebViewActivity.intentBuilder(requireContext, decode).build();
                    // NEW_TASK is added here whatever the context type, unlike the customer
                    // service path, which adds it only for a non-Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WebViewLauncher.launch(requireContext, intent);
                }
            }
            ReleaseNoteStore releaseNoteStore = ReleaseNoteStore.INSTANCE;
            Objects.requireNonNull(releaseNoteStore);
            // Stores the current app version as the seen release-note version
            if (!PatchProxy.applyVoid(releaseNoteStore, ReleaseNoteStore.class, "3")) {
                // Opens valmedex_setting_pref in private mode (0), the same file
                // getReleaseNoteVersion reads.
                SharedPreferences.Editor editor = SharedPrefsHelper.obtain(AppContextHolder.getContext(), "valmedex_setting_pref", 0).edit();
                Object currentVersion = PatchProxy.apply(releaseNoteStore, ReleaseNoteStore.class, "4");
                // When PatchProxy supplies no version, the klingapp_version_num switch value is
                // truncated to int, so 3.7 is stored as 3 and a missing key stores 0.
                EditorCompat.apply(editor.putInt("release_note_version",
                        currentVersion != PatchProxyResult.class ? ((Number) currentVersion).intValue()
                        : (int) ValmeDexSwitchManager.INSTANCE.getFloat("klingapp_version_num", 0.0F)));
            }
        }

        @Override
        @NotNull
        public String getLanguageName() {
            Object apply = PatchProxy.apply(this, NativeAction.class, "2");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            // Returns the display name of the current language that ResUtils looks up with this
            // resource id; a null result fails the check below.
            String h2 = ResUtils.getCurKwaiLanguageShowName(2131831837);
            Intrinsics.checkNotNullExpressionValue(h2, "getCurKwaiLanguageShowName(...)");
            return h2;
        }

        @Override
        public int getReleaseNoteVersion() {
            Object apply = PatchProxy.apply(this, NativeAction.class, "8");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            ReleaseNoteStore releaseNoteStore = ReleaseNoteStore.INSTANCE;
            Objects.requireNonNull(releaseNoteStore);
            Object storedVersion = PatchProxy.apply(releaseNoteStore, ReleaseNoteStore.class, "2");
            // Reads the same valmedex_setting_pref key that onVersionClick writes, so both names must
            // stay in step. It returns 0 until a version has been stored.
            return storedVersion != PatchProxyResult.class ? ((Number) storedVersion).intValue()
                    : SharedPrefsHelper.obtain(AppContextHolder.getContext(), "valmedex_setting_pref", 0).getInt("release_note_version", 0);
        }

        @Override
        @Nullable
        public String getCustomerServiceUrl() {
            Object apply = PatchProxy.apply(this, NativeAction.class, "1");
            // "" is the default passed for a missing ValmeDexCustomerServiceUrl key.
            return apply != PatchProxyResult.class ? (String) apply : ConfigManager.INSTANCE.getString("ValmeDexCustomerServiceUrl", "");
        }

        @Override
        public void onProfileClick() {
            if (PatchProxy.applyVoid(this, NativeAction.class, "7")) {
                return;
            }
            ValmeDexPageJumper jumpPageUtil = ValmeDexPageJumper.INSTANCE;
            Context requireContext = ValmeDexSlideSettingKCMPFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // Opens the profile page through ValmeDexPageJumper with the fragment's context.
            jumpPageUtil.openProfile(requireContext);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexSlideSettingKCMPFragment.class, "7")) {
            return;
        }
        // Teardown order: dispose the subscription so DrawerEventConsumer gets no more events,
        // destroy the delegate, then clear the holder so no caller reaches this NativeAction after
        // its fragment is gone.
        super.onDestroy();
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.subscription = null;
        OfflineOptions offlineOptions = this.mViewDelegator;
        if (offlineOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewDelegator");
            offlineOptions = null;
        }
        offlineOptions.destroy();
        Objects.requireNonNull(HomeDrawerNavigatorHolder.INSTANCE);
        HomeDrawerNavigatorHolder.nativeAction = null;
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, ValmeDexSlideSettingKCMPFragment.class, "6")) {
            return;
        }
        super.onPause();
        OfflineOptions offlineOptions = this.mViewDelegator;
        if (offlineOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewDelegator");
            offlineOptions = null;
        }
        // The delegate pauses after the super call and must already exist from onCreate.
        offlineOptions.pause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, ValmeDexSlideSettingKCMPFragment.class, "5")) {
            return;
        }
        super.onResume();
        // on_resume is sent before the delegate resumes, so the page receives the event on each
        // fragment resume as well as on each drawer open.
        reportResume();
        OfflineOptions offlineOptions = this.mViewDelegator;
        if (offlineOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewDelegator");
            offlineOptions = null;
        }
        offlineOptions.resume();
    }

    @Override // drawer.DrawerListener
    public void onDrawerOpen() {
        if (PatchProxy.applyVoid(this, ValmeDexSlideSettingKCMPFragment.class, "1")) {
            return;
        }
        reportResume();
        HomeTracker.HomeTrackerHelper.reportDrawerOpened();
    }

    /**
     * Sends on_resume with an empty JSON object through ModuleEventSender; when the fragment has
     * no context, as before attach or after detach, nothing is sent.
     */
    public final void reportResume() {
        if (PatchProxy.applyVoid(this, ValmeDexSlideSettingKCMPFragment.class, "9")) {
            return;
        }
        Context context = getContext();
        if (context != null) {
            ModuleEventSender.sendEvent(context, "on_resume", new JSONObject());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexSlideSettingKCMPFragment.class, "2")) {
            return;
        }
        // Order matters: the delegate is built first so onViewCreated and the lifecycle methods
        // find it, then NativeAction is registered, then the event subscription is made.
        super.onCreate(bundle);
        Object companion = OfflineOptions.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        this.mViewDelegator = new OfflineOptions(requireContext);
        HomeDrawerNavigatorHolder holder = HomeDrawerNavigatorHolder.INSTANCE;
        NativeAction nativeAction = new NativeAction();
        Objects.requireNonNull(holder);
        if (!PatchProxy.applyVoidOneRefs(nativeAction, holder, HomeDrawerNavigatorHolder.class, "1")) {
            Intrinsics.checkNotNullParameter(nativeAction, "nativeAction");
            HomeDrawerNavigatorHolder.nativeAction = nativeAction;
        }
        if (!PatchProxy.applyVoid(this, ValmeDexSlideSettingKCMPFragment.class, "8")) {
            // Disposing any existing subscription first keeps this field holding at most one live
            // ActionResult subscriber.
            Disposable disposable = this.subscription;
            if (disposable != null) {
                disposable.dispose();
            }
            // Events are delivered on the main thread to a DrawerEventConsumer given this
            // fragment.
            this.subscription = RxBus.INSTANCE.toObservable(ActionResult.class, RxBus.ThreadMode.MAIN).subscribe(new DrawerEventConsumer(this));
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(layoutInflater, viewGroup, bundle, this, ValmeDexSlideSettingKCMPFragment.class, "3");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself.
        View inflate = layoutInflater.inflate(2131558833, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexSlideSettingKCMPFragment.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        if (!PatchProxy.applyVoidOneRefs(view, this, ValmeDexSlideSettingKCMPFragment.class, "10")) {
            // The page is drawn inside the layout's compose_layout frame; a layout without that id
            // makes checkNotNull below throw.
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.compose_layout);
            OfflineOptions offlineOptions = this.mViewDelegator;
            if (offlineOptions == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewDelegator");
                offlineOptions = null;
            }
            Intrinsics.checkNotNull(frameLayout);
            // "HomeDrawer" names the page the delegate renders, using
            // KLingCreateParams.defaultParams().
            offlineOptions.render(frameLayout, "HomeDrawer", KLingCreateParams.defaultParams());
        }
    }

    /**
     * Holds no state; both constructors are empty.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
