/*
 * Holds the share kit's global settings in static fields: the platform app ids and keys, the Weibo
 * redirect and scope, the pending activity-result callback and the application context. The app
 * name is loaded once, on first access to appNameProvider, through AppNameLoader.
 */
package app.share;

import android.app.Application;
import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class ShareKitConfig {
  public static Application appContext;
  @NotNull
  public static String wechatAppId = "YOUR_WECHAT_APP_ID";
  @NotNull
  public static String qqAppId = "YOUR_QQ_APP_ID";
  @NotNull
  public static String weiboAppKey = "YOUR_WEIBO_APP_KEY";
  @NotNull
  public static String weiboRedirectUrl = "http://www.app.example/i/connect/cbsina";
  @NotNull
  public static String weiboScope = "email,friendships_groups_read,statuses_to_me_read,follow_app_official_microblog,invitation_write";

  @Nullable
  public static String pendingKey = null;

  /**
   * ActivityResultDispatcher reads and then clears this field, so a callback stored here gets at
   * most one result.
   */
  @Nullable
  public static Function3<? super Integer, ? super Integer, ? super Intent, Unit> activityResultCallback = null;

  @NotNull
  public static final ShareKitConfig INSTANCE = new ShareKitConfig();

  @NotNull
  public static final Lazy appNameProvider = LazyKt.lazy(AppNameLoader.INSTANCE);

  @NotNull
  public static final Function3<Integer, Integer, Intent, Unit> defaultActivityResultHandler = ActivityResultDispatcher.INSTANCE;

  /**
   * Throws when appContext is unset, so appContext must be assigned before getContext is called.
   * The null return is never reached.
   */
  @NotNull
  public final Application getContext() {
    if (appContext != null) {
      return appContext;
    }
    Intrinsics.throwUninitializedPropertyAccessException("context");
    return null;
  }
}
