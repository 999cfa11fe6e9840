/*
 * Base activity for screens that can close with a shrink animation instead of the usual
 * swipe-back. When the launching intent sets useShrinkAnimation, onCreate makes the window
 * translucent, builds a ShareOperationController and wraps the subclass layout in a SwipeLayout
 * whose swipeConfig holds a handler and node for that controller. finish() then goes through the
 * controller in portrait, and onConfigurationChanged detaches the swipe config in landscape and
 * reattaches it in portrait. Subclasses supply getLayoutResId and may override getShrinkOffset.
 */
package com.velbeno.gifshow.valmedex.base.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.TranslucentHelper;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.utility.KLogger;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import gw1.ShrinkListener;

import statusbar.StatusBarUtils;
import threading.ThreadPoster;

import app.exception.NavigationBarUtil;
import app.exception.OrientationUtil;
import app.helper.Optionals;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import b02.ShrinkDefaults;

import app.appraise.EdgeToEdgeHelper;
import app.appraise.ThemeHelper;

import s92.CodeBody;
import s92.ShareOperationController;

import ug0.ShrinkHelper;

import v92.OmniEditAction;
import v92.ShrinkHandler;
import v92.TranslucentConverter;
import v92.TypeNode;

public abstract class ValmeDexShrinkBaseActivity extends GifshowActivity {

    /**
     * Starts true and is cleared by the shrink setup or by any overridePendingTransition call;
     * onCreate reads it to pick between ShrinkHelper.inflateLayout and wrapping the layout in a
     * SwipeLayout.
     */
    public boolean swipeEnabled;
    /**
     * Created in the constructor and filled in onCreate only when a shrink controller exists; it
     * is attached to swipeLayout in portrait and detached in landscape.
     */
    @NotNull
    public OmniEditAction swipeConfig;
    /**
     * Only created on the onCreate path where swipeEnabled has been cleared.
     */
    @Nullable
    public SwipeLayout swipeLayout;
    /**
     * Non-null only when the intent requested the shrink animation; finish() falls back to a plain
     * finish while it is null.
     */
    @Nullable
    public ShareOperationController shrinkController;
    @Nullable
    public TranslucentHelper translucentHelper;

    /**
     * 0 means not yet computed; finish() computes it on the first call and reuses it afterwards.
     */
    public int shrinkSize;

    /**
     * Set through setShrinkStyle and passed with getShrinkOffset() to ShrinkDefaults.computeSize
     * when shrinkSize is first needed.
     */
    public int shrinkStyle;

    @NotNull
    public final OmniEditAction getSwipeConfig() {
        return this.swipeConfig;
    }

    public ValmeDexShrinkBaseActivity() {
        if (PatchProxy.applyVoid(this, ValmeDexShrinkBaseActivity.class, "1")) return;
        this.swipeEnabled = true;
        this.swipeConfig = new OmniEditAction();
    }

    /**
     * In landscape, or without a controller, the activity closes at once; otherwise closing is
     * handed to the controller so the shrink animation can play first.
     */
    @Override
    public void finish() {
        if (PatchProxy.applyVoid(this, ValmeDexShrinkBaseActivity.class, "4")) return;
        if (OrientationUtil.isLandscape()) {
            super.finish();
        } else {
            if (this.shrinkController == null) {
                super.finish();
            } else {
                if (this.shrinkSize == 0) {
                    this.shrinkSize = ShrinkDefaults.INSTANCE.computeSize(this.shrinkStyle, this.getShrinkOffset());
                    ShareOperationController controller = this.shrinkController;
                    if (controller != null) {
                        controller.setShrinkSize(this.shrinkSize);
                    }
                }

                ShareOperationController controller = this.shrinkController;
                if (controller != null) {
                    // The action calls the superclass finish directly; calling this.finish() from
                    // the controller would re-enter this override and its shrink logic.
                    controller.finishAction = new Runnable() {
                        @Override
                        public final void run() {
                            if (PatchProxy.applyVoid(this, getClass(), "1")) return;
                            ValmeDexShrinkBaseActivity.super.finish();
                        }
                    };
                    // Once the controller reports finished, later calls only replace finishAction.
                    if (!controller.finished) {
                        // Cancels a shrinkRunnable posted by an earlier call, so the shrink does
                        // not run twice.
                        ThreadPoster.removeCallbacks(controller.shrinkRunnable);
                        Optionals.ifPresent(controller.callback, CodeBody.INSTANCE);
                        if (!controller.canShrink()) {
                            // no shrink animation possible: finish directly
                            if (!controller.activity.isFinishing()) {
                                Runnable finishAction = controller.finishAction;
                                if (finishAction == null) {
                                    controller.activity.finish();
                                } else {
                                    finishAction.run();
                                }
                            }
                        } else if (controller.target.isReady()) {
                            controller.shrinkRunnable.run();
                        } else {
                            ThreadPoster.postDelayed(controller.shrinkRunnable, 50L);
                        }
                    }
                }
            }

        }
    }

