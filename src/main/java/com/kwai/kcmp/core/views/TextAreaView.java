/*
 * Text area that sizes itself by measuring its text with a ShadowRenderer and then applying flex
 * fill, minimum and maximum rules. Props outside the key set built by SupportedPropsProvider go to
 * the renderer and dirty the layout node. While the node lacks a fixed width and height, measure
 * keeps propObserver registered with the TextAreaEventDispatcher so that text changes reach this
 * view; once both are fixed, measure unregisters it. The renderer exists from initView until
 * onDetach, and the view is its node's measurer from attach until onDetach.
 */
package com.kwai.kcmp.core.views;

import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.base.Attr;
import com.kwai.kcmp.core.base.event.Event;
import com.kwai.kcmp.core.layout.FlexAlign;
import com.kwai.kcmp.core.layout.FlexDirection;
import com.kwai.kcmp.core.layout.FlexPositionType;
import com.kwai.kcmp.core.layout.LayoutNode2;

import app.kcmp.base.Size2;
import app.kcmp.base.ViewLogger;

import flexlayout.FlexMeasurer;
import flexlayout.FlexOffset;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.pager.props.ShadowRenderer;

import app.kr.image.ImageViewState;
import app.kr.image.InputParams;
import app.kr.image.PageListFocusAction;
import app.kr.image.TextChangeAction;
import app.kr.image.TextStyleAttr;

