/*
 * Builds the full-screen preview in code: a draggable root holding a pager and top and bottom
 * bars, each found later by its tag, then binds two presenters to them. onCreate wires the
 * streams: pages emit through exitEmitter (also published in exitEntry) to PreviewStartConsumer,
 * the index and transition-view subjects feed their consumers, and a 0 on stateSubject runs the
 * exit transition. After the view exists, a pre-draw listener waits for a laid-out view and grows
 * it from the source rect. The exit shrinks it back and finishes the activity. onDestroy disposes
 * the subscriptions and releases the state.
 */
package com.kwai.widget.customer.mediapreview;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.widget.customer.mediapreview.widget.KwaiDraggedConstraintLayout;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.lang.ref.WeakReference;

import app.mediapreview.PreviewAnimationEndNotifier;
import app.mediapreview.PreviewDragListener;
import app.mediapreview.PreviewExitAnimator;
import app.mediapreview.PreviewFadeInAnimator;
import app.mediapreview.PreviewHost;
import app.mediapreview.PreviewPositionConsumer;
import app.mediapreview.PreviewStartConsumer;
import app.mediapreview.PreviewTransitionEndListener;
import app.mediapreview.PreviewTransitionRefConsumer;
import app.mediapreview.PreviewTransitionState;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kcmp.tag.TagEntry;
import util.DimensionUtils;

/**
 * Full-screen pager over the preview items. It opens from the source rect (the thumbnail the user
 * tapped) and closes back into it.
 *
 * States on stateSubject: 0 the preview starts closing, 1 the enter transition has ended, 2 a drag
 * starts.
 */
public class PreviewMediaFragment extends BaseFragment {
    /**
     * PreviewControlsPresenter finds the views made in onCreateView by these tags, and
     * runEnterTransition finds the pager by its tag, so a tag changed here changes for both sides.
     */
    static final String TAG_PAGER = "preview_pager";
    static final String TAG_TOP_BAR = "preview_top_bar";
    static final String TAG_BOTTOM_BAR = "preview_bottom_bar";
    static final String TAG_CLOSE = "preview_close";
    static final String TAG_BACK = "preview_back";
    static final String TAG_INDICATOR = "preview_indicator";
    /**
     * Length of both the enter and the exit animation, in ms (ValueAnimator.setDuration).
     */
    static final long TRANSITION_DURATION = 250L;

