/*
 * Gives many kinds of scrollable one set of operations by testing their runtime type. Wrapper
 * kinds expose an inner scrollable state, and each method repeats itself on that state until it
 * reaches a JalderelScrollableState or a ScrollableState. getJalderelInfo finds the JalderelInfo
 * those states carry, which holds offsets, sizes, density and the scroll view. isAtEdge,
 * canScrollBy and scrollBy read it through fresh lookups rather than a kept copy. scrollBy works
 * in pixels, converting with density, and moves the scroll view and its rendered children by the
 * same delta.
 */
package kcmp.scroll;

import lazygrid.DetailFeedPageHost;

import cm0.KeyConfigStore;

import com.kwai.kcmp.compose.foundation.gestures.Orientation;
import com.kwai.kcmp.compose.foundation.EnvironmentInfo;
import com.kwai.kcmp.core.base.Attr;
import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.base.IccSegmentIdentifier;
import com.kwai.kcmp.core.base.VirtualViewKt;
import com.kwai.kcmp.core.layout.LayoutInfo;
import com.kwai.kcmp.core.nvi.serialization.json.JsonBuilder;
import com.kwai.kcmp.core.views.kcmp.scroll.ActivityTagIcon;
import com.kwai.kcmp.core.views.kcmp.scroll.FooterComponent;
import com.kwai.kcmp.core.views.kcmp.scroll.KCMPNestedScrollMode;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEventParams;

import compose.pager.ZenreVelPresenter;

import kcmp.scroll.bridge.KcmpScrollDefaults;

import ho0.LayoutEnv;

import scroll.gesture.JalderelInfo;
import scroll.gesture.JalderelScrollableState;

import java.util.Iterator;
import java.util.Objects;

import nn0.BridgeInfo;
import nn0.DeleteConfirmListener;
import nn0.Inviter;
import unit.OffsetPacker;
import nn0.OffsetUtil;

import org.jetbrains.annotations.NotNull;

import gestures.AlbumMediaFilter;

import app.kcmp.base.PagerLogger;

import kcmp.scroll.adapter.ScrollViewAdapterKt;
import kcmp.scroll.adapter.ScrollableState;

import kotlin.jvm.internal.Intrinsics;

import app.lazy.interval.CommentContent;

/**
 * All methods are static and take the scrollable as first parameter, the receiver of a Kotlin
 * extension function. That is why the null checks name it "<this>", and passing null throws before
 * any work.
 */
public final class NestedScrollUtils {
    /**
     * Wrapper kinds are tested before the two state kinds and recurse on their inner state, so the
     * result comes from the innermost state. Example: a CommentContent whose inner state is a
     * ScrollableState takes one recursive call and returns that state's mutator state.
     */
    @NotNull
    public static final JalderelInfo getJalderelInfo(@NotNull AlbumMediaFilter scrollable) {
        Intrinsics.checkNotNullParameter(scrollable, "<this>");
        if (scrollable instanceof CommentContent) {
            return getJalderelInfo(((CommentContent) scrollable).getScrollableState());
        }
        if (scrollable instanceof ZenreVelPresenter) {
            return getJalderelInfo(((ZenreVelPresenter) scrollable).getScrollableState());
        }
        if (scrollable instanceof DetailFeedPageHost) {
            return getJalderelInfo(((DetailFeedPageHost) scrollable).getScrollableState());
        }
        if (scrollable instanceof KeyConfigStore) {
            return getJalderelInfo(((KeyConfigStore) scrollable).getScrollableState());
        }
        if (scrollable instanceof EnvironmentInfo) {
            return getJalderelInfo(((EnvironmentInfo) scrollable).getScrollableState());
        }
        // The two state kinds carry the info directly, one as its scroll tracker and the other as
        // its mutator state.
        if (scrollable instanceof JalderelScrollableState) {
            return ((JalderelScrollableState) scrollable).getScrollTracker();
        }
        if (scrollable instanceof ScrollableState) {
            return ((ScrollableState) scrollable).getMutatorState();
        }
        // An unmatched kind gets a new JalderelInfo on every call, so a value set after one lookup
        // is not seen by the next.
        return new JalderelInfo();
    }

