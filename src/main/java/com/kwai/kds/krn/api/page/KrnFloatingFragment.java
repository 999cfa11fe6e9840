/*
 * Shows a floating container as a dialog fragment whose window size, position, dim, animation and
 * outside-touch behaviour come from a FloatingConfig passed in the arguments. onViewCreated reads
 * that config and derives animationKey and the gravity string. onActivityCreated, which runs after
 * it, turns them into window layout params and wires up KrnOutsideClickDialog and
 * FloatingKeyListener. Later, onStart swaps the window animation after a pause, and
 * onConfigurationChanged re-parses the config from its params URL to resize the window. The log
 * session captured in onCreate is written back to LogManager in onDestroy when it differs from the
 * current one.
 */
package com.kwai.kds.krn.api.page;

import util.DimensionUtils;
import util.StringUtils2;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.KwaiDialogFragment;

import app.bridge4.ServiceLocatorProxy;
import app.krn.bridge4.KrnApiHolder;
import app.krn.bridge4.ElvoToDelegate;
import app.krn.container.ClearFlagRunnable;
import app.krn.container.FloatingConfig;
import app.krn.container.FloatingKeyListener;
import app.log.report.EventLogUtils;
import app.log.report.LogSession;

import com.velbeno.gifshow.log.LogManager;

import lr0.FloatingConfigParser;

import popup.internal.KeyboardListenerRegistry;

import service.ServiceLocator;

import krnlog.KrnLogTags;

import container.KrnCloseHandler;

import java.util.Locale;

public class KrnFloatingFragment extends KwaiDialogFragment implements KrnCloseHandler, KeyboardListenerRegistry.KeyboardHeightCallback {

    /**
     * Maps each lowercase name used in the config to an android.view.Gravity constant; getGravity
     * looks entries up by the upper-cased name, and SerializedName lets Gson read the same
     * lowercase names.
     */
    public enum KrnFloatingGravity {
        @com.google.gson.annotations.SerializedName("top")
        TOP(Gravity.TOP, "top"),

        @com.google.gson.annotations.SerializedName("bottom")
        BOTTOM(Gravity.BOTTOM, "bottom"),

        @com.google.gson.annotations.SerializedName("left")
        LEFT(Gravity.LEFT, "left"),

        @com.google.gson.annotations.SerializedName("right")
        RIGHT(Gravity.RIGHT, "right"),

        @com.google.gson.annotations.SerializedName("center")
        CENTER(Gravity.CENTER, "center");

        public int gravity;

        public String value;

        KrnFloatingGravity(int gravity, String value) {
            this.gravity = gravity;
            this.value = value;
        }
    }

    /**
     * Maps an animation key of the form first_second to a window animation style id;
     * getAnimationStyle finds the entry by upper-casing animationKey, so "bottom_top" resolves to
     * BOTTOM_TOP.
     */
    public enum KrnFloatingAnimation {
        @com.google.gson.annotations.SerializedName("klba_klba")
        KLBA_KLBA(2131886772, "bottom_bottom"),

        @com.google.gson.annotations.SerializedName("bottom_bottom")
        BOTTOM_BOTTOM(2131886771, "bottom_bottom"),

        @com.google.gson.annotations.SerializedName("bottom_top")
        BOTTOM_TOP(2131886775, "bottom_top"),

        @com.google.gson.annotations.SerializedName("bottom_left")
        BOTTOM_LEFT(2131886773, "bottom_left"),

        @com.google.gson.annotations.SerializedName("bottom_right")
        BOTTOM_RIGHT(2131886774, "bottom_right"),

        @com.google.gson.annotations.SerializedName("top_bottom")
        TOP_BOTTOM(2131886788, "top_bottom"),

        @com.google.gson.annotations.SerializedName("top_top")
        TOP_TOP(2131886791, "top_top"),

        @com.google.gson.annotations.SerializedName("top_left")
        TOP_LEFT(2131886789, "top_left"),

        @com.google.gson.annotations.SerializedName("top_right")
        TOP_RIGHT(2131886790, "top_right"),

