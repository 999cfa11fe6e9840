/*
 * Measures a text area, or an input when isInput is set, by passing the offered size to a
 * ShadowRenderer and then adjusting the result for flex grow, stretch alignment, fixed size and
 * minimum size. initView creates the renderer and attach installs the view as its layout node's
 * measurer. onDetach removes the measurer and drops the renderer, after which measure falls back
 * to a zero text size. setProp forwards layout-relevant props to the renderer and marks the node
 * dirty so that the layout engine calls measure again.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.pager.props.ShadowRenderer;

import app.kr.image.ImageViewState;
import app.kr.image.TextStyleAttr;
import app.kr.image.ViewBlurAction;
import app.kr.image.ViewFocusAction;

/**
 * Text area or input sized by the rich text renderer. It is its own layout node's measurer only
 * between attach and onDetach.
 */
public final class AutoHeightTextAreaView extends BaseView implements FlexMeasurer {
    /**
     * Created in initView and set to null in onDetach; setProp, measure and onDetach all check it
     * for null.
     */
    @Nullable
    public ShadowRenderer richText;
    /**
     * Fixed at construction; here it only selects the name returned by getViewName.
     */
    public final boolean isInput;

    public AutoHeightTextAreaView() {
        this(false);
    }

    @Override
    @NotNull
    public String getViewName() {
        return this.isInput ? "KCMPInput" : "KCMPTextArea";
    }

