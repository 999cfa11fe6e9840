/*
 * Shows a short-lived notice in a popup at the top of the current activity, with a title, optional
 * description, icon and action label, and removes it after a timed delay, a tap or an upward
 * swipe. showNotice checks its input, may re-post itself for later, inflates and fills the notice
 * view, puts it in the single container, then calls showPopup and posts a HideTask on the
 * main-thread handler. hide cancels that pending task, plays an exit animation and dismisses the
 * popup 300 ms later. A static weak reference tracks the last shown instance for
 * Companion.dismissCurrent, and ShowTimeStore keeps a persisted show time for throttling.
 */
package app.insets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;

import util.DimensionUtils;
import app.upslide.TabletConfig;
import app.upslide.UpSlideManager;
import storage.KeyValueStore;
import clock.ServerClock;
import util.ActivityUtil;
import kotlin.text.StringsKt;
import app.context.AppContextHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public final class TopNoticeView {
    /**
     * Shared helper for the persisted show time; it has no fields, so one instance serves every
     * notice.
     */
    @NotNull
    public static final ShowTimeStore store = new ShowTimeStore();
    @NotNull
    public static final Companion Companion = new Companion();
    /** The notice last put on screen, for Companion.dismissCurrent; weak so no activity is kept. */
    @Nullable
    private static WeakReference<TopNoticeView> current;
    @NotNull
    public final Context context;
    /**
     * Bound to the main looper, so the delayed re-show and the auto-hide tasks run on the main
     * thread.
     */
    @NotNull
    public final Handler handler;
    /**
     * Root view of the popup; showNotice replaces its only child each time, and the padding and
     * animations apply to the whole notice.
     */
    @NotNull
    public LinearLayout container;
    /**
     * Auto-hide task last posted by showNotice, kept so a newer notice or an early hide can cancel
     * it.
     */
    @Nullable
    public Runnable pendingHide;
    /**
     * Created once per instance and reused by every showNotice call on it.
     */
    @NotNull
    public PopupWindow popup;

    /**
     * Turns a fling gesture into the hide callback; showPopup installs it through a
     * GestureDetector on the container.
     */
    public static final class SwipeUpListener extends GestureDetector.SimpleOnGestureListener {
        @NotNull
        public final Runnable callback;

        public SwipeUpListener(@NotNull Runnable swipeUpCallBack) {
            this.callback = swipeUpCallBack;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onFling(@Nullable MotionEvent e1, @NotNull MotionEvent e2, float velocityX, float velocityY) {
            if (PatchProxy.isSupport(SwipeUpListener.class)) {
                Object applyFourRefs = PatchProxy.applyFourRefs(e1, e2, Float.valueOf(velocityX), Float.valueOf(velocityY), this, SwipeUpListener.class, "1");
                if (applyFourRefs != PatchProxyResult.class) {
                    return ((Boolean) applyFourRefs).booleanValue();
                }
            }
            // Only a fast upward swipe triggers the callback
            if (e1 == null || e1.getY() - e2.getY() <= 100.0f || Math.abs(velocityY) <= 100.0f) {
                return false;
            }
            // Y grows downward, so start minus end is the distance moved up. Example: a fling from
            // y=400 to y=250 moves 150 px up; with velocityY of -800 both limits pass and the
            // callback runs, while a move of 100 px or a speed of 100 returns false.
            this.callback.run();
            return true;
        }
    }

    /**
     * Builds the container and popup once; the popup content is filled later by showNotice.
     */
    public TopNoticeView(@NotNull Context context) {
        this.context = context;
        this.container = new LinearLayout(context);
        this.handler = new Handler(Looper.getMainLooper());
        this.container.setOrientation(LinearLayout.VERTICAL);
        // Width comes from getSafeTopInset; the final false makes the popup not focusable, so key
        // input stays with the activity.
        this.popup = new PopupWindow(this.container, TopNoticeView.this.getSafeTopInset(), -2, false);
        // On API 29 and up the popup is laid out against the whole screen, and with clipping off
        // it may reach under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.popup.setIsLaidOutInScreen(true);
        }
        this.popup.setClippingEnabled(false);
        // Top padding equal to the status bar height keeps the content below it; 20 dp of bottom
        // padding sits under the content.
        this.container.setPadding(0, DimensionUtils.getStatusBarHeight(context), 0, DimensionUtils.dip2px(context, 20.0f));
        this.popup.setOutsideTouchable(false);
    }

    /**
     * Fills default arguments from mask: each set bit replaces one argument before delegating to
     * showNotice. Bit 16 sets delay to 0, and bits 32, 64, 128 and 256 set onClick, icon,
     * buttonText and layoutId to null. Example: mask 48 (16 + 32) shows at once with no click
     * action, passing the other arguments as given.
     */
    public static void showNotice$default(TopNoticeView topNoticeView, String iconUrl, String title, String desc, long duration, long delay, Runnable onClick, Drawable icon, String buttonText, Integer layoutId, int mask, Object marker) {
        // When PatchProxy reports that it handled the call, the method returns at once; the same
        // guard opens most methods here.
        if (PatchProxy.isSupport(TopNoticeView.class) && PatchProxy.applyVoid(new Object[]{topNoticeView, iconUrl, title, desc, Long.valueOf(duration), Long.valueOf(delay), onClick, icon, buttonText, layoutId, Integer.valueOf(mask), null}, null, TopNoticeView.class, "2")) {
            return;
        }
        topNoticeView.showNotice(iconUrl, title, desc, duration, (mask & 16) != 0 ? 0L : delay, (mask & 32) != 0 ? null : onClick, (mask & 64) != 0 ? null : icon, (mask & 128) != 0 ? null : buttonText, (mask & 256) != 0 ? null : layoutId);
    }

    /**
     * Cancels any pending auto-hide first so the HideTask cannot start a second exit animation
     * later. Called when nothing is shown, it still plays the animation, and the dismiss step then
     * does nothing because the popup is not showing.
     */
    public final void hide() {
        if (PatchProxy.applyVoid(this, TopNoticeView.class, "6")) {
            return;
        }
        Runnable runnable = this.pendingHide;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        AnimationOptimizer.startAnimation(this.container, AnimationUtils.loadAnimation(this.context, 2130772105));
        // Dismiss after the exit animation has played
        this.container.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                TopNoticeView topNoticeView = TopNoticeView.this;
                PopupWindow popupWindow = topNoticeView.popup;
                // A separate PatchProxy guard with key 9 wraps the dismiss step itself.
                if (!PatchProxy.applyVoidOneRefs(popupWindow, topNoticeView, TopNoticeView.class, "9")) {
                    try {
                        // Dismiss only while the content view is still attached
                        if (popupWindow.isShowing()) {
                            View contentView = popupWindow.getContentView();
                            if (contentView != null && contentView.isAttachedToWindow()) {
                                popupWindow.dismiss();
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 300L);
    }

    /**
     * The result becomes the popup width: on a tablet, as UpSlideManager.isTablet reports, it is
     * TabletConfig's width, otherwise -1.
     */
    public final int getSafeTopInset() {
        Object apply = PatchProxy.apply(this, TopNoticeView.class, "8");
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : UpSlideManager.isTablet() ? TabletConfig.instance.getWidth() : -1;
    }

    /**
     * Inflates views and shows the popup directly, so an immediate call belongs on the main
     * thread; a delayed call is re-posted to the main handler.
     */
    public final void showNotice(@Nullable final String iconUrl, @NotNull final String title, @Nullable final String desc, final long duration, long delay, @Nullable final Runnable onClick, @Nullable final Drawable icon, @Nullable final String buttonText, @Nullable final Integer layoutId) {
        long showDuration;
        View noticeView;
        if (PatchProxy.isSupport(TopNoticeView.class) && PatchProxy.applyVoid(new Object[]{iconUrl, title, desc, Long.valueOf(duration), Long.valueOf(delay), onClick, icon, buttonText, layoutId}, this, TopNoticeView.class, "1")) {
            return;
        }
        // Nothing is shown when iconUrl and desc are each null or pass StringsKt.isBlank, and title passes
        // StringsKt.isBlank as well
        if ((iconUrl == null || StringsKt.isBlank(iconUrl)) && StringsKt.isBlank(title) && (desc == null || StringsKt.isBlank(desc))) {
            // Example: iconUrl null, title of spaces and desc empty returns without showing; a
            // non-blank desc alone is enough to go on.
            return;
        }
        // A non-zero delay defers the whole call: after delay ms it runs again with delay 0, so
        // the checks and layout happen then. This task is not kept, so hide cannot cancel it.
        if (delay != 0) {
            this.handler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    TopNoticeView.this.showNotice(iconUrl, title, desc, duration, 0L, onClick, icon, buttonText, layoutId);
                }
            }, delay);
            return;
        }
        // Notices with an action stay longer by default
        if (duration == 0) {
            // Example: duration 0 with onClick gives 7000 ms and without gives 5000 ms; a non-zero
            // duration such as 3000 is used as is.
            showDuration = 5000;
            if (onClick != null) {
                showDuration = 7000L;
            }
        } else {
            showDuration = duration;
        }
        // The view comes from layoutId when given, else from the default layout; either must
        // contain tv_title, iv_icon, tv_desc and tv_to_look, because each lookup below is used
        // without a null check.
        Object applyOneRefs = PatchProxy.applyOneRefs(layoutId, this, TopNoticeView.class, "7");
        if (applyOneRefs != PatchProxyResult.class) {
            noticeView = (View) applyOneRefs;
        } else if (layoutId != null) {
            noticeView = LayoutInflater.from(this.context).inflate(layoutId.intValue(), null, false);
        } else {
            noticeView = LayoutInflater.from(this.context).inflate(2131558898, null, false);
        }
        TextView titleView = (TextView) noticeView.findViewById(R.id.tv_title);
        KwaiImageView iconView = (KwaiImageView) noticeView.findViewById(R.id.iv_icon);
        TextView contentView = (TextView) noticeView.findViewById(R.id.tv_desc);
        TextView buttonView = (TextView) noticeView.findViewById(R.id.tv_to_look);
        // An empty but non-null desc still shows the description view; only null hides it.
        if (desc != null) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(desc);
        } else {
            contentView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        // Icon priority: explicit drawable, then the fallback resource when the URL is absent or
        // blank, then the URL. A URL that StringsKt.startsWith accepts with "http" is loaded as given. Any
        // other is resolved through ValmeDexUploadFileUtil.
        if (icon != null) {
            iconView.setImageDrawable(icon);
        } else if (iconUrl == null || StringsKt.isBlank(iconUrl)) {
            iconView.setImageDrawable(AppContextHolder.getAppResources().getDrawable(2131232419));
        } else {
            if (StringsKt.startsWith(iconUrl, "http", false)) {
                iconView.setImageURI(iconUrl);
            } else {
                iconView.setImageURI(ValmeDexUploadFileUtil.INSTANCE.toUri(iconUrl));
            }
        }
        // The action view is only made visible here; without onClick it keeps the visibility the
        // layout gives it.
        if (onClick != null) {
            noticeView.findViewById(R.id.tv_to_look).setVisibility(View.VISIBLE);
        }
        // A tap anywhere on the container runs onClick when present and then hides; with no
        // onClick a tap still hides.
        this.container.setOnClickListener(new TopNoticeView$ClickListener(onClick, this));
        // Null or blank buttonText keeps the layout's own label.
        if (buttonText != null && !StringsKt.isBlank(buttonText)) {
            buttonView.setText(buttonText);
        }
        // PatchProxy key 3 guards the showing and key 4 the scheduling; if either reports it
        // handled the call, that part is skipped.
        if (!PatchProxy.applyVoidObjectLong(TopNoticeView.class, "3", this, noticeView, showDuration)) {
            // Clearing first keeps exactly one notice view in the container, so a second
            // showNotice replaces the content instead of stacking it.
            this.container.removeAllViews();
            this.container.addView(noticeView);
            // Recorded before showPopup so dismissCurrent can reach this instance even if showing
            // fails.
            current = new WeakReference<>(this);
            try {
                // showPopup may find no usable activity and return; the hide is still scheduled
                // below, and its dismiss step then finds the popup not showing.
                showPopup();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!PatchProxy.applyVoidLong(TopNoticeView.class, "4", this, showDuration)) {
                // Cancelling the previous auto-hide lets a replaced notice stay for the full new
                // showDuration instead of closing early.
                if (this.pendingHide != null) {
                    this.handler.removeCallbacks(this.pendingHide);
                }
                HideTask hideTask = new HideTask(this);
                this.handler.postDelayed(hideTask, showDuration);
                this.pendingHide = hideTask;
            }
        }
    }

    public static final class Companion {
        /** Hides the notice last shown, if any, so a new one does not stack on it. */
        public final void dismissCurrent() {
            WeakReference<TopNoticeView> ref = current;
            // Cleared before hiding so a second call does nothing; once the notice is collected
            // the weak reference yields null and nothing is hidden.
            current = null;
            TopNoticeView notice = ref != null ? ref.get() : null;
            if (notice != null) {
                notice.hide();
            }
        }
    }

    /**
     * Persists the last notice show time under home_page_notify_show_time and compares it with
     * server time.
     */
    public static final class ShowTimeStore {
        public ShowTimeStore() {
        }

        public final void recordShowTime() {
            if (PatchProxy.applyVoid(this, ShowTimeStore.class, "1")) {
                return;
            }
            // Uses ServerClock, the same clock shouldShow reads, so both sides of the comparison
            // agree.
            KeyValueStore.instance.putLong("home_page_notify_show_time", ServerClock.currentTimeMillis());
        }

        // True once ten minutes have passed since the last recorded show time
        public final boolean shouldShow() {
            Object apply = PatchProxy.apply(this, ShowTimeStore.class, "3");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            long now = ServerClock.currentTimeMillis();
            Object apply2 = PatchProxy.apply(this, ShowTimeStore.class, "2");
            // PatchProxy key 2 may supply the stored time instead. With nothing stored the default
            // 0 makes the gap the whole current time, so it returns true. Example: stored
            // 1,000,000 and now 1,500,000 gives 500,000, below 600,000, so false; at 1,600,000 it
            // is true.
            return now - (apply2 != PatchProxyResult.class ? ((Number) apply2).longValue() : KeyValueStore.instance.getLong("home_page_notify_show_time", 0L)) >= 600000;
        }
    }

    /**
     * Shows the popup on the decor view of GifshowActivity.getCurrentActivity, returning silently
     * when there is none or ActivityUtil.isUnavailable rejects it.
     */
    public final void showPopup() {
        if (PatchProxy.applyVoid(this, TopNoticeView.class, "5")) {
            return;
        }
        Activity activity = GifshowActivity.getCurrentActivity();
        if (activity == null || ActivityUtil.isUnavailable(activity)) {
            return;
        }
        PopupWindow popupWindow = this.popup;
        Window window = activity.getWindow();
        popupWindow.showAtLocation(window.getDecorView(), 48, 0, 0);
        // Each call makes a new GestureDetector and touch listener, replacing the earlier ones, so
        // an upward fling on the container calls hide.
        final GestureDetector detector = new GestureDetector(activity, new SwipeUpListener(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                TopNoticeView.this.hide();
            }
        }));
        // The enter animation starts after showAtLocation so it plays on the container once it is
        // attached.
        AnimationOptimizer.startAnimation(this.container, AnimationUtils.loadAnimation(this.context, 2130772095));
        this.container.setOnTouchListener(new TopNoticeView$TouchListener(detector));
    }
}
