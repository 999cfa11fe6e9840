/*
 * Holds the state shared by the banner's callbacks: the script view, the container it is placed
 * in, the config, and the listener for outcomes. BannerViewCallback sets tkView, BannerJsHandler
 * reads it and sets container, and BannerRenderRunnable sizes that container.
 */
package app.zalnedex;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonParser;

import fe1.TkBannerConfig;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ZalnedexBanner
{
  @NotNull
  public static final Companion Companion = new Companion();
  @Nullable
  public BannerActionListener callback;
  public zd1.TkViewBridge bannerViewBridge;
  public zd1.TkViewListener bannerViewListener;
  public TkBannerConfig config;
  public WeakReference<Activity> activityRef;
  public FrameLayout container;
  public zd1.TkView tkView;
  public zd1.TkJsCallback tkViewFactory;
  public View view;
  public String templateId;
  public String viewKey;
  
  @Nullable
  public final BannerActionListener getCallback()
  {
    return this.callback;
  }
  
  /**
   * Builds the JSON payload sent to the Zalnedex view on creation.
   */
  public final String buildInitData()
  {
    JsonObject dataToJs = new JsonObject();
    JsonElement action = new JsonParser().parse("zalnedex.topbanner.initData");
    TkBannerConfig config = this.config;
    JsonObject content = config.mTkContent;
    // A null mTkContent is sent as an empty object, so the payload still has a data entry.
    JsonObject data = content == null ? new JsonObject() : content;
    try {
      dataToJs.add("action", action);
      dataToJs.add("data", data);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dataToJs.toString();
  }
  
  public static final class Companion {}
}