public class TextAreaView extends BaseView implements FlexMeasurer {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Computed on the first getValue without synchronization (LazyThreadSafetyMode.NONE) and then
     * shared by all instances.
     */
    @NotNull
    public static final Lazy<Set<String>> layoutKeys$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, SupportedPropsProvider.INSTANCE);
    /**
     * Null before initView and after onDetach; each use checks for null.
     */
    @Nullable
    public ShadowRenderer richText;
    @NotNull
    public final Function1<InputParams, Unit> propObserver = new TextChangeAction(this);

    @Override
    public void initView() {
        this.richText = new ShadowRenderer(this.getPagerName(), this.getInstanceId(), "KRRichTextView");
        TextStyleAttr textStyle = (ImageViewState) this.getAttr();
        // Defaults are a font size of 15 and a line height of 20; the cast holds because
        // createAttr returns an ImageViewState.
        TextStyleAttr.fontSize(textStyle, 15.0F, null, 2, null);
        textStyle.lineHeight(20.0F);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this the layout engine stops calling measure, and once richText is cleared below,
        // setProp stops forwarding.
        this.getLayoutNode().setMeasurer((FlexMeasurer) null);
        ViewLogger logger = this.richText;
        if (logger != null) {
            logger.reportCreate();
        }

        this.richText = null;
    }

    @Override
    public Attr createAttr() {
        return new ImageViewState();
    }

    @Override
    public Event createEvent() {
        // measure casts getEvent to this type to reach propsObservers.
        return new TextAreaEventDispatcher();
    }

    @Override
    public void attach() {
        super.attach();
        this.getLayoutNode().setMeasurer((FlexMeasurer) this);
        // Only an enabled view dispatches a PageListFocusAction on attach.
        if (((ImageViewState) this.getAttr()).enabled) {
            this.dispatchAction(new PageListFocusAction(this));
        }
    }

    @Override
    public void setProp(@NotNull String propKey, @NotNull Object propValue) {
        super.setProp(propKey, propValue);
        // Keys in the shared set leave the renderer and layout alone. Any other key updates the
        // renderer, if present, and marks the node dirty so that measure runs again.
        if (!layoutKeys$delegate.getValue().contains(propKey)) {
            ShadowRenderer renderer = this.richText;
            if (renderer != null) {
                renderer.setProperty(propKey, propValue);
            }

            this.getLayoutNode().markDirty();
        }

    }

    @Override
    public void measure(@NotNull LayoutNode2 node, float width, float height, @NotNull FlexOffset measureOutput) {
        // Index 0 is the width and index 1 is the height, matching the order written to the output
        // below.
        float[] fixedSize = node.getFixedSize();
        if (!Float.isNaN(fixedSize[0]) && !Float.isNaN(fixedSize[1])) {
            // A fixed size does not depend on the text, so stop observing text changes
            TextAreaEventDispatcher dispatcher = (TextAreaEventDispatcher) this.getEvent();
            Function1<InputParams, Unit> observer = this.propObserver;
            // onPropsObserversChanged fires only when this removal leaves the list empty, not on
            // every removal.
            if (dispatcher.propsObservers.contains(observer)) {
                dispatcher.propsObservers.remove(observer);
                if (dispatcher.propsObservers.isEmpty()) {
                    dispatcher.onPropsObserversChanged();
                }
            }
            measureOutput.setX(fixedSize[0]);
            measureOutput.setY(fixedSize[1]);
        } else {
            TextAreaEventDispatcher dispatcher = (TextAreaEventDispatcher) this.getEvent();
            Function1<InputParams, Unit> observer = this.propObserver;
            // The observer is added only if absent, so repeated measures never register it twice.
            // The dispatcher is told only when the list goes from empty to non-empty.
            if (!dispatcher.propsObservers.contains(observer)) {
                boolean wasEmpty = dispatcher.propsObservers.isEmpty();
                dispatcher.propsObservers.add(observer);
                if (wasEmpty) {
                    dispatcher.onPropsObserversChanged();
                }
            }
            // The renderer gets 100000 for a NaN width and -1 for a NaN height; the NaN originals
            // still decide the fill checks.
            float availableWidth = Float.isNaN(width) ? 100000.0F : width;
            float availableHeight = Float.isNaN(height) ? -1.0F : height;
            ShadowRenderer renderer = this.richText;
            Size2 calcSize;
            if (renderer != null) {
                calcSize = renderer.measureSize(availableWidth, availableHeight);
            } else {
                calcSize = null;
            }

            // No renderer, or a null result, measures as 0 by 0.
            float measuredWidth = calcSize != null ? calcSize.getWidth() : 0.0F;
            float measuredHeight = calcSize != null ? calcSize.getHeight() : 0.0F;
            // Filling only ever widens to the offered width, and only when that width is known and
            // larger than the text.
            if (!Float.isNaN(width) && measuredWidth < width) {
                boolean fillWidth = false;
                if (node.getPositionType() == FlexPositionType.RELATIVE) {
                    FlexDirection parentDirection = null;
                    LayoutNode2 parent = node.getParent();
                    if (parent != null) {
                        parentDirection = parent.getFlexDirection();
                    }

                    // Under a column parent, or with no parent at all (direction null), width is
                    // the cross axis.
                    if (parentDirection != FlexDirection.ROW && parentDirection != FlexDirection.ROW_REVERSE) {
                        // Cross axis: fill only when the parent width is known and the node stretches
                        LayoutNode2 widthParent = node.getParent();
                        if (widthParent != null && !Float.isNaN(widthParent.getWidth())) {
                            if (node.getAlignSelf() != FlexAlign.STRETCH) {
                                if (node.getAlignSelf() == FlexAlign.AUTO) {
                                    LayoutNode2 alignParent = node.getParent();
                                    if ((alignParent != null ? alignParent.getAlignItems() : null) == FlexAlign.STRETCH) {
                                        fillWidth = true;
                                    }
                                }
                            } else {
                                fillWidth = true;
                            }
                        }
                    } else {
                        // Under a row parent, width is the main axis, so any non-zero flexGrow
                        // fills it. Example: offered 300 and text 120 gives 300 with flexGrow 1,
                        // while flexGrow 0 keeps 120.
                        fillWidth = node.getFlexGrow() != 0.0F;
                    }
                }

                if (fillWidth) {
                    measuredWidth = width;
                }
            }

            if (!Float.isNaN(height) && measuredHeight < height) {
                boolean fillHeight = false;
                if (node.getPositionType() == FlexPositionType.RELATIVE) {
                    FlexDirection parentDirection = null;
                    LayoutNode2 parent = node.getParent();
                    if (parent != null) {
                        parentDirection = parent.getFlexDirection();
                    }

                    // Height mirrors width: in a column, or with no parent, it is the main axis
                    // and fills when flexGrow is non-zero.
                    if (parentDirection != FlexDirection.ROW && parentDirection != FlexDirection.ROW_REVERSE) {
                        if (node.getFlexGrow() != 0.0F) {
                            fillHeight = true;
                        }
                    } else {
                        // Cross axis: fill only when the parent height is known and the node stretches
                        LayoutNode2 heightParent = node.getParent();
                        if (heightParent != null && !Float.isNaN(heightParent.getHeight())) {
                            if (node.getAlignSelf() != FlexAlign.STRETCH) {
                                if (node.getAlignSelf() == FlexAlign.AUTO) {
                                    LayoutNode2 alignParent = node.getParent();
                                    if ((alignParent != null ? alignParent.getAlignItems() : null) == FlexAlign.STRETCH) {
                                        fillHeight = true;
                                    }
                                }
                            } else {
                                fillHeight = true;
                            }
                        }
                    }
                }

                // Example: a row parent with an unknown height, offered height 50 and text height
                // 20: the parent check fails, so the height stays 20.
                if (fillHeight) {
                    measuredHeight = height;
                }
            }

            // Min width only raises the width; there is no max width clamp.
            float nodeMinWidth = node.getMinWidth();
            if (!Float.isNaN(nodeMinWidth) && measuredWidth < nodeMinWidth) {
                measuredWidth = nodeMinWidth;
            }

            // Max height is applied before min height, so when the minimum exceeds the maximum the
            // minimum wins. Example: measured 80, max 60, min 70 gives 70.
            float nodeMaxHeight = node.getMaxHeight();
            if (!Float.isNaN(nodeMaxHeight) && measuredHeight > nodeMaxHeight) {
                measuredHeight = nodeMaxHeight;
            }

            float nodeMinHeight = node.getMinHeight();
            float finalHeight = !Float.isNaN(nodeMinHeight) && measuredHeight < nodeMinHeight ? nodeMinHeight : measuredHeight;
            measureOutput.setX(measuredWidth);
            measureOutput.setY(finalHeight);
        }
    }

    @Override
    @NotNull
    public String getViewName() {
        // The same name as the non-input form of AutoHeightTextAreaView.
        return "KCMPTextArea";
    }

    /**
     * Has no members of its own.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