    /**
     * Must be set by newInstance before onCreate, which reads it without a null check.
     */
    public PreviewTransitionState state;
    public PreviewHost host;
    public int currentIndex;
    public View rootView;
    public WeakReference<View> transitionViewRef;
    public boolean closing;
    /**
     * stateSubject is a PublishSubject, so a subscriber sees only states sent after it subscribes.
     * The two BehaviorSubjects replay their latest value, so the controls presenter, which
     * subscribes in onBind after onCreate, still gets the current index.
     */
    public final Subject<Integer> stateSubject = PublishSubject.create();
    public final Subject<Integer> indexSubject = BehaviorSubject.create();
    public final Subject<WeakReference<View>> transitionViewSubject = BehaviorSubject.create();
    /** The pages emit on this to close the preview. */
    public ObservableEmitter<Integer> exitEmitter;
    public TagEntry exitEntry;
    public PresenterV2 presenter;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static PreviewMediaFragment newInstance(PreviewTransitionState state) {
        PreviewMediaFragment fragment = new PreviewMediaFragment();
        fragment.state = state;
        return fragment;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host is optional; without one the default (no-op) callbacks are used.
        host = state.host != null ? state.host : new PreviewHost() {
        };
        currentIndex = state.currentIndex;
        // Observable.create runs this lambda only on subscription, so exitEmitter stays null until
        // the subscribe call two lines down; that is why exitEntry.value is assigned after it.
        Observable<Integer> exits = Observable.create(emitter -> exitEmitter = emitter);
        exitEntry = new TagEntry("PREVIEW_MEDIA_PREVIEW_EXIT", null);
        disposables.add(exits.subscribe(new PreviewStartConsumer(this)));
        exitEntry.value = exitEmitter;
        disposables.add(indexSubject.subscribe(new PreviewPositionConsumer(this)));
        disposables.add(transitionViewSubject.subscribe(new PreviewTransitionRefConsumer(this)));
        // Only state 0 (closing) starts the exit; 1 and 2 pass by this subscriber.
        disposables.add(stateSubject.filter(s -> s == 0).subscribe(s -> runExitTransition()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built in code, and views carry tags instead of ids.
        KwaiDraggedConstraintLayout root = new KwaiDraggedConstraintLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        root.setOnDragListener(new PreviewDragListener(this));

        RecyclerView pager = new RecyclerView(inflater.getContext());
        pager.setTag(TAG_PAGER);
        // Pinned on all four sides, so the pager fills the root under both bars.
        root.addView(pager, constrained(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT, true, true));

        // For example, at a density of 3 the bars are about 168 px tall; the back and close
        // buttons are squares of that size.
        int barHeight = DimensionUtils.dip2px(inflater.getContext(), 56F);
        FrameLayout topBar = new FrameLayout(inflater.getContext());
        topBar.setTag(TAG_TOP_BAR);
        ImageView back = new ImageView(inflater.getContext());
        back.setTag(TAG_BACK);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(back, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView indicator = new TextView(inflater.getContext());
        indicator.setTag(TAG_INDICATOR);
        indicator.setTextColor(Color.WHITE);
        topBar.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView close = new ImageView(inflater.getContext());
        close.setTag(TAG_CLOSE);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        topBar.addView(close, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(topBar, constrained(ConstraintLayout.LayoutParams.MATCH_PARENT, barHeight, true, false));

        FrameLayout bottomBar = new FrameLayout(inflater.getContext());
        bottomBar.setTag(TAG_BOTTOM_BAR);
        root.addView(bottomBar, constrained(ConstraintLayout.LayoutParams.MATCH_PARENT, barHeight, false, true));
        rootView = root;
        return root;
    }

    /**
     * Start and end are always pinned to the parent; top and bottom only when asked, so a view
     * pinned on one side keeps its own height at that edge.
     */
    private static ConstraintLayout.LayoutParams constrained(int width, int height, boolean top, boolean bottom) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        if (top) {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (bottom) {
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        return params;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created after the view exists, because the presenters look up their views by tag in it;
        // bind receives this fragment, whose subjects and state they read.
        presenter = new PresenterV2();
        presenter.add(new PreviewRecyclerPresenter());
        presenter.add(new PreviewControlsPresenter());
        presenter.create(view);
        presenter.bind(this);
        runEnterTransition();
    }

    /**
     * Once the selected page has laid out, its media view grows from the source rect to its own
     * place while the background fades in. Without a source rect or a page it only fades in.
     */
    public void runEnterTransition() {
        // A one-element array lets the lambda refer to itself, so it can remove itself and hand
        // itself to PreviewTransitionEndListener.
        ViewTreeObserver.OnPreDrawListener[] holder = new ViewTreeObserver.OnPreDrawListener[1];
        holder[0] = () -> {
            View view = transitionViewRef != null ? transitionViewRef.get() : null;
            // The root is used only once the pager has a width, so before layout the listener
            // keeps waiting for a page to report its view.
            if (view == null && rootView.findViewWithTag(TAG_PAGER).getWidth() > 0) {
                // The pager has laid out and no page provides a view to grow; only fade in.
                view = rootView;
            }
            // Returning true lets this frame draw and keeps the listener for the next pre-draw.
            if (view == null || view.getWidth() == 0) {
                return true;
            }
            rootView.getViewTreeObserver().removeOnPreDrawListener(holder[0]);
            // For the root, null bounds give the identity transform, so nothing grows and only the
            // fade runs.
            float[] start = view == rootView ? transformFrom(view, null) : transformFrom(view, state.bounds);
            ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
            animator.setDuration(TRANSITION_DURATION);
            animator.addUpdateListener(new PreviewFadeInAnimator(this, view, start[0], start[1], start[2], start[3]));
            animator.addListener(new PreviewAnimationEndNotifier(this));
            animator.addListener(new PreviewTransitionEndListener(this, holder[0]));
            animator.start();
            return true;
        };
        rootView.getViewTreeObserver().addOnPreDrawListener(holder[0]);
    }

    /** Shrinks the selected page's media view back into the source rect, then finishes. */
    public void runExitTransition() {
        // With no view to shrink there is nothing to animate, so the activity finishes at once if
        // it is still attached.
        View view = transitionViewRef != null ? transitionViewRef.get() : null;
        if (view == null || getActivity() == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // The animation runs from the view's current scale and translation, which a drag may have
        // changed, to the transform that lays it over the source rect.
        float[] end = transformFrom(view, state.bounds);
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setDuration(TRANSITION_DURATION);
        animator.addUpdateListener(new PreviewExitAnimator(this, 255, view.getScaleX(), end[0], view.getScaleY(), end[1],
                view, view.getTranslationX(), end[2], view.getTranslationY(), end[3]));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        animator.start();
    }

    /**
     * Scale x, scale y, translation x and translation y that put the view over the rect; the
     * identity when there is no rect.
     */
    private static float[] transformFrom(View view, Rect bounds) {
        // A null or empty rect gives scale 1 and no translation.
        if (bounds == null || bounds.isEmpty()) {
            return new float[]{1F, 1F, 0F, 0F};
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Each axis scales separately, so the aspect may change. Example: bounds 100x100 centred
        // at (150, 300), view 1000x2000 at (0, 0): scale 0.1 and 0.05, translation 150 - 500 =
        // -350 and 300 - 1000 = -700, lining the centres up when scaling is about the view's
        // centre.
        float scaleX = bounds.width() / (float) view.getWidth();
        float scaleY = bounds.height() / (float) view.getHeight();
        float translationX = bounds.centerX() - (location[0] + view.getWidth() / 2F);
        float translationY = bounds.centerY() - (location[1] + view.getHeight() / 2F);
        return new float[]{scaleX, scaleY, translationX, translationY};
    }

    /** Closes the preview as a page's exit would. */
    public void requestExit() {
        // Ignored while already closing, or before onCreate has made the emitter.
        if (!closing && exitEmitter != null) {
            exitEmitter.onNext(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the view was never created.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription made in onCreate before the state is released, so no
        // consumer runs on it afterwards.
        disposables.clear();
        state.release();
    }
}
