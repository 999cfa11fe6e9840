/*
 * Builds a base activity whose subclasses supply a layout id, with two modes picked in onCreate: a
 * plain layout, or, when the useShrinkAnimation intent extra is true, a translucent window whose
 * layout is wrapped in a SwipeLayout and whose right swipe is handled by a DragDismissHelper. In
 * the second mode finish hands control to that helper, so an exit animation can play before
 * callSuperFinish and superFinish reach the real Activity.finish. onConfigurationChanged detaches
 * or restores the swipe config as orientation changes. The useDefaultLayout flag is shared state:
 * it starts true and is cleared by the shrink branch and by every overridePendingTransition call.
 * Several methods first ask PatchProxy whether the call is taken over and return early when it is.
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
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.TranslucentHelper;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.utility.KLogger;

import app.layout2.ContentViewHelper;

import app.transition.DragDismissHelper;

import app.insets.ActivityThemeHelper;
import app.insets.NavigationBarHelper;

import valmedex.host.ActivityHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.feed.ValmedexShrinkBundleIdParams;

import swipe.SwipeConfig;
import swipe.SwipeDismissHandler;
import swipe.SwipeDismissListener;

import app.exception.NavigationBarUtil;
import app.exception.OptionalUtils;
import app.exception.OrientationUtil;

import statusbar.StatusBarUtils;
import util.MainThreadRunner;

import kotlin.Unit;

/**
 * Base for Valmedex pages. Subclasses supply getLayoutId. The "useShrinkAnimation" extra switches to
 * a translucent window with drag-to-dismiss.
 */
public abstract class ValmeDexBaseActivity extends GifshowActivity {
  /**
   * Passed with getShrinkBase to computeShrinkDistance the first time finish runs with a drag
   * helper.
   */
  public int sourceType;
  /**
   * Zero means not computed yet; finish computes it once, caches it here and hands it to
   * setTargetId.
   */
  public int shrinkMode;

  /**
   * Non-null only after the shrink branch of onCreate, and its presence is what makes finish take
   * the animated path.
   */
  @Nullable public DragDismissHelper swipeBackHelper;
  @Nullable public SwipeLayout swipeLayout;
  @Nullable public TranslucentHelper translucentHelper;
  public boolean useDefaultLayout;
  /**
   * In the shrink path it gets the RIGHT dismiss handler and a dismiss listener, and it is
   * reattached to swipeLayout whenever orientation is not 2.
   */
  @NotNull public SwipeConfig swipeConfig;

  @NotNull public final SwipeConfig getSwipeConfig() {return this.swipeConfig;
  }

  public ValmeDexBaseActivity() {
    // When the patch check returns true, useDefaultLayout stays false and swipeConfig stays null.
    if (PatchProxy.applyVoid(this, ValmeDexBaseActivity.class, "1")) {
      return;
    }
    this.useDefaultLayout = true;
    this.swipeConfig = new SwipeConfig();
  }

  @Override
  public void finish() {
    if (PatchProxy.applyVoid(this, ValmeDexBaseActivity.class, "4")) {
      return;
    }
    // Landscape always finishes at once with no exit animation.
    if (OrientationUtil.isLandscape()) {
      super.finish();
    } else if (this.swipeBackHelper != null) {
      if (this.shrinkMode == 0) {
        this.shrinkMode = ValmedexShrinkBundleIdParams.INSTANCE.computeShrinkDistance(this.sourceType, getShrinkBase());
        DragDismissHelper dragDismissHelper = this.swipeBackHelper;
        if (dragDismissHelper != null) {
          dragDismissHelper.setTargetId(this.shrinkMode);
        }
      }
      DragDismissHelper dragDismissHelper2 = this.swipeBackHelper;
      if (dragDismissHelper2 != null) {
        // The action calls callSuperFinish rather than finish, because finish here would reach
        // this override again instead of Activity.finish.
        dragDismissHelper2.pendingAction = new Runnable() {
          @Override
          public final void run() {
            // The patch key is this runnable's own class.
            if (PatchProxy.applyVoid(this, getClass(), "1")) {
              return;
            }
            ValmeDexBaseActivity.callSuperFinish(ValmeDexBaseActivity.this);
          }
        };
        // Play the drag-dismiss exit animation before the activity really finishes; a finish
        // while an animation runs waits for its end, unless the exit animation has already played.
        if (!dragDismissHelper2.isAnimating() || dragDismissHelper2.finished) {
          // Drops any pending 50 ms retry so the task cannot run twice.
          MainThreadRunner.removeCallbacks(dragDismissHelper2.scheduledTask);
          // The callback's cancelable is set to false only when a callback is present.
          OptionalUtils.ifNonNull(dragDismissHelper2.callback, callback -> callback.cancelable = false);
          if (dragDismissHelper2.finished) {
            // With the exit animation already played, finishes at once unless the activity is
            // already finishing.
            if (!dragDismissHelper2.activity.isFinishing()) {
              Runnable onFinish = dragDismissHelper2.pendingAction;
              if (onFinish == null) {
                dragDismissHelper2.activity.finish();
              } else {
                onFinish.run();
              }
            }
          } else if (dragDismissHelper2.setupViews()) {
            // The views are ready, so the exit task runs now instead of waiting.
            dragDismissHelper2.scheduledTask.run();
          } else {
            // The content is not laid out yet, so the exit is retried after 50 ms.
            MainThreadRunner.postDelayed(dragDismissHelper2.scheduledTask, 50L);
          }
        }
      }
    } else {
      // With no drag helper, as in the plain layout mode, finish behaves as usual.
      super.finish();
    }
  }