        @com.google.gson.annotations.SerializedName("left_bottom")
        LEFT_BOTTOM(2131886777, "left_bottom"),

        @com.google.gson.annotations.SerializedName("left_top")
        LEFT_TOP(2131886780, "left_top"),

        @com.google.gson.annotations.SerializedName("left_left")
        LEFT_LEFT(2131886778, "left_left"),

        @com.google.gson.annotations.SerializedName("left_right")
        LEFT_RIGHT(2131886779, "left_right"),

        @com.google.gson.annotations.SerializedName("right_bottom")
        RIGHT_BOTTOM(2131886782, "right_bottom"),

        @com.google.gson.annotations.SerializedName("right_top")
        RIGHT_TOP(2131886785, "right_top"),

        @com.google.gson.annotations.SerializedName("right_left")
        RIGHT_LEFT(2131886783, "right_left"),

        @com.google.gson.annotations.SerializedName("right_right")
        RIGHT_RIGHT(2131886784, "right_right");

        public int styleId;

        public String value;

        KrnFloatingAnimation(int styleId, String gravityValue) {
            this.styleId = styleId;
            this.value = gravityValue;
        }

    }

    /**
     * Fallback result for both getGravity and getAnimationStyle; as a gravity it equals
     * Gravity.NO_GRAVITY.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Gravity names taken from the config's component name, either one name or several joined by
     * '|', and decoded by getGravity.
     */
    public String gravity;

    /**
     * Log session captured in onCreate and cleared in onDestroy once it has been considered for
     * restoring.
     */
    public LogSession stateSnapshot;

    /**
     * Dialog window, stored by onActivityCreated once the dialog has one.
     */
    public Window window;

    /**
     * Built in onViewCreated as title + "_" + url when both are non-empty; otherwise it stays null
     * and onActivityCreated leaves the window animation unchanged.
     */
    public String animationKey;

    /**
     * Set by onPause so that the next onStart picks a window animation from the config URL.
     */
    public boolean paused = false;

    public boolean dismissed = false;

    /**
     * Read from the arguments in onViewCreated and replaced when onConfigurationChanged re-parses
     * it; onActivityCreated and onStart expect it to be set.
     */
    public FloatingConfig config;

    /**
     * When non-null, it receives mask-click events and forwarded activity results.
     */
    public KwaiRnFragment rnFragment;

    public KrnFloatingFragment() {
        ServiceLocatorProxy proxy = ServiceLocatorProxy.INSTANCE;
        proxy.log("KrnFloatingFragment constructor");
    }

    public boolean onBackPressed() {
        return false;
    }

    /** The page asked to close: the container closes, animated when the page asks so. */
    @Override
    public boolean onCloseRequest(boolean apply) {
        // close dismisses the same way whatever the flag, allowing state loss, and reports the
        // request as handled.
        return close(apply);
    }

    public boolean close(boolean animated) {
        // State loss is allowed so that closing still works after the host has saved its state.
        dismissAllowingStateLoss();
        return true;
    }

    public int getAnimationStyle() {
        try {
            // A null or unknown key throws and is caught below; for example, "left_right" becomes
            // LEFT_RIGHT and returns its style id.
            KrnFloatingAnimation animation = KrnFloatingAnimation.valueOf(animationKey.toUpperCase(Locale.US));
            if (animation != null) {
                return animation.styleId;
            }
        } catch (Exception e) {
            KrnApiHolder.INSTANCE.warn("Krn", "KrnFloatingAnimation valueOf error");
        }
        return DEFAULT_VALUE;
    }