    @Override
    public void initView() {
        // Sets a default font size of 15 on the attribute object, which createAttr makes an
        // ImageViewState.
        TextStyleAttr.fontSize((TextStyleAttr) this.getAttr(), 15.0F, null, 2, null);
        // Creates the renderer that setProp feeds and measure queries.
        this.richText = new ShadowRenderer(this.getPagerName(), this.getInstanceId(), "KRRichTextView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The measurer is unregistered first so the layout engine stops calling measure on a view
        // whose renderer is about to be dropped.
        this.getLayoutNode().setMeasurer((FlexMeasurer) null);
        ViewLogger logger = this.richText;
        if (logger != null) {
            logger.reportCreate();
        }

        // From here on, measure reports a zero text size and setProp no longer forwards props.
        this.richText = null;
    }

    public final void queueTextMeasure() {
        this.dispatchAction(new ViewBlurAction(this));
    }

    public final void queueHeightMeasure() {
        this.dispatchAction(new ViewFocusAction(this));
    }

    @Override
    public Attr createAttr() {
        return new ImageViewState();
    }

    @Override
    public Event createEvent() {
        return new TextAreaEventDispatcher();
    }

    @Override
    public void attach() {
        super.attach();
        // Registered after super.attach; from now until onDetach the layout engine sizes this node
        // through measure.
        this.getLayoutNode().setMeasurer((FlexMeasurer) this);
    }

    public AutoHeightTextAreaView(boolean isInput) {
        this.isInput = isInput;
    }

    @Override
    public void setProp(@NotNull String propKey, @NotNull Object propValue) {
        super.setProp(propKey, propValue);
        // Props that do not change the text layout are not forwarded to the renderer
        boolean affectsText;
        switch (propKey) {
            case "opacity":
                affectsText = false;
                break;
            case "transform":
                affectsText = false;
                break;
            case "backgroundColor":
                affectsText = false;
                break;
            case "visibility":
                affectsText = false;
                break;
            default:
                affectsText = true;
                break;
        }

        if (affectsText) {
            ShadowRenderer renderer = this.richText;
            if (renderer != null) {
                renderer.setProperty(propKey, propValue);
            }

            // The node is marked dirty even when the renderer is null, so layout still reruns.
            this.getLayoutNode().markDirty();
        }

    }

    @Override
    public void measure(@NotNull LayoutNode2 node, float width, float height, @NotNull FlexOffset measureOutput) {
        // An unknown size arrives as NaN. The renderer gets -1 for such a height and 100000 for
        // such a width, while the NaN originals are still checked below.
        float availableHeight = Float.isNaN(height) ? -1.0F : height;
        float availableWidth = Float.isNaN(width) ? 100000.0F : width;
        ShadowRenderer renderer = this.richText;
        Size2 calcSize;
        // A missing renderer and a null result both give 0 by 0.
        if (renderer == null || (calcSize = renderer.measureSize(availableWidth, availableHeight)) == null) {
            calcSize = new Size2(0.0F, 0.0F);
        }

        float flexGrow = this.getLayoutNode().getFlexGrow();
        boolean isAlignStretch = false;
        boolean isFlexGrow = flexGrow != 0.0F;
        FlexDirection parentDirection = null;
        // Stretch applies when alignSelf is STRETCH, or when it is AUTO and the parent's
        // alignItems is STRETCH; with no parent, AUTO does not stretch.
        if (this.getLayoutNode().getAlignSelf() != FlexAlign.STRETCH) {
            if (this.getLayoutNode().getAlignSelf() == FlexAlign.AUTO) {
                LayoutNode2 parent = this.getLayoutNode().getParent();
                if ((parent != null ? parent.getAlignItems() : null) == FlexAlign.STRETCH) {
                    isAlignStretch = true;
                }
            }
        } else {
            isAlignStretch = true;
        }

        // A growing or stretched node takes the offered size along the matching axis
        if ((isFlexGrow || isAlignStretch) && this.getLayoutNode().getPositionType() == FlexPositionType.RELATIVE) {
            LayoutNode2 parent = this.getLayoutNode().getParent();
            if (parent != null) {
                parentDirection = parent.getFlexDirection();
            }

            float measuredWidth = calcSize.getWidth();
            float measuredHeight = calcSize.getHeight();
            // In a column, or with no parent (direction null), grow acts on height and stretch on
            // width. Example: flexGrow 1, stretched, offered 200 by 300, text 80 by 40: the height
            // stays 300 because 40 < 300, and the width stays 200; without stretch the width
            // becomes 80.
            if (parentDirection != FlexDirection.ROW && parentDirection != FlexDirection.ROW_REVERSE) {
                if (!isFlexGrow || Float.isNaN(height) || !(measuredHeight < height)) {
                    height = measuredHeight;
                }

                if (!isAlignStretch || Float.isNaN(width)) {
                    width = measuredWidth;
                }
            } else {
                // In a row the same rules apply with the axes swapped: grow acts on width and
                // stretch on height.
                if (!isFlexGrow || Float.isNaN(width) || !(measuredWidth < width)) {
                    width = measuredWidth;
                }

                if (!isAlignStretch || Float.isNaN(height)) {
                    height = measuredHeight;
                }
            }

            // Only relative nodes that grow or stretch reach this; other nodes keep the renderer's
            // size.
            calcSize = new Size2(width, height);
        }

        // A fixed width replaces the computed width, but the min width check that follows can
        // still raise it.
        if (!Float.isNaN(this.getLayoutNode().getFixedWidth())) {
            calcSize = new Size2(this.getLayoutNode().getFixedWidth(), calcSize.getHeight());
        }

        if (!Float.isNaN(this.getLayoutNode().getMinWidth())) {
            float nodeMinWidth = this.getLayoutNode().getMinWidth();
            if (!Float.isNaN(nodeMinWidth)) {
                float currentWidth = calcSize.getWidth();
                // This raises the width to the minimum, and there is no maximum clamp. Example: 50
                // with a min of 80 gives 80.
                float clampedWidth = !(currentWidth < nodeMinWidth) ? currentWidth : nodeMinWidth;
                calcSize = new Size2(clampedWidth, calcSize.getHeight());
            }
        }

        // Fixed height and then min height follow the same order as for width.
        if (!Float.isNaN(this.getLayoutNode().getFixedHeight())) {
            calcSize = new Size2(calcSize.getWidth(), this.getLayoutNode().getFixedHeight());
        }

        if (!Float.isNaN(this.getLayoutNode().getMinHeight())) {
            float nodeMinHeight = this.getLayoutNode().getMinHeight();
            if (!Float.isNaN(nodeMinHeight)) {
                float currentHeight = calcSize.getHeight();
                float clampedHeight = !(currentHeight < nodeMinHeight) ? currentHeight : nodeMinHeight;
                calcSize = new Size2(calcSize.getWidth(), clampedHeight);
            }
        }

        measureOutput.setX(calcSize.getWidth());
        measureOutput.setY(calcSize.getHeight());
    }

}
