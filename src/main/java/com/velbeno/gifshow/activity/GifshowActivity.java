package com.velbeno.gifshow.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import activityhost.PageUrlProvider;
import app.callback5.ActivityResultListener;
import app.activity.ActivityCallbackDispatcher;
import app.exception.PageInfo2;
import app.log.report.LoginResultProvider;
import backpress.BackPressable;
import permission.PermissionCallback;
import statusbar.StatusBarUtils;
import touch.TouchEventDispatcher;

/**
 * Base activity of the app's screens. It keeps the stack of live screens (getTopActivity,
 * getCurrentActivity), routes results of startActivityForCallback back to their listener, lets
 * registered BackPressable parts take the back key first, plays the page animations passed as
 * extras, and describes the page for logging (getUrl, getPageName, getPageId, getPageParams).
 */
public class GifshowActivity extends RxAppCompatActivity
    implements LoginResultProvider, PageInfo2, PageUrlProvider, ActivityResultListener.Host {

  /** Live screens, oldest first. */
  private static final List<WeakReference<GifshowActivity>> sActivities = new ArrayList<>();
  private static WeakReference<GifshowActivity> sResumed = new WeakReference<>(null);

  public final ActivityCallbackDispatcher activityCallbackDispatcher = new ActivityCallbackDispatcher(this);
  public final Set<Dialog> shownDialogs = new HashSet<>();
  private final List<BackPressable> backPressables = new ArrayList<>();
  private CurrentFragmentProvider fragmentProvider;
  private boolean swipeBackEnabled;
  private PermissionCallback permissionResultCallback;

  /** Animations played when the page closes; -1 leaves the system's. */
  public int closeEnterAnimation = -1;
  public int closeExitAnimation = -1;

  /** The screen in front: the resumed one, else the newest live one. */
  public static GifshowActivity getCurrentActivity() {
    GifshowActivity resumed = sResumed.get();
    return resumed != null && !resumed.isFinishing() ? resumed : getTopActivity();
  }

  /** The newest screen that is still alive. */
  public static GifshowActivity getTopActivity() {
    for (int i = sActivities.size() - 1; i >= 0; i--) {
      GifshowActivity activity = sActivities.get(i).get();
      if (activity != null && !activity.isFinishing()) {
        return activity;
      }
    }
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    if (isForcePortrait()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    super.onCreate(savedInstanceState);
    sActivities.add(new WeakReference<>(this));
    fragmentProvider = createFragmentProvider();
    Intent intent = getIntent();
    if (intent != null) {
      int enter = intent.getIntExtra("start_enter_page_animation", -1);
      int exit = intent.getIntExtra("activityOpenExitAnimation", -1);
      if (enter != -1 || exit != -1) {
        overridePendingTransition(Math.max(enter, 0), Math.max(exit, 0));
      }
      closeEnterAnimation = intent.getIntExtra("activityCloseEnterAnimation", -1);
      closeExitAnimation = intent.getIntExtra("start_exit_page_animation", -1);
    }
  }

  /**
   * The window is laid under the status bar (the app targets Android 15): a page that does not set
   * up its bar itself starts below it.
   */
  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    if (!isCustomImmersiveMode()) {
      StatusBarUtils.fitStatusBar(findViewById(android.R.id.content));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    sResumed = new WeakReference<>(this);
  }

  @Override
  protected void onDestroy() {
    for (int i = sActivities.size() - 1; i >= 0; i--) {
      GifshowActivity activity = sActivities.get(i).get();
      if (activity == null || activity == this) {
        sActivities.remove(i);
      }
    }
    if (sResumed.get() == this) {
      sResumed = new WeakReference<>(null);
    }
    for (Dialog dialog : new ArrayList<>(shownDialogs)) {
      dialog.dismiss();
    }
    shownDialogs.clear();
    super.onDestroy();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    TouchEventDispatcher.getInstance().dispatch(this, ev);
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void finish() {
    super.finish();
    if (closeEnterAnimation != -1 || closeExitAnimation != -1) {
      overridePendingTransition(Math.max(closeEnterAnimation, 0), Math.max(closeExitAnimation, 0));
    }
  }

  @Override
  public void onBackPressed() {
    for (int i = backPressables.size() - 1; i >= 0; i--) {
      if (backPressables.get(i).onBackPressed()) {
        return;
      }
    }
    Fragment current = fragmentProvider == null ? null : fragmentProvider.findCurrentFragment();
    if (current instanceof BackPressable && ((BackPressable) current).onBackPressed()) {
      return;
    }
    super.onBackPressed();
  }

  public void addBackPressable(BackPressable backPressable) {
    if (backPressable != null && !backPressables.contains(backPressable)) {
      backPressables.add(backPressable);
    }
  }

  public void removeBackPressable(BackPressable backPressable) {
    backPressables.remove(backPressable);
  }

  /** Starts the activity and hands its result to the listener. */
  /** Takes the results of this page's permission requests until it says it is done with them. */
  public void setPermissionResultCallback(PermissionCallback callback) {
    permissionResultCallback = callback;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionCallback callback = permissionResultCallback;
    if (callback != null && callback.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
      permissionResultCallback = null;
    }
  }

  public void startActivityForCallback(Intent intent, int requestCode, ActivityResultListener listener) {
    activityCallbackDispatcher.startActivityForCallback(intent, requestCode, listener);
  }

  /** Starts the activity and hands its result to the listener, as startActivityForCallback does. */
  @Override
  public void startActivityForResult(Intent intent, int requestCode, ActivityResultListener listener) {
    startActivityForCallback(intent, requestCode, listener);
  }

  /** The listener gets every result this activity receives until it is removed. */
  public void addActivityResultListener(ActivityResultListener listener) {
    activityCallbackDispatcher.addActivityResultListener(listener);
  }

  public void removeActivityResultListener(ActivityResultListener listener) {
    activityCallbackDispatcher.removeActivityResultListener(listener);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    activityCallbackDispatcher.onActivityResult(requestCode, resultCode, data);
  }

  /** Finds the fragment the screen shows now; subclasses with a fragment container say which. */
  public CurrentFragmentProvider createFragmentProvider() {
    return new CurrentFragmentProvider(this);
  }

  /** Whether the screen is locked to portrait. */
  public boolean isForcePortrait() {
    return false;
  }

  /** Whether the screen sets up its status bar itself. */
  public boolean isCustomImmersiveMode() {
    return false;
  }

  /** Whether the content draws behind the system bars. */
  public boolean isEdgeToEdge() {
    return false;
  }

  public boolean isSwipeBackEnabled() {
    return swipeBackEnabled;
  }

  public void setSwipeBackEnabled(boolean enabled) {
    swipeBackEnabled = enabled;
  }

  /** The page's url for logging; subclasses name theirs. */
  @Override
  public String getUrl() {
    return null;
  }

  @Override
  public String getPageUrl() {
    return getUrl();
  }

  @Override
  public String getPageName() {
    return getClass().getSimpleName();
  }

  /** The page's path in referers: its url when it names one, else its name. */
  public String getPagePath() {
    String url = getUrl();
    return url != null ? url : getPageName();
  }

  @Override
  public int getPageId() {
    return 0;
  }

  @Override
  public int getPageType() {
    return 0;
  }

  @Override
  public String getPageParams() {
    return "";
  }

  public PageInfo getPageInfo() {
    return new PageInfo(getPageType(), getPageName());
  }

  /** This page as the log page of events raised on it. */
  public LoginResultProvider getLogPage() {
    return this;
  }
}