    /**
     * True only at the start. CommentContent, DetailFeedPageHost and KeyConfigStore allow the
     * header slot and need item offset 0. ZenreVelPresenter ignores headers, EnvironmentInfo checks
     * only its scroll offset, and any other kind is never at the edge.
     */
    public static final boolean isAtEdge(@NotNull AlbumMediaFilter scrollable) {
        Intrinsics.checkNotNullParameter(scrollable, "<this>");
        // a header occupies the first item slot, so index 1 still counts as the start
        int headerCount = 0;
        if (scrollable instanceof CommentContent) {
            // Example: with a header, index 1 at offset 0 is the start, while index 1 at offset 5
            // is not. Without a header, only index 0 at offset 0 is the start.
            if (getJalderelInfo(scrollable).hasHeader()) {
                headerCount = 1;
            }
            if (((CommentContent) scrollable).getFirstVisibleItemIndex() <= headerCount && ((CommentContent) scrollable).getFirstVisibleItemScrollOffset() == 0) {
                return true;
            }
        } else if (scrollable instanceof ZenreVelPresenter) {
            if (((ZenreVelPresenter) scrollable).getFirstVisibleItemIndex() == 0 && ((ZenreVelPresenter) scrollable).getFirstVisibleItemScrollOffset() == 0) {
                return true;
            }
        } else if (scrollable instanceof DetailFeedPageHost) {
            if (getJalderelInfo(scrollable).hasHeader()) {
                headerCount = 1;
            }
            if (((DetailFeedPageHost) scrollable).getFirstVisibleItemIndex() <= headerCount && ((DetailFeedPageHost) scrollable).getFirstVisibleItemScrollOffset() == 0) {
                return true;
            }
        } else if (scrollable instanceof KeyConfigStore) {
            if (getJalderelInfo(scrollable).hasHeader()) {
                headerCount = 1;
            }
            if (((KeyConfigStore) scrollable).getFirstVisibleItemIndex() <= headerCount && ((KeyConfigStore) scrollable).getFirstVisibleItemScrollOffset() == 0) {
                return true;
            }
        } else if ((scrollable instanceof EnvironmentInfo) && ((EnvironmentInfo) scrollable).getScrollOffset() == 0) {
            return true;
        }
        return false;
    }

    public static final void dispatchScroll(@NotNull AlbumMediaFilter scrollable, @NotNull ScrollEventParams params) {
        Intrinsics.checkNotNullParameter(scrollable, "<this>");
        Intrinsics.checkNotNullParameter(params, "params");
        if (scrollable instanceof ScrollableState) {
            dispatchScroll(scrollable, params);
        }
    }

