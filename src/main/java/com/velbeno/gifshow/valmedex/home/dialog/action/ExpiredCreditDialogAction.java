/*
 * Decides whether to show a bottom bubble warning about credits that are about to expire, and
 * builds that bubble. execute first checks the stored commerce reach type. It then fetches the
 * account's points off the main thread and sums the balances of points whose end time is one to
 * five days away. Next it either calls showDialogInternal with that sum divided by 100 or reports
 * onSkip. showDialogInternal builds the styled text through buildCreditSpannable, inflates the
 * bubble layout into a HomeTabSpacer, and wires the button and close icon to
 * ExpiredRechargeRunnable and ExpiredCancelRunnable. The latest bubble is kept in bubbleDialog so
 * that a later execute can remove it.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.ValmeDexApiFactory;
import app.context.AppContextHolder;
import home.HomeTracker;
import app.insets.AnimatedDismissClickListener;
import app.insets.HomeTabSpacer;
import app.insets.ObserverRemovalRunnable;
import app.insets.RunThenDismissClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import valmedex.model.ValmeDexAccountPointInfo;
import valmedex.model.ValmeDexAccountPoint;
import valmedex.model.ValmeDexAccountPointData;
import network.ResponseMapper;
import storage.KeyValueStore;
import clock.ServerClock;
import unnamed.DialogConfig;
import app.util9.DayUtils;

public final class ExpiredCreditDialogAction extends DialogAction {
    /**
     * Bubble created by the latest showDialogInternal; execute removes it and resets this field to
     * null if it is still showing when a new run starts.
     */
    @Nullable
    public HomeTabSpacer bubbleDialog;

    public ExpiredCreditDialogAction(@NotNull DialogConfig item) {
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Nullable
    public final HomeTabSpacer getBubbleDialog() {
        return bubbleDialog;
    }

    /**
     * Reports onSkip when reach is disabled, when the fetch fails or when less than 100 expiring
     * units are found; otherwise it hands the whole count to showDialogInternal, which reports
     * onStart.
     */
    @Override
    public void execute() {
        if (PatchProxy.applyVoid(this, ExpiredCreditDialogAction.class, "1")) {
            return;
        }
        HomeTracker homeTracker = HomeTracker.INSTANCE;
        // When PatchProxy supplies a HomeTracker result, that result replaces the stored
        // reach-type check below.
        Object reachResult = PatchProxy.apply(homeTracker, HomeTracker.class, "5");
        boolean commerceReachEnabled;
        if (reachResult != PatchProxyResult.class) {
            commerceReachEnabled = (Boolean) reachResult;
        } else {
            // Only reach types 1 and 5 allow the expiring-credit bubble.
            int reachType = KeyValueStore.instance.getInt("valmedex_key_commerce_reach", 0);
            commerceReachEnabled = reachType == 1 || reachType == 5;
        }
        if (!commerceReachEnabled) {
            DialogAction.DialogActionListener listener = getListener();
            if (listener != null) {
                listener.onSkip();
            }
            return;
        }
        // Removes a bubble still showing from an earlier run before fetching, so that a new run
        // does not add a second bubble on top of it.
        HomeTabSpacer homeTabSpacer = this.bubbleDialog;
        if (homeTabSpacer != null && homeTabSpacer.isShowing) {
            homeTabSpacer.removeContainer();
            this.bubbleDialog = null;
        }
        // The points request runs on the io scheduler, and ResponseMapper turns the response into
        // ValmeDexAccountPointInfo. Both consumers then run on the main thread, where the bubble
        // views are created.
        ValmeDexApiFactory.getService().getPoint().subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ValmeDexAccountPointInfo>() {
            @Override
            public final void accept(ValmeDexAccountPointInfo accountPointInfo) {
                Iterable points;
                if (!PatchProxy.applyVoidOneRefs(accountPointInfo, this, getClass(), "1")) {
                    ValmeDexAccountPointData data = accountPointInfo.getData();
                    // Stays 0 when the response has no data or no point list, and that leads to
                    // onSkip below.
                    long balance = 0;
                    if (data != null && (points = data.getPoints()) != null) {
                        // Sum only the credits that expire within the next few days.
                        ArrayList<ValmeDexAccountPoint> expiringPoints = new ArrayList<>();
                        for (Object obj : points) {
                            // Each entry is cast to ValmeDexAccountPoint and kept only if
                            // isExpiringSoon accepts its end time.
                            if (ExpiredCreditDialogAction.this.isExpiringSoon(((ValmeDexAccountPoint) obj).getEndTime())) {
                                expiringPoints.add((ValmeDexAccountPoint) obj);
                            }
                        }
                        long sum = 0;
                        for (ValmeDexAccountPoint point : expiringPoints) {
                            sum += point.getBalance();
                        }
                        balance = sum;
                    }
                    // The balance is divided by 100 with integer division. A sum of 250 shows as
                    // 2, and any sum below 100 ends in onSkip.
                    if (balance / 100 > 0) {
                        ExpiredCreditDialogAction.this.showDialogInternal(balance / 100);
                        return;
                    }
                    ExpiredCreditDialogAction.DialogActionListener listener = ExpiredCreditDialogAction.this.getListener();
                    if (listener != null) {
                        listener.onSkip();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Any error delivered by the chain reports onSkip when a listener is set; no bubble is
            // created.
            @Override
            public final void accept(Throwable th) {
                ExpiredCreditDialogAction.DialogActionListener listener;
                if (PatchProxy.applyVoidOneRefs(th, this, getClass(), "1") || (listener = ExpiredCreditDialogAction.this.getListener()) == null) {
                    return;
                }
                listener.onSkip();
            }
        });
    }

    /**
     * Shows the bubble with credit as the displayed count. When no activity is current, it returns
     * without telling the listener anything, so that run reports neither onStart nor onSkip.
     */
    private void showDialogInternal(long credit) {
        if (PatchProxy.applyVoidLong(ExpiredCreditDialogAction.class, "3", this, credit)) {
            return;
        }
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        DialogAction.DialogActionListener listener = getListener();
        if (listener != null) {
            // onStart is reported before the bubble is built or attached.
            listener.onStart();
        }
        this.bubbleDialog = new HomeTabSpacer(activity);
        SpannableStringBuilder content = buildCreditSpannable(activity, String.valueOf(credit));
        HomeTabSpacer homeTabSpacer = this.bubbleDialog;
        if (homeTabSpacer == null) {
            return;
        }
        String button = activity.getString(2131831345);
        Intrinsics.checkNotNullExpressionValue(button, "getString(...)");
        // The confirm and cancel runnables keep this action so that they can read its listener
        // when they run at click time.
        ExpiredRechargeRunnable confirmAction = new ExpiredRechargeRunnable(this);
        ExpiredCancelRunnable cancelAction = new ExpiredCancelRunnable(this);
        CreditPointsResumeObserver lifecycleObserver = new CreditPointsResumeObserver(this, activity);
        if (PatchProxy.isSupport(HomeTabSpacer.class)
                && PatchProxy.applyVoid(new Object[]{content, button, confirmAction, cancelAction, lifecycleObserver}, homeTabSpacer,
                HomeTabSpacer.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(button, "button");
        Context context = homeTabSpacer.context;
        // The observer is registered only when the bubble's context is a LifecycleOwner. In that
        // case pendingAction holds an ObserverRemovalRunnable built from the bubble and that same
        // observer.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(lifecycleObserver);
            homeTabSpacer.pendingAction = new ObserverRemovalRunnable(homeTabSpacer, lifecycleObserver);
        }
        // The bubble layout is inflated without a parent unless PatchProxy supplies the view. The
        // three child ids must exist in it, or the setters below fail on a null view.
        Object inflated = PatchProxy.apply(homeTabSpacer, HomeTabSpacer.class, "7");
        View view;
        if (inflated != PatchProxyResult.class) {
            view = (View) inflated;
        } else {
            view = LayoutInflater.from(homeTabSpacer.context).inflate(2131558718, null, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        }
        TextView contentView = (TextView) view.findViewById(R.id.bottom_bubble_content);
        TextView buttonView = (TextView) view.findViewById(R.id.bottom_bubble_button);
        ImageView closeView = (ImageView) view.findViewById(R.id.bottom_bubble_close);
        contentView.setText(content);
        buttonView.setText(button);
        // The button passes the recharge runnable and the bubble to RunThenDismissClickListener,
        // and the close icon passes the cancel runnable and the bubble to
        // AnimatedDismissClickListener.
        buttonView.setOnClickListener(new RunThenDismissClickListener(confirmAction, homeTabSpacer));
        closeView.setOnClickListener(new AnimatedDismissClickListener(cancelAction, homeTabSpacer));
        if (PatchProxy.applyVoidOneRefs(view, homeTabSpacer, HomeTabSpacer.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "content");
        // The view goes into the bubble's container before attachToHomeTab. An exception from
        // attaching is only printed, and by then the listener has already received onStart.
        homeTabSpacer.container.addView(view);
        try {
            homeTabSpacer.attachToHomeTab();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when endTime is later than the server clock and DayUtils counts 1 to 5
     * days between them. For example, an end time 3 days ahead gives true, while 0 days (later
     * today), 6 days or any past end time gives false.
     */
    public final boolean isExpiringSoon(long endTime) {
        Object applyLong = PatchProxy.applyLong(ExpiredCreditDialogAction.class, "2", this, endTime);
        if (applyLong != PatchProxyResult.class) {
            return ((Boolean) applyLong).booleanValue();
        }
        // now is compared directly with endTime, so both values must be in the same unit.
        long now = ServerClock.now();
        if (endTime > now) {
            long daysBetween = DayUtils.instance.daysBetween(now, endTime);
            if (1 <= daysBetween && daysBetween < 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * Formats the string resource with str, finds the first occurrence of str, and inserts one
     * space before it to carry the credit icon. The colour and bold spans then cover the count,
     * shifted by one. For example, if the formatted text were "A 12 B", start is 2 and length is
     * 4; after the insert, the icon sits on index 2 and "12" spans 3 to 5.
     */
    public final SpannableStringBuilder buildCreditSpannable(Activity activity, String str) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(activity, str, this, ExpiredCreditDialogAction.class, "5");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (SpannableStringBuilder) applyTwoRefs;
        }
        String string = activity.getString(2131831344, str);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        int start = StringsKt.indexOf(string, str, 0, false);
        int length = str.length() + start;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // A placeholder character for the credit icon goes in front of the count.
        spannableStringBuilder.insert(start, " ");
        Drawable drawable = AppContextHolder.getContext().getDrawable(2131232542);
        if (drawable != null) {
            // Bounds use the drawable's intrinsic size. When there is no drawable, the inserted
            // space stays in the text without an icon.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Alignment 2 is DynamicDrawableSpan.ALIGN_CENTER, and flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not join the span.
            spannableStringBuilder.setSpan(new ImageSpan(drawable, 2), start, start + 1, 33);
        }
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, 2131102835)), start + 1, length + 1, 33);
        // StyleSpan(1) is Typeface.BOLD. Both spans run from start + 1 to length + 1 to step past
        // the inserted space.
        spannableStringBuilder.setSpan(new StyleSpan(1), start + 1, length + 1, 33);
        return spannableStringBuilder;
    }
}
