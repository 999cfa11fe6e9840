/*
 * Each ToastUtil holds one Builder and, once shown, the inflated view and the platform Toast.
 * Every factory ends in create, which runs the private show: it drops empty text and intercepted
 * screens, re-posts itself to the main looper when called off it, inflates layoutRes, fills text
 * and icon, then runs viewCallback, styler and viewStyler in that order. Static state is shared by
 * all toasts: the default config, of which newBuilder copies only viewStyler; the fragment
 * interceptor; and a weak reference to the last shown toast.
 */
package app.toast2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.R;
import com.kwai.framework.activitycontext.ActivityContext;

import java.lang.ref.WeakReference;

import app.toast.style.ToastStyleApplier;
import app.context.AppContextHolder;
import popup.internal.FragmentFilter;

/**
 * The app's toast: a small view with a text and an optional icon, shown over the current screen.
 * Every factory call shows its toast at once and returns it. A style resource given first recolours
 * the compact layout (see ToastStyleApplier). A cancelable toast is taken down when the next one
 * shows. While a fragment the interceptor accepts is on screen, toasts are not shown.
 */
public class ToastUtil {

  /** Styles the toast view once it is made. */
  public interface Styler {
    void styleToast(View view, Builder builder);
  }

  /** Told when the toast view has been made. */
  public interface ViewCallback {
    void onViewCreated(View view, Builder builder);
  }

  /** Styles every toast view; set on the default config. */
  public interface ViewStyler {
    void apply(View view, Builder builder);
  }

  /**
   * show reads these fields when it runs, which for a call off the main thread is after the post,
   * so changes made before then still take effect.
   */
  public static class Builder {
    private CharSequence text;
    private Drawable icon;
    /**
     * Toast.LENGTH_SHORT until set; see setDuration for how other values map.
     */
    private int duration = Toast.LENGTH_SHORT;
    private int layoutRes = R.layout.toast_compact;
    /**
     * 0 leaves the Toast's own placement.
     */
    private int gravity;
    /**
     * 0 means no style; there is no setter, so only the static factories set it.
     */
    private int styleRes;
    private boolean cancelable;
    private boolean dismissOnTouch;
    /**
     * Tells an explicit setIconVisible call apart from the default true.
     */
    private boolean iconVisibleSet;
    private Styler styler;
    private ViewCallback viewCallback;
    private ViewStyler viewStyler;
    public boolean showIcon = true;
    public boolean autoDismiss;
    public boolean shadow;
    public Object extra;

    public Builder setText(CharSequence text) {
      this.text = text;
      return this;
    }

    public CharSequence getText() {
      // Null reads as empty here; show tests the raw field with TextUtils.isEmpty.
      return text == null ? "" : text;
    }

    public Builder setIcon(Drawable icon) {
      this.icon = icon;
      return this;
    }

    public Drawable getIcon() {
      return icon;
    }

    public boolean isIconVisible() {
      return showIcon;
    }

    public boolean isIconVisibleSet() {
      return iconVisibleSet;
    }

    public Builder setIconVisible(boolean visible) {
      showIcon = visible;
      iconVisibleSet = true;
      return this;
    }

    /** Milliseconds; up to 2000 shows as a short toast, longer as a long one. */
    public Builder setDuration(int duration) {
      // 3000 gives long, 1500 short, and Toast.LENGTH_LONG itself (1) also gives long.
      this.duration = duration;
      return this;
    }

    public Builder setLayoutRes(int layoutRes) {
      this.layoutRes = layoutRes;
      return this;
    }

    public int getLayoutRes() {
      return layoutRes;
    }

    public Builder setGravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public Builder setDismissOnTouch(boolean dismissOnTouch) {
      this.dismissOnTouch = dismissOnTouch;
      return this;
    }

    public Builder setStyler(Styler styler) {
      this.styler = styler;
      return this;
    }

    public Builder setViewCallback(ViewCallback viewCallback) {
      this.viewCallback = viewCallback;
      return this;
    }

    public Builder setViewStyler(ViewStyler viewStyler) {
      this.viewStyler = viewStyler;
      return this;
    }
  }

  /**
   * Only its viewStyler is used, copied in newBuilder.
   */
  private static Builder sDefaultConfig = new Builder();
  private static FragmentFilter sInterceptor;
  /**
   * Weak, so this static does not keep a shown toast alive; starts empty.
   */
  private static WeakReference<ToastUtil> sShowing = new WeakReference<>(null);

  private final Builder builder;
  private View view;
  private Toast toast;

  private ToastUtil(Builder builder) {
    this.builder = builder;
  }

  public Builder getBuilder() {
    return builder;
  }

  public View getView() {
    return view;
  }

  public static void setDefaultConfig(Builder config) {
    // Null resets to a fresh builder, so newBuilder never reads through null.
    sDefaultConfig = config == null ? new Builder() : config;
  }

