/*
 * Holds carousel settings as mutable public fields on top of KwuiBaseProps. The setters store
 * values exactly as given, with no range or sign checks. PageEventEmitter builds one of these as
 * its default props when a caller leaves props out.
 */
package app.pager2;

import android.content.Context;

import kwui.props.KwuiBaseProps;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselView extends KwuiBaseProps {

    public int indicatorSize;

    public int indicatorGravity;

    /**
     * Starts at 3000 and, like every int field here, accepts any value, including zero or
     * negatives.
     */
    public int autoPlayInterval = 3000;

    public int initialPosition;

    public int startOffset;

    /**
     * Starts at 1, while the other int fields start at 0.
     */
    public int scrollDirection = 1;

    /**
     * autoPlay starts true, while the separate autoPlayEnabled and autoScroll flags start false.
     * Each flag is stored on its own, and setting one never changes another.
     */
    public boolean autoPlay = true;

    public boolean autoPlayEnabled;

    public boolean clipToPadding;

    public boolean autoScroll;

    public boolean stopOnTouch;

    public int scrollTimeout;

    /**
     * The indicator is shown by default, with indicatorSize and indicatorGravity both 0 until set.
     */
    public boolean indicatorVisible = true;

    public final boolean getAutoPlay() {
        return this.autoPlay;
    }

    public final boolean getAutoPlayEnabled() {
        return this.autoPlayEnabled;
    }

    public final int getAutoPlayInterval() {
        return this.autoPlayInterval;
    }

    public final boolean getAutoScroll() {
        return this.autoScroll;
    }

    public final int getIndicatorGravity() {
        return this.indicatorGravity;
    }

    public final boolean getIndicatorVisible() {
        return this.indicatorVisible;
    }

    public final int getInitialPosition() {
        return this.initialPosition;
    }

    public final int getScrollDirection() {
        return this.scrollDirection;
    }

    public final boolean getStopOnTouch() {
        return this.stopOnTouch;
    }

    public final int getIndicatorSize() {
        return this.indicatorSize;
    }

    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public final void setAutoPlayEnabled(boolean autoPlayEnabled) {
        this.autoPlayEnabled = autoPlayEnabled;
    }

    public final void setStopOnTouch(boolean stopOnTouch) {
        this.stopOnTouch = stopOnTouch;
    }

    public final void setAutoPlayInterval(int autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
    }

    public final void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public final void setClipToPadding(boolean clipToPadding) {
        this.clipToPadding = clipToPadding;
    }

    public final void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
    }

    public final void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
    }

    public final void setIndicatorVisible(boolean indicatorVisible) {
        this.indicatorVisible = indicatorVisible;
    }

    public final void setInitialPosition(int initialPosition) {
        this.initialPosition = initialPosition;
    }

    public final void setScrollDirection(int scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    public final int getStartOffset() {
        return this.startOffset;
    }

    public final void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public final void setScrollTimeout(int scrollTimeout) {
        this.scrollTimeout = scrollTimeout;
    }

    public CarouselView(@NotNull Context context) {
        // The superclass receives the context before the null check below runs, because super()
        // must come first.
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
    }
}