  public static final void callSuperFinish(ValmeDexBaseActivity activity) {
    activity.superFinish();
  }

  public final void setSourceType(int sourceType) {
    this.sourceType = sourceType;
  }

  // On Android 15+ pads the decor view by the navigation bar height.
  public static final Unit addNavigationBarPadding(ValmeDexBaseActivity activity) {
    // When a patch handles the call, its result is returned and the padding step is skipped.
    Object apply = PatchProxy.applyOneRefsWithListener(activity, null, ValmeDexBaseActivity.class, "9");
    if (apply != PatchProxyResult.class) {
      return (Unit) apply;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      NavigationBarHelper navigationBarHelper = NavigationBarHelper.INSTANCE;
      View decorView = activity.getWindow().getDecorView();
      navigationBarHelper.addBottomPadding(decorView, navigationBarHelper.getNavigationBarHeight());
    }
    // Returns Unit so it can serve as the body of the callback given to checkNavigationBarVisible
    // in onCreate.
    Unit unit = Unit.INSTANCE;
    PatchProxy.onMethodExit(ValmeDexBaseActivity.class, "9");
    return unit;
  }

  public abstract int getLayoutId();

  @Override
  public boolean isCustomImmersiveMode() {
    return true;
  }

  @Override
  public void onConfigurationChanged(@NotNull Configuration configuration) {
    if (PatchProxy.applyVoidOneRefs(configuration, this, ValmeDexBaseActivity.class, "3")) {
      return;
    }
    super.onConfigurationChanged(configuration);
    // At orientation 2 the swipe config is detached, so swipes no longer reach the dismiss
    // handler.
    if (configuration.orientation == 2) {
      SwipeLayout swipeLayout = this.swipeLayout;
      if (swipeLayout != null) {
        swipeLayout.swipeConfig = null;
      }
      TranslucentHelper translucentConverter = this.translucentHelper;
      if (translucentConverter != null && !translucentConverter.isDismissed() && TranslucentHelper.enabled) {
        // The state is reset to 0 before the call, so the conversion runs only once until the
        // state becomes 1 or 2 again.
        if (translucentConverter.state == 2 || translucentConverter.state == 1) {
          translucentConverter.state = 0;
          Activity activity = translucentConverter.activity;
          // Undo the translucent window through the hidden Activity API; failures are ignored.
          boolean methodFound = true;
          // The reflective lookup is cached in a static field; if it fails the field stays null
          // and the next change looks it up again.
          if (TranslucentHelper.convertFromTranslucentMethod == null) {
            try {
              (TranslucentHelper.convertFromTranslucentMethod = Activity.class.getDeclaredMethod("convertFromTranslucent")).setAccessible(true);
            } catch (NoSuchMethodException e) {
              methodFound = false;
            }
          }
          if (methodFound) {
            try {
              TranslucentHelper.convertFromTranslucentMethod.invoke(activity);
            } catch (Exception e) {
              // ignored
            }
          }
        }
      }
    } else {
      SwipeLayout swipeLayout2 = this.swipeLayout;
      if (swipeLayout2 != null) {
        swipeLayout2.setSwipeConfig(this.swipeConfig);
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle bundle) {
    if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexBaseActivity.class, "2")) {
      return;
    }
    // Shrink animation: translucent window with drag-to-dismiss.
    if (!PatchProxy.applyVoid(this, ValmeDexBaseActivity.class, "6") && getIntent().getBooleanExtra("useShrinkAnimation", false)) {
      this.useDefaultLayout = false;
      this.translucentHelper = new TranslucentHelper(this);
      this.translucentHelper.convertToTranslucent();
      setSwipeBackEnabled(false);
      ActivityHelper activityHelper = new ActivityHelper(this);
      int i = DragDismissHelper.BG_COLOR;
      DragDismissHelper.DragCallback dragCallback = ValmedexShrinkBundleIdParams.shrinkTouchListener;
      this.swipeBackHelper = new DragDismissHelper(this, dragCallback, 0, 2);
      this.swipeBackHelper.callback = activityHelper;
    }
    // Window features must be requested before content is added, so this precedes super.onCreate
    // and the layout step; a failure is only logged.
    try {
      getWindow().requestFeature(13);
    } catch (Exception e) {
      KLogger.g("ValmeDexBaseActivity", "[onCreate]requestFeature error", e);
    }
    ActivityThemeHelper.applyTheme(this, getWindow());
    super.onCreate(bundle);
    NavigationBarUtil.setNavigationBarColor(getWindow(), 0);
    StatusBarUtils.setStatusBar(this, 0, false);
    // Each extra defaults to -1, so the default transitions apply only when none of the four is
    // present.
    if (getIntent().getIntExtra("start_enter_page_animation", -1) == -1 && getIntent().getIntExtra("start_exit_page_animation", -1) == -1 && getIntent().getIntExtra("activityOpenExitAnimation", -1) == -1 && getIntent().getIntExtra("activityCloseEnterAnimation", -1) == -1) {
      if (this.useDefaultLayout) {
        // This call goes through the override in this class, which also sets useDefaultLayout to
        // false, so the layout step below then takes the SwipeLayout branch.
        overridePendingTransition(2130772045, 2130772043);
      }
      // These close animations are set whenever the four extras are absent, whatever
      // useDefaultLayout holds.
      this.closeEnterAnimation = 2130772044;
      this.closeExitAnimation = 2130772047;
    }
    // If the "5" patch check returns true, no content view is set here.
    if (!PatchProxy.applyVoid(this, ValmeDexBaseActivity.class, "5")) {
      if (this.useDefaultLayout) {
        ContentViewHelper.setContentLayout(this, getLayoutId());
      } else {
        this.swipeLayout = new SwipeLayout(this);
        FrameLayout frameLayout = this.swipeLayout;
        if (frameLayout != null) {
          frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Inflating with a null parent leaves the view unattached until it is added to
        // swipeLayout.
        View viewInflater = LayoutInflater.from(this).inflate(getLayoutId(), null);
        FrameLayout frameLayout2 = this.swipeLayout;
        if (frameLayout2 != null) {
          frameLayout2.addView(viewInflater);
        }
        ContentViewHelper.setContentWithView(this, this.swipeLayout);
        // Without a drag helper the SwipeLayout is shown with no swipe config attached.
        DragDismissHelper dragDismissHelper = this.swipeBackHelper;
        if (dragDismissHelper != null) {
          SwipeConfig config = this.swipeConfig;
          SwipeDismissHandler dismissHandler = new SwipeDismissHandler(dragDismissHelper);
          config.handlers.put(SwipeConfig.RIGHT, dismissHandler);
          SwipeConfig config2 = this.swipeConfig;
          DragDismissHelper dragDismissHelper2 = this.swipeBackHelper;
          config2.addSwipeListener(new SwipeDismissListener(dragDismissHelper2));
          SwipeLayout swipeLayout = this.swipeLayout;
          if (swipeLayout != null) {
            swipeLayout.setSwipeConfig(this.swipeConfig);
          }
        }
      }
    }
    // When not edge-to-edge, navigation bar padding is added through the callback once
    // checkNavigationBarVisible calls it.
    if (!isEdgeToEdge()) {
      NavigationBarUtil.setNavigationBarColor(getWindow(), getResources().getColor(2131102816));
      NavigationBarHelper.INSTANCE.checkNavigationBarVisible(this, () -> addNavigationBarPadding(this));
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      NavigationBarUtil.setNavigationBarColor(getWindow(), getResources().getColor(2131104965));
    }
    // A value of 0, which is also the default, keeps the window's current soft input mode.
    int i3 = getIntent().getIntExtra("soft_input_model", 0);
    if (i3 != 0) {
      getWindow().setSoftInputMode(i3);
    }
  }

  @Override
  @kotlin.Deprecated(message = "Deprecated in Java")
  public void overridePendingTransition(int i, int i12) {
    // Any transition override, including the default one set in onCreate, switches the layout step
    // away from the plain layout.
    this.useDefaultLayout = false;
    super.overridePendingTransition(i, i12);
  }

  /**
   * Subclasses can override this to change the base given to computeShrinkDistance; the default is
   * 0.
   */
  public int getShrinkBase() {
    return 0;
  }

  /**
   * Lets the static callSuperFinish reach Activity.finish without going through the override
   * above.
   */
  private void superFinish() {
    super.finish();
  }
}