    /**
     * Answers whether moving by delta pixels keeps the content offset within 0 and contentSize
     * minus viewportSize, all read from JalderelInfo. Example: offset 100, content 1000 and
     * viewport 400 give a limit of 600. Delta 500 returns true, while 501 and -101 return false.
     */
    public static final boolean canScrollBy(@NotNull AlbumMediaFilter scrollable, int delta) {
        Intrinsics.checkNotNullParameter(scrollable, "<this>");
        IccSegmentIdentifier identifier = getJalderelInfo(scrollable).getScrollView();
        // A missing scroll view, or one with no render node, makes the answer false for any delta,
        // as does delta 0.
        PagerLogger pagerLogger = identifier == null ? null : identifier.getRenderNode();
        if (pagerLogger != null && delta != 0) {
            int newOffset = getJalderelInfo(scrollable).getContentOffset() + delta;
            // Content shorter than the viewport gives a negative limit that no offset of 0 or more
            // can meet. Example: content 300 and viewport 400 give -100.
            if (newOffset >= 0 && newOffset <= getJalderelInfo(scrollable).getContentSize() - getJalderelInfo(scrollable).getViewportSize()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns early, changing nothing, when the info has no scroll view or delta is 0. Otherwise
     * the view and children are updated only if the scroll-axis coordinate changes, and the method
     * ends by recording the scroll position.
     */
    public static final void scrollBy(@NotNull AlbumMediaFilter scrollable, int delta) {
        Intrinsics.checkNotNullParameter(scrollable, "<this>");
        if (getJalderelInfo(scrollable).getScrollView() == null) {
            return;
        }
        if (delta == 0) {
            return;
        }
        FooterComponent scrollView = getJalderelInfo(scrollable).getScrollView();
        Intrinsics.checkNotNull(scrollView);
        JalderelInfo jalderelInfo = getJalderelInfo(scrollable);
        Objects.requireNonNull(scrollView);
        Intrinsics.checkNotNullParameter(jalderelInfo, "jalderelInfo");
        float density = jalderelInfo.getDensity();
        // View offsets are in layout units, and multiplying by density then casting gives whole
        // pixels, truncated toward zero. Example: y 50.3 at density 2 becomes 100.
        long currentOffset = OffsetPacker.pack((int) (scrollView.getContentOffsetX() * density), (int) (scrollView.getContentOffsetY() * density));
        long newOffset = ScrollViewAdapterKt.calcNewOffset(scrollView, currentOffset, delta, jalderelInfo);
        // Only the scroll-axis coordinate is compared below, so a change on the other axis alone
        // is not treated as movement.
        int newScrollOffset = jalderelInfo.isVertical() ? OffsetUtil.getY(newOffset) : OffsetUtil.getX(newOffset);
        // When the stored offset, truncated to int, already equals the target, the view and
        // children stay as they are. Only the scroll position is rewritten at the end.
        if ((int) jalderelInfo.getScrollOffset() != newScrollOffset) {
            jalderelInfo.setScrollOffset(OffsetUtil.toOffset(newOffset));
            // If the viewport would reach past the content end, the content size grows by 2000
            // layout units in pixels plus delta, and notifyContentSizeChanged is called. Example:
            // density 3 and delta 30 add 6030.
            if (scrollView.getRenderNode() != null && newScrollOffset + jalderelInfo.getViewportSize() > jalderelInfo.getContentSize()) {
                jalderelInfo.setContentSize(jalderelInfo.getContentSize() + (int) (2000 * density + delta));
                jalderelInfo.notifyContentSizeChanged();
            }
            // nested scrolling is limited to the view itself while it is moved, then restored below
            Object nestedScroll = ((KcmpScrollDefaults) scrollView.getAttr()).getProp("nestedScroll");
            if (nestedScroll != null) {
                Attr attr = (KcmpScrollDefaults) scrollView.getAttr();
                KCMPNestedScrollMode mode = KCMPNestedScrollMode.SELF_ONLY;
                // Forward and backward both get the SELF_ONLY value, written as one JSON string
                // that replaces the saved prop until it is put back.
                JsonBuilder json = new JsonBuilder();
                json.put("forward", mode.getValue());
                json.put("backward", mode.getValue());
                attr.setProp("nestedScroll", json.toString());
            }
            // Each child with a render node is shifted by the same delta through calcNewOffset, so
            // children move in step with the content. Children without a render node keep their
            // frames.
            ActivityTagIcon containerView = scrollView.getContentView();
            if (containerView != null) {
                Iterator it = VirtualViewKt.collectChildren(containerView).iterator();
                while (it.hasNext()) {
                    BaseView baseView = (BaseView) it.next();
                    if (baseView.getRenderNode() != null) {
                        PagerLogger pagerLogger = baseView.getRenderNode();
                        Intrinsics.checkNotNull(pagerLogger);
                        LayoutInfo rect = pagerLogger.getFrame();
                        Intrinsics.checkNotNullParameter(rect, "<this>");
                        // The frame is converted to pixels and packed into a rect so its top-left
                        // corner can use the same offset math. Width and height only pass through
                        // the int cast. Example: width 10.3 at density 2 becomes 20, then 10.0
                        // after dividing below.
                        Inviter rectExt = DeleteConfirmListener.create(OffsetPacker.pack((int) (rect.getX() * density), (int) (rect.getY() * density)), BridgeInfo.pack((int) (rect.getWidth() * density), (int) (rect.getHeight() * density)));
                        long packRect = OffsetPacker.pack(rectExt.getLeft(), rectExt.getTop());
                        long packedResult = ScrollViewAdapterKt.calcNewOffset(scrollView, packRect, delta, jalderelInfo);
                        baseView.updateFrame(new LayoutInfo(OffsetUtil.getX(packedResult) / density, OffsetUtil.getY(packedResult) / density, rectExt.getWidth() / density, rectExt.getHeight() / density));
                    }
                }
            }
            IccSegmentIdentifier identifier = scrollView.getContentView();
            LayoutEnv layoutEnv;
            // If the page's layout env asks for offset adjustment, each axis is set 0.01 layout
            // units short of the target, never below 0. Example: a target y of 100 px at density 2
            // gives 49.99 instead of 50, and a target of 0 stays 0.
            if (!(identifier == null || (layoutEnv = identifier.getPage().getLayoutEnv()) == null || !layoutEnv.shouldAdjustOffset())) {
                ScrollViewAdapterKt.setContentOffset(scrollView, Math.max(0.0f, (OffsetUtil.getX(newOffset) / density) - 0.01f), Math.max(0.0f, (OffsetUtil.getY(newOffset) / density) - 0.01f), false, null, 12, null);
            } else {
                ScrollViewAdapterKt.setContentOffset(scrollView, OffsetUtil.getX(newOffset) / density, OffsetUtil.getY(newOffset) / density, false, null, 12, null);
            }
            // Putting the saved value back makes SELF_ONLY last only while the offset and child
            // frames are changed.
            if (nestedScroll != null) {
                ((KcmpScrollDefaults) scrollView.getAttr()).putPropValue("nestedScroll", nestedScroll);
            }
            newOffset = OffsetPacker.pack(OffsetUtil.getX(newOffset), OffsetUtil.getY(newOffset));
        }
        // Runs on every path past the early returns, even when nothing moved, and stores the
        // target's scroll-axis coordinate in pixels.
        getJalderelInfo(scrollable).setScrollPosition(getJalderelInfo(scrollable).getOrientation() == Orientation.Vertical ? OffsetUtil.getY(newOffset) : OffsetUtil.getX(newOffset));
    }

    /**
     * Wrapper kinds are unwrapped as in getJalderelInfo. The two state kinds mark a scroll in
     * progress, hand delta to their onDelta callback and return the amount it reports consumed.
     */
    public static final float applyScrollDelta(@NotNull AlbumMediaFilter scrollable, float delta) {
        Intrinsics.checkNotNullParameter(scrollable, "<this>");
        if (scrollable instanceof CommentContent) {
            return applyScrollDelta(((CommentContent) scrollable).getScrollableState(), delta);
        }
        if (scrollable instanceof ZenreVelPresenter) {
            return applyScrollDelta(((ZenreVelPresenter) scrollable).getScrollableState(), delta);
        }
        if (scrollable instanceof DetailFeedPageHost) {
            return applyScrollDelta(((DetailFeedPageHost) scrollable).getScrollableState(), delta);
        }
        if (scrollable instanceof KeyConfigStore) {
            return applyScrollDelta(((KeyConfigStore) scrollable).getScrollableState(), delta);
        }
        if (scrollable instanceof EnvironmentInfo) {
            return applyScrollDelta(((EnvironmentInfo) scrollable).getScrollableState(), delta);
        }
        if (scrollable instanceof JalderelScrollableState) {
            JalderelScrollableState state = (JalderelScrollableState) scrollable;
            // The in-progress flag is set before the NaN check. A NaN delta therefore still marks
            // scrolling, but it consumes 0 and leaves the direction flags untouched.
            state.scrolling.setValue(Boolean.TRUE);
            float scrollConsumed = 0.0f;
            if (!Float.isNaN(delta)) {
                scrollConsumed = ((Number) state.onDelta.invoke(delta)).floatValue();
                // Direction follows the sign of what was consumed, not of delta. Example: delta 30
                // with 10 consumed sets forward true and backward false, and 0 consumed sets both
                // false.
                state.forward.setValue(Boolean.valueOf(scrollConsumed > 0.0f));
                state.backward.setValue(Boolean.valueOf(scrollConsumed < 0.0f));
            }
            return scrollConsumed;
        }
        if (scrollable instanceof ScrollableState) {
            ScrollableState state = (ScrollableState) scrollable;
            state.isScrollInProgress.setValue(Boolean.TRUE);
            float scrollConsumed2 = 0.0f;
            if (!Float.isNaN(delta)) {
                scrollConsumed2 = ((Number) state.onDelta.invoke(delta)).floatValue();
                // The same sign rule applies here to this state's own direction flags.
                state.isScrollingForward.setValue(Boolean.valueOf(scrollConsumed2 > 0.0f));
                state.isScrollingBackward.setValue(Boolean.valueOf(scrollConsumed2 < 0.0f));
            }
            return scrollConsumed2;
        }
        // A kind matched by no branch handles the delta itself, and its result is returned
        // unchanged.
        return scrollable.dispatchRawDelta(delta);
    }
}