    public void onMaskClick() {
        if (rnFragment != null) {
            // Notifies the page through the delegate with the event name onFloatingMaskClick and
            // an empty value.
            ElvoToDelegate.INSTANCE.setFragmentValue(rnFragment, "onFloatingMaskClick", "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // For example, a snapshot with pageName "A", taken while the current session shows "B", is
        // converted with toUrlPackage(true) and set as LogManager's current URL package.
        if (stateSnapshot != null) {
            float sampleRate = EventLogUtils.randomFloat;
            // Report the snapshot only if it is valid and differs from the current session
            if ((stateSnapshot.pageId != 0 || !StringUtils2.isEmpty(stateSnapshot.pageName))
                    && stateSnapshot.category != 0
                    && !StringUtils2.isEqual(stateSnapshot.pageName, EventLogUtils.getLogSession().pageName)) {
                ((LogManager) ServiceLocator.getService(1261527171)).setCurrentUrlPackage(stateSnapshot.toUrlPackage(true));
            }
        }
        // Cleared whether or not it was reported, so each snapshot is considered at most once.
        stateSnapshot = null;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the listener added in onViewCreated before the view is torn down;
        // getDialog() must still be non-null here.
        KeyboardListenerRegistry.removeKeyboardListener(getDialog().getWindow(), this);
        super.onDestroyView();
    }

    @Override
    public void onKeyboardHidden(int height) {
        // Posts ClearFlagRunnable for this fragment 100 ms later on the looper of the calling
        // thread.
        new Handler().postDelayed(new ClearFlagRunnable(this), 100);
    }

    @Override
    public void onKeyboardShown(int height) {
        dismissed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captures the log session that is current at creation, so onDestroy can compare it with
        // the session in place then.
        stateSnapshot = EventLogUtils.getLogSession();
    }

    /**
     * Combines several names with a bitwise OR; for example, "bottom|right" gives Gravity.BOTTOM |
     * Gravity.RIGHT. A single "bottom" or "top" adds CENTER_HORIZONTAL, and a single "left" or
     * "right" adds CENTER_VERTICAL. Empty input, or any unknown name even inside a combination,
     * yields DEFAULT_VALUE.
     */
    public int getGravity() {
        try {
            if (StringUtils2.isEmpty(gravity)) {
                return DEFAULT_VALUE;
            }

            if (gravity.contains("|")) {
                String[] gravityValues = gravity.split("\\|");
                int gravityResult = DEFAULT_VALUE;
                for (String value : gravityValues) {
                    KrnFloatingGravity serviceGravity = KrnFloatingGravity.valueOf(value.toUpperCase(Locale.US));
                    if (serviceGravity != null) {
                        if (gravityResult == DEFAULT_VALUE) {
                            gravityResult = serviceGravity.gravity;
                        } else {
                            gravityResult |= serviceGravity.gravity;
                        }
                    }
                }
                return gravityResult;
            }

            KrnFloatingGravity serviceGravity = KrnFloatingGravity.valueOf(gravity.toUpperCase(Locale.US));
            if (serviceGravity == null) {
                return DEFAULT_VALUE;
            }

            // These checks compare the raw string, so only lowercase input gets the centering
            // flag; "BOTTOM" still resolves above but returns plain Gravity.BOTTOM.
            if ("bottom".equals(gravity) || "top".equals(gravity)) {
                return serviceGravity.gravity | Gravity.CENTER_HORIZONTAL;
            }
            if ("left".equals(gravity) || "right".equals(gravity)) {
                return serviceGravity.gravity | Gravity.CENTER_VERTICAL;
            }
            return serviceGravity.gravity;
        } catch (Exception e) {
            KrnApiHolder.INSTANCE.warn("Krn", "KrnFloatingGravity error");
            return DEFAULT_VALUE;
        }
    }

    @Override
    public void onStart() {
        Window window = getDialog() == null ? null : getDialog().getWindow();

        // The animation is swapped only after a pause; the config URL picks the style, and a null
        // or unmatched URL keeps the initial default style.
        if (paused && window != null) {
            int styleId = 2131887044;
            switch (config.getUrl() == null ? "" : config.getUrl()) {
                case "bottom":
                    styleId = 2131887045;
                    break;
                case "top":
                    styleId = 2131887048;
                    break;
                case "left":
                    styleId = 2131887046;
                    break;
                case "right":
                    styleId = 2131887047;
                    break;
                default:
                    break;
            }
            // Applied before super.onStart runs.
            window.setWindowAnimations(styleId);
        }
        super.onStart();
    }

    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The resize waits for the next pre-draw pass of the activity's root view, after the new
        // configuration has been laid out.
        if (config != null && getActivity() != null) {
            View view = DimensionUtils.getRootView(getActivity());
            if (view == null) {
                return;
            }

            ViewTreeObserver observer = view.getViewTreeObserver();
            if( observer == null ){
                return;
            }

            KrnApiHolder.INSTANCE.warn(KrnLogTags.TAG, "onConfigurationChanged called");
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if ( getActivity() != null && !getActivity().isFinishing()) {
                        Window window = getDialog() == null ? null : getDialog().getWindow();
                        if (window != null) {
                            try {
                                // The config is parsed again from its params URL against the
                                // activity, so width and height follow the new configuration; on
                                // failure the old config and window size stay.
                                FloatingConfig tmpConfig = FloatingConfigParser.parse(getActivity(), Uri.parse(config.getParams().getUrl()));
                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.width = tmpConfig.getWidth();
                                lp.height = tmpConfig.getHeight();
                                window.setAttributes(lp);
                                config = tmpConfig;
                                KrnApiHolder.INSTANCE.warn(KrnLogTags.TAG, "The width and height of window are reassigned");
                            } catch (Exception e) {
                                KrnApiHolder.INSTANCE.error(KrnLogTags.TAG, "reset width and height error", e);
                            }
                        }
                    }
                    // The listener removes itself so the resize runs once per configuration
                    // change, and returning true lets the frame draw.
                    observer.removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        KrnOutsideClickDialog dialog = (KrnOutsideClickDialog) getDialog();
        super.onActivityCreated(savedInstanceState);
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            this.window = window;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = config.getWidth();
            lp.height = config.getHeight();
            lp.gravity = getGravity();
            lp.dimAmount = config.getMaskOpacity();
            // The animation style is set only when animationKey exists and the config is
            // cancelable or absent; otherwise the window keeps its current animation.
            if ((config == null || config.cancelable) && !StringUtils2.isEmpty(animationKey)) {
                lp.windowAnimations = getAnimationStyle();
            }
            window.setAttributes(lp);
        }

        // Taps outside the window call onMaskClick; the false result has no effect, because
        // KrnOutsideClickDialog ignores what the listener returns.
        dialog.outsideClickListener = new KrnOutsideClickDialog.OnOutsideClickListener() {
            @Override
            public boolean onOutsideClick() {
                onMaskClick();
                return false;
            }
        };
        // KrnOutsideClickDialog stores this flag and, when it is true, cancels itself on an
        // outside touch after the mask click has been reported.
        dialog.setCanceledOnTouchOutside(config.isOutsideCancelable());
        // Key events go to FloatingKeyListener, which holds this fragment.
        dialog.setOnKeyListener(new FloatingKeyListener(this));
    }

    @androidx.annotation.NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Style and theme are set before the dialog is built, so getTheme returns the theme from
        // getThemeStyle, which subclasses may override.
        setStyle(STYLE_NO_TITLE, getThemeStyle());
        return new KrnOutsideClickDialog(getActivity(), getTheme());
    }

    public int getThemeStyle(){
        return  2131886700;
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the view to its container.
        return inflater.inflate(2131559346, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroyView, so keyboard callbacks span the view's
        // lifetime.
        KeyboardListenerRegistry.addKeyboardListenerToWindow(getDialog().getWindow(), this);
        // This must be set before onActivityCreated, which reads config to size and place the
        // window.
        config = (FloatingConfig)getArguments().getParcelable("krnFloatingConfig");
        if (config != null && config.getParams() != null) {
            // Launch params are handed to the delegate only when they are present.
            ElvoToDelegate.INSTANCE.setLaunchModel(config.getParams());
        }
        if (!StringUtils2.isEmpty(config.getTitle()) && !StringUtils2.isEmpty(config.getUrl())) {
            // For example, title "bottom" and URL "top" give "bottom_top", which getAnimationStyle
            // resolves to BOTTOM_TOP.
            animationKey = config.getTitle() + "_" + config.getUrl();
        }
        gravity = config.getComponentName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (rnFragment != null) {
            // Results are forwarded so the hosted page also receives them.
            rnFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