    public abstract int getLayoutResId();

    /**
     * Default offset of 0; with shrinkStyle it feeds ShrinkDefaults.computeSize.
     */
    public int getShrinkOffset() {
        return 0;
    }

    public final void setShrinkStyle(int style) {
        this.shrinkStyle = style;
    }

    /**
     * Callback passed to checkBottomInsets in onCreate. On API 35 and above it pads the decor
     * view's bottom by the navigation bar height; earlier versions are left as they are. It
     * returns Unit so it can serve as a Kotlin function value.
     */
    public static final Unit applyEdgeInsets(ValmeDexShrinkBaseActivity activity) {
        Object apply = PatchProxy.applyOneRefsWithListener(activity, null, ValmeDexShrinkBaseActivity.class, "9");
        if (apply != PatchProxyResult.class) return (Unit) apply;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper helper = EdgeToEdgeHelper.INSTANCE;
            View decorView = activity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            helper.addBottomPadding(decorView, helper.getNavigationBarHeight());
        }

        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexShrinkBaseActivity.class, "9");
        return unit;
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        if (PatchProxy.applyVoidOneRefs(newConfig, this, ValmeDexShrinkBaseActivity.class, "3")) return;
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Value 2 is Configuration.ORIENTATION_LANDSCAPE; clearing the swipe config turns off the
        // swipe and shrink gestures there, in line with finish() skipping the shrink in landscape.
        if (newConfig.orientation == 2) {
            SwipeLayout layout = this.swipeLayout;
            if (layout != null) {
                layout.swipeConfig = null;
            }

            TranslucentHelper translucent = this.translucentHelper;
            // Converts only when a helper exists, is not active, the platform supports it and its
            // mode is 1 or 2; mode is reset to 0 first.
            if (translucent != null && !translucent.isActive() && TranslucentHelper.isSupported) {
                int mode = translucent.mode;
                if (mode == 2 || mode == 1) {
                    translucent.mode = 0;
                    Activity activity = translucent.activity;
                    boolean methodFound = true;
                    // The reflective lookup is cached in a static field; if it fails, the
                    // conversion is skipped and the lookup runs again next time.
                    if (TranslucentConverter.convertFromTranslucentMethod == null) {
                        try {
                            (TranslucentConverter.convertFromTranslucentMethod = Activity.class.getDeclaredMethod("convertFromTranslucent")).setAccessible(true);
                        } catch (NoSuchMethodException e) {
                            methodFound = false;
                        }
                    }
                    if (methodFound) {
                        try {
                            TranslucentConverter.convertFromTranslucentMethod.invoke(activity);
                        } catch (Exception e) {
                            // hidden API call failures are ignored
                        }
                    }
                }
            }
        } else {
            // Back in portrait the same swipeConfig is reattached, restoring the shrink handler.
            SwipeLayout layout = this.swipeLayout;
            if (layout != null) {
                layout.setSwipeConfig(this.swipeConfig);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ValmeDexShrinkBaseActivity.class, "2")) return;

        // Shrink setup happens before super.onCreate, and only when the intent extra
        // useShrinkAnimation is true.
        if (!PatchProxy.applyVoid(this, ValmeDexShrinkBaseActivity.class, "6") && getIntent().getBooleanExtra("useShrinkAnimation", false)) {
            this.swipeEnabled = false;
            this.translucentHelper = new TranslucentHelper(this);
            TranslucentHelper helper = this.translucentHelper;
            if (helper != null) {
                helper.attach();
            }

            // Swipe-back is turned off because the SwipeLayout and the controller handle the
            // gesture instead.
            this.setSwipeBackEnabled(false);
            ShrinkListener listener = new ShrinkListener(this);
            int defaultSize = ShareOperationController.DEFAULT_SIZE;
            Objects.requireNonNull(ShrinkDefaults.INSTANCE);
            ShareOperationController.Style style = ShrinkDefaults.style;
            this.shrinkController = new ShareOperationController(this, style, 0, 2);
            this.shrinkController.callback = listener;

        }

        // Feature requests must come before super.onCreate; a failure is logged and startup
        // continues.
        try {
            this.getWindow().requestFeature(13);
        } catch (Exception e) {
            KLogger.g("ValmeDexBaseActivity", "[onCreate]requestFeature error", e);
        }

        ThemeHelper.applyTheme(this, this.getWindow());
        super.onCreate(savedInstanceState);
        NavigationBarUtil.setNavigationBarColor(this.getWindow(), 0);
        StatusBarUtils.setStatusBar(this, 0, false);

        // Default transitions apply only when none of the four animation extras is set, each
        // reading -1 when absent.
        if (this.getIntent().getIntExtra("start_enter_page_animation", -1) == -1) {
            if (this.getIntent().getIntExtra("start_exit_page_animation", -1) == -1) {
                if (this.getIntent().getIntExtra("activityOpenExitAnimation", -1) == -1) {
                    if (this.getIntent().getIntExtra("activityCloseEnterAnimation", -1) == -1) {
                        if (this.swipeEnabled) {
                            // This goes through the override below, which clears swipeEnabled:
                            // with no extras and no shrink, swipeEnabled becomes false here, so
                            // the SwipeLayout branch later runs.
                            this.overridePendingTransition(0x7F01004D, 0x7F01004B);
                        }

                        // Stored in fields inherited from the base activity for use when the
                        // screen closes.
                        this.closeEnterAnimation = 0x7F01004C;
                        this.closeExitAnimation = 0x7F01004F;
                    }
                }
            }
        }

        if (!PatchProxy.applyVoid(this, ValmeDexShrinkBaseActivity.class, "5")) {
            if (this.swipeEnabled) {
                // Reached only when swipeEnabled is still true, for example when an animation
                // extra was supplied and no shrink was requested.
                ShrinkHelper.inflateLayout(this, this.getLayoutResId());
            } else {
                // A SwipeLayout that fills its parent wraps the layout; inflating with a null root
                // ignores the layout's own root layout_ attributes.
                this.swipeLayout = new SwipeLayout(this);
                SwipeLayout layout = this.swipeLayout;
                if (layout != null) {
                    layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                View content = LayoutInflater.from(this).inflate(this.getLayoutResId(), (ViewGroup) null);
                SwipeLayout container = this.swipeLayout;
                if (container != null) {
                    container.addView(content);
                }

                ShrinkHelper.attachSwipeLayout(this, this.swipeLayout);
                ShareOperationController controller = this.shrinkController;
                // With a controller, a ShrinkHandler is stored under key 4 and a TypeNode for the
                // controller is registered, then the config is attached to the layout.
                if (controller != null) {
                    ShrinkHandler handler = new ShrinkHandler(controller);
                    this.swipeConfig.handlers.put(4, handler);
                    OmniEditAction config = this.swipeConfig;
                    ShareOperationController currentController = this.shrinkController;
                    config.register(new TypeNode(currentController));
                    layout = this.swipeLayout;
                    if (layout != null) {
                        layout.setSwipeConfig(this.swipeConfig);
                    }
                }
            }
        }

        // Without edge-to-edge, the navigation bar gets a colour and the bottom inset is checked
        // with applyEdgeInsets as the callback; with it, FLAG_LAYOUT_NO_LIMITS lets content draw
        // under the system bars.
        if (!this.isEdgeToEdge()) {
            NavigationBarUtil.setNavigationBarColor(this.getWindow(), this.getResources().getColor(0x7F060C60));
            EdgeToEdgeHelper.INSTANCE.checkBottomInsets(this, () -> applyEdgeInsets(ValmeDexShrinkBaseActivity.this));
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            NavigationBarUtil.setNavigationBarColor(this.getWindow(), this.getResources().getColor(0x7F0614C7));
        }

        // 0, the value when the extra is absent, keeps the window's default soft input mode.
        int softInputMode = this.getIntent().getIntExtra("soft_input_model", 0);
        if (softInputMode != 0) {
            this.getWindow().setSoftInputMode(softInputMode);
        }
    }

    /**
     * Any call clears swipeEnabled, including the default transition applied in onCreate.
     */
    @Override
    @kotlin.Deprecated(
            message = "Deprecated in Java"
    )
    public void overridePendingTransition(int i, int j) {
        this.swipeEnabled = false;
        super.overridePendingTransition(i, j);
    }

    @Override
    public boolean isCustomImmersiveMode() {
        return true;
    }

}