  public static void setInterceptor(FragmentFilter interceptor) {
    sInterceptor = interceptor;
  }

  public static Builder newBuilder() {
    Builder builder = new Builder();
    // A Builder made with new Builder() directly gets no default styler.
    builder.viewStyler = sDefaultConfig.viewStyler;
    return builder;
  }

  /** Makes the toast the builder describes and shows it. */
  public static ToastUtil create(Builder builder) {
    ToastUtil toastUtil = new ToastUtil(builder);
    toastUtil.show();
    return toastUtil;
  }

  public static void show(Builder builder) {
    create(builder);
  }

  public static ToastUtil show(int styleRes, int textRes) {
    return show(styleRes, context().getString(textRes), false);
  }

  public static ToastUtil show(int styleRes, CharSequence text) {
    return show(styleRes, text, false);
  }

  public static ToastUtil show(int styleRes, CharSequence text, boolean cancelable) {
    Builder builder = newBuilder();
    // Set directly because Builder has no setter for it.
    builder.styleRes = styleRes;
    builder.setText(text);
    builder.setCancelable(cancelable);
    return create(builder);
  }

  /** Shows the text in the given style and returns the toast. */
  public static ToastUtil applyStyle(int styleRes, CharSequence text) {
    return show(styleRes, text, false);
  }

  /** Shows the text in the given style, cancelable or not, with or without a shadow. */
  public static ToastUtil showStyled(int styleRes, CharSequence text, boolean cancelable, boolean shadow) {
    Builder builder = newBuilder();
    builder.styleRes = styleRes;
    builder.setText(text);
    builder.setCancelable(cancelable);
    builder.shadow = shadow;
    return create(builder);
  }

  private static Context context() {
    return AppContextHolder.getContext();
  }

  private void show() {
    // Runs on the calling thread and again in the posted run, so a screen change between the two
    // still counts.
    if (TextUtils.isEmpty(builder.text) || isIntercepted()) {
      return;
    }
    if (Looper.myLooper() != Looper.getMainLooper()) {
      // Views and the Toast are made only on the main thread.
      new Handler(Looper.getMainLooper()).post(this::show);
      return;
    }
    Context context = context();
    view = LayoutInflater.from(context).inflate(builder.layoutRes, null);
    if (builder.styleRes != 0) {
      // Applied before text, icon and the three hooks, so the hooks can override the style.
      new ToastStyleApplier(builder.styleRes).apply(this);
    }
    TextView textView = view.findViewById(R.id.toast_text);
    // Null checks let a custom layoutRes lack these views.
    if (textView != null) {
      textView.setText(builder.text);
    }
    ImageView iconView = view.findViewById(R.id.toast_icon);
    if (iconView != null) {
      // The icon view is GONE unless showIcon is true and an icon is set.
      boolean visible = builder.showIcon && builder.icon != null;
      iconView.setImageDrawable(builder.icon);
      iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    if (builder.viewCallback != null) {
      builder.viewCallback.onViewCreated(view, builder);
    }
    if (builder.styler != null) {
      builder.styler.styleToast(view, builder);
    }
    if (builder.viewStyler != null) {
      builder.viewStyler.apply(view, builder);
    }
    // Only the previous toast's cancelable flag counts, not the new one's.
    ToastUtil previous = sShowing.get();
    if (previous != null && previous.builder.cancelable && previous.toast != null) {
      previous.toast.cancel();
    }
    toast = new Toast(context);
    toast.setView(view);
    // Either the ms threshold or the LENGTH_LONG constant picks the long duration.
    toast.setDuration(builder.duration > 2000 || builder.duration == Toast.LENGTH_LONG
        ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    if (builder.gravity != 0) {
      toast.setGravity(builder.gravity, 0, 0);
    }
    if (builder.dismissOnTouch) {
      view.setOnClickListener(v -> toast.cancel());
    }
    toast.show();
    // Replaced even for a non-cancelable toast: after cancelable A, then non-cancelable B, a third
    // toast checks only B, so A is not cancelled.
    sShowing = new WeakReference<>(this);
  }

  /** True while a fragment the interceptor accepts is shown on the current screen. */
  private static boolean isIntercepted() {
    FragmentFilter interceptor = sInterceptor;
    Activity current = ActivityContext.getInstance().getCurrentActivity();
    // With no interceptor, or a current activity that is not a FragmentActivity, nothing is
    // intercepted.
    if (interceptor == null || !(current instanceof FragmentActivity)) {
      return false;
    }
    FragmentActivity activity = (FragmentActivity) current;
    // Only fragments of this activity's support manager are checked, not their child fragments.
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment.isVisible() && interceptor.accepts(fragment)) {
        return true;
      }
    }
    return false;
  }
}
