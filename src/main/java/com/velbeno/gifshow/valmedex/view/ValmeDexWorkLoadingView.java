/*
 * Shows a looping generating animation and feeds a ProgressListener with progress over a time
 * range looked up by the value passed to startLoading. The static rangeCache, shared by every
 * instance, maps that value to a (start, end) pair of milliseconds. On a hit, startLoading
 * replaces any running ProgressTicker with a new one and posts it. On a miss, it requests the task
 * status and passes the result to WorkLoadingConsumer with this view. Detaching removes the ticker
 * and disposes the request; attaching again while visible restarts from the stored value.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.R;

import app.valmedex.ValmeDexApiFactory;
import app.valmedex.ui.ErrorLogger;

import network.ResponseMapper;
import retry.RetryWithDelay;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

import kotlin.jvm.internal.Ref;

import java.util.HashMap;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexWorkLoadingView extends FrameLayout {
    public static final Companion Companion = new Companion();
    /**
     * Read by startLoading as start and end times for a key; one map serves all instances.
     */
    public static final HashMap<Long, Pair<Long, Long>> rangeCache = new HashMap<>();

    public LottieAnimationView animationView;
    /**
     * The single ProgressTicker currently posted, kept so it can be removed on detach or restart.
     */
    public Runnable progressTicker;
    public final HashMap<Long, Integer> progressMap;
    /**
     * Read by ProgressTicker on each tick, so replacing it takes effect at the next tick.
     */
    public ProgressListener progressListener;
    /**
     * Last positive value given to startLoading; it stays zero until then, which keeps
     * onAttachedToWindow from restarting.
     */
    public long durationMs;
    private Disposable statusDisposable;

    public ValmeDexWorkLoadingView(@NotNull Context context) {
        this(context, null, 0);
    }

    public ValmeDexWorkLoadingView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValmeDexWorkLoadingView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        // The animation starts and loops from construction, independent of startLoading.
        animationView = new LottieAnimationView(context);
        animationView.setAnimation(R.raw.generating);
        animationView.setRenderMode(RenderMode.HARDWARE);
        animationView.loop(true);
        animationView.playAnimation();
        addView(animationView);
        
        // Set layout params
        ViewGroup.LayoutParams layoutParams = animationView.getLayoutParams();
        // addView has already given the child default frame params, so getLayoutParams is non-null
        // here.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        animationView.setLayoutParams(layoutParams);
        
        progressMap = new HashMap<>();
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.applyVoid(this, ValmeDexWorkLoadingView.class, "4")) {
            return;
        }
        super.onAttachedToWindow();
        // Restarts ticking with the last positive duration, because detaching removed the ticker.
        if (durationMs > 0 && getVisibility() == View.VISIBLE) {
            startLoading(durationMs, progressListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.applyVoid(this, ValmeDexWorkLoadingView.class, "5")) {
            return;
        }
        super.onDetachedFromWindow();
        Runnable ticker = progressTicker;
        if (ticker != null) {
            getHandler().removeCallbacks(ticker);
        }
        if (statusDisposable != null) {
            statusDisposable.dispose();
            statusDisposable = null;
        }
    }

    public final void startLoading(long durationMs, @Nullable ProgressListener listener) {
        if (PatchProxy.applyVoidLongObject(ValmeDexWorkLoadingView.class, "2", this, durationMs, listener)) {
            return;
        }

        // The listener is replaced before the duration check, so a non-positive duration swaps the
        // listener but starts nothing and keeps the earlier stored duration.
        progressListener = listener;

        AnimationOptimizer.register(animationView);
        if (durationMs <= 0) {
            return;
        }

        this.durationMs = durationMs;
        
        final Ref.LongRef startTime = new Ref.LongRef();
        startTime.element = System.currentTimeMillis();
        final Ref.LongRef endTime = new Ref.LongRef();
        endTime.element = startTime.element + 1000000L;

        HashMap<Long, Pair<Long, Long>> cache = rangeCache;
        if (cache.containsKey(Long.valueOf(durationMs))) {
            Pair<Long, Long> timeRange = cache.get(Long.valueOf(durationMs));
            Objects.requireNonNull(timeRange);
            startTime.element = timeRange.getFirst().longValue();
            endTime.element = timeRange.getSecond().longValue();
            
            // Without a handler the view is not attached; the stored duration lets
            // onAttachedToWindow call this again.
            if (getHandler() == null) {
                return;
            }
            // Removing the old ticker first keeps a single once-per-second loop per view.
            Runnable ticker = progressTicker;
            if (ticker != null) {
                getHandler().removeCallbacks(ticker);
            }
            
            // ProgressTicker takes the end time first and the start time last.
            progressTicker = new ProgressTicker(endTime, this, startTime);
            Handler handler = getHandler();
            if (handler != null) {
                Runnable ticker2 = progressTicker;
                if (ticker2 != null) {
                    handler.post(ticker2);
                }
            }
        } else {
            // An uncached duration is fetched as the task status and retried through
            // RetryWithDelay(3, 1000L). The result goes, with this view, to WorkLoadingConsumer,
            // and errors go to ErrorLogger.
            if (!PatchProxy.applyVoidLong(ValmeDexWorkLoadingView.class, "1", this, durationMs)) {
                // The Disposable is kept so onDetachedFromWindow can cancel the request.
                statusDisposable = ValmeDexApiFactory.getService()
                        .getTaskStatus(durationMs)
                        .subscribeOn(Schedulers.io())
                        .map(new ResponseMapper<>())
                        .retryWhen(new RetryWithDelay(3, 1000L))
                        .subscribe(new WorkLoadingConsumer<>(durationMs, this), ErrorLogger.INSTANCE);
            }
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
