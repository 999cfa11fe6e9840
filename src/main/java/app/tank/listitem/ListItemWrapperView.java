/*
 * Sizes a list cell around a single EvtaLioItemRootView and feeds height changes back into an
 * EvtaLioViewAdapter. The adapter and root view arrive through setters, and onMeasure then forces
 * an exact height taken from the child, the dp item height or the parent's spec. If watching is on
 * before a root view is added, a layout listener on that child re-measures the wrapper on each new
 * non-zero height. The same listener records that height in the adapter's per-type or per-cell
 * cache and, for sticky cells, in its size map keyed by module.
 */
package app.tank.listitem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single EvtaLioItemRootView and pins its own height to the child's. Any height change
 * sets the adapter's reload flag.
 */
public final class ListItemWrapperView extends FrameLayout {

    @Nullable
    public EvtaLioItemRootView childView;
    /**
     * Fallback height in dp, 200 until setItemHeight runs; used only when the child has no
     * measured height yet.
     */
    public float itemHeight;
    /**
     * Read when a child is added, so it must be true before the root view is added for the
     * listener to be attached.
     */
    public boolean needWatchChildLayout;
    @Nullable
    public EvtaLioViewAdapter listAdapter;
    /**
     * One listener instance shared by add and remove, so removeOnLayoutChangeListener finds the
     * same object that was added.
     */
    @NotNull
    public final OnLayoutChangeListener layoutChangeListener;

    public final void setEvtaLioViewAdapter(@NotNull EvtaLioViewAdapter evtaLioViewAdapter) {
        Intrinsics.checkParameterIsNotNull(evtaLioViewAdapter, "evtaLioViewAdapter");
        this.listAdapter = evtaLioViewAdapter;
    }

    public final void setReactRootView(@NotNull EvtaLioItemRootView rootView) {
        Intrinsics.checkParameterIsNotNull(rootView, "rootView");
        this.childView = rootView;
    }

    @Override
    public void onViewAdded(@Nullable View child) {
        super.onViewAdded(child);
        if (this.needWatchChildLayout) {
            if (child instanceof EvtaLioItemRootView) {
                child.addOnLayoutChangeListener(this.layoutChangeListener);
            }
        }
    }

    @Override
    public void onViewRemoved(@Nullable View child) {
        super.onViewRemoved(child);
        if (child instanceof EvtaLioItemRootView) {
            child.removeOnLayoutChangeListener(this.layoutChangeListener);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        EvtaLioItemRootView child = this.childView;
        // Height from the previous measure pass, compared below to decide whether the adapter must
        // reload.
        int initMeasureHeight = this.getMeasuredHeight();
        int childRealHeight = 0;
        if ((child != null ? child.getMeasuredHeight() : 0) > 0) {
            if (child != null) {
                childRealHeight = child.getMeasuredHeight();
            }
        } else {
            // No measured child yet: converts itemHeight from dp to pixels and rounds to the
            // nearest whole value, e.g. 200 dp gives 600 px when dp2px scales by 3.
            float childRealHeightFloat = (float) Math.rint((double) DimensionUtils.dp2px(getContext(), this.itemHeight));
            childRealHeight = (int) childRealHeightFloat;
        }

        if (childRealHeight == 0) {// 获取不到view的height 返回系统实际测量高度
            TankLog.logInfo("Tank ListItemWrapperView :: changed onMeasure position(" + this.childView.getPosition() + ") Error Height !!! ");
            // The spec size may itself be 0, e.g. for an unspecified spec, in which case the
            // wrapper is measured at height 0.
            childRealHeight = MeasureSpec.getSize(heightMeasureSpec);
        }


        // The parent's height mode is discarded: the wrapper always passes an exact height to
        // FrameLayout.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(childRealHeight, MeasureSpec.EXACTLY));
        // Any difference, including the first pass from 0 to a real height, flags the adapter;
        // nothing happens if no adapter has been set.
        if (initMeasureHeight != childRealHeight) {
            EvtaLioViewAdapter adapter = this.listAdapter;
            if (adapter != null) {
                adapter.setNeedReload(true);
            }
        }
    }

    public final void setItemHeight(int height) {
        this.itemHeight = (float) height;
    }

    /**
     * Also forwards the flag to the current root view, if any; it does not attach or detach the
     * listener on a child already added.
     */
    public final void setNeedWatchChildLayout(final boolean value) {
        this.needWatchChildLayout = value;
        EvtaLioItemRootView child = this.childView;
        if (child != null) {
            child.setMNeedListenChildLayout(value);
        }
    }

    /**
     * Does nothing while the wrapper has no layout params, e.g. before it is attached to a parent.
     * The params object is changed in place and set again so the new height triggers a layout
     * request.
     */
    public final void setSuggestedSize(int height) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams != null) {
            boolean heightChanged = layoutParams.height != height;
            layoutParams.height = height;
            this.setLayoutParams(this.getLayoutParams());
            // Only a real change flags a reload, so setting the same height again does not.
            if (heightChanged) {
                EvtaLioViewAdapter adapter = this.listAdapter;
                if (adapter != null) {
                    adapter.setNeedReload(true);
                }
            }
        }
    }

    public ListItemWrapperView(@NotNull final Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.itemHeight = 200.0F;
        TankLog.logVerbose("Tank ListItemWrapperView :: create");
        this.layoutChangeListener = new OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Compares the wrapper's last measured height with the child's new one; the
                // child's bounds passed to the callback are only logged.
                int initHeight = ListItemWrapperView.this.getMeasuredHeight();
                Intrinsics.checkExpressionValueIsNotNull(v, "v");
                int afterHeight = v.getMeasuredHeight();


                TankLog.logInfo("Tank layoutChange ListItemWrapperView :: " + ListItemWrapperView.this.childView.getPosition() + " [" + v.getLeft() + ' ' + v.getTop() + ' ' + v.getRight() + ' ' + v.getBottom() + "] " + "size(" + v.getWidth() + ' ' + v.getHeight() + ')');

                // A zero height is ignored so a child that has not been measured yet cannot
                // collapse the wrapper.
                if (afterHeight > 0 && afterHeight != initHeight) {
                    TankLog.logInfo("Tank layoutChange ListItemWrapperView :: changed position(" + ListItemWrapperView.this.childView.getPosition() + ") " + initHeight + "->" + afterHeight);
                    // Re-measures at the current width and the new height at once, without waiting
                    // for the next layout pass.
                    ListItemWrapperView.this.measure(MeasureSpec.makeMeasureSpec(ListItemWrapperView.this.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(afterHeight, MeasureSpec.EXACTLY));
                    EvtaLioViewAdapter adapter = ListItemWrapperView.this.listAdapter;
                    if (adapter != null) {
                        int position = ListItemWrapperView.this.childView.getPosition();
                        // Positions outside adapter.cells skip every cache update.
                        boolean isChanged = 0 <= position && position < adapter.cells.size();
                        if (isChanged) {
                            int cachePosition = ListItemWrapperView.this.childView.getPosition();
                            int heightMode = adapter.cellHeightMode;
                            // Mode 3 keys the height by view type, so all cells of that type share
                            // it; mode 2 writes it into the cell itself; other modes cache
                            // nothing.
                            if (heightMode == 3) {
                                Integer sizeKey = adapter.getItemViewType(cachePosition);
                                adapter.suggestedSizes.put(sizeKey, afterHeight);
                            } else if (heightMode == 2) {
                                EvtaLioItem cell = CollectionsKt.getOrNull(adapter.cells, cachePosition);
                                if (cell != null) {
                                    cell.height = afterHeight;
                                } else {
                                    TankLog.logWithThrowable("setCacheHeight position is invalid " + cachePosition + ' ' + adapter.cells.size(), (Throwable) null, 2, (Object) null);
                                }
                            }

                            int stickPosition = ListItemWrapperView.this.childView.getPosition();
                            int curWidth = ListItemWrapperView.this.getWidth();
                            EvtaLioItem cell = CollectionsKt.getOrNull(adapter.cells, stickPosition);
                            if (cell != null) {
                                // Sticky cells get their current width and new height stored in
                                // reuseMap under their module; an entry that already holds both
                                // values is left as is, while a stored 1080x300 entry is replaced
                                // by 1080x320 when the height grows to 320.
                                if (cell.isSticky()) {
                                    if (adapter.reuseMap.containsKey(cell.getModule())) {
                                        StickItemSize stickSize = adapter.reuseMap.get(cell.getModule());
                                        if (stickSize != null) {
                                            if (stickSize.getWidth() == curWidth && stickSize.getHeight() == afterHeight) {
                                                return;
                                            }
                                        }
                                    }

                                    adapter.reuseMap.put(cell.getModule(), new StickItemSize(cell.getModule(), curWidth, afterHeight));
                                }
                            } else {
                                TankLog.logWithThrowable("setStickViewSize position is invalid " + stickPosition + ' ' + adapter.cells.size(), (Throwable) null, 2, (Object) null);
                            }
                        }
                    }
                }

            }
        };
    }
}
