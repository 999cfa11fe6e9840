/*
 * Abstract API for one node of a flex layout tree. It holds style setters and getters, child
 * editing, measure and baseline callbacks, layout computation and the computed results. Sizes and
 * offsets can be given as points or through separate percent and auto setters. Style getters
 * return YogaValue so the unit travels with the number, while the layout and computed getters
 * return plain floats. Implementations decide storage and whether calls reach native code.
 */
package layout.node;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaOverflow;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.YogaWrap;

/**
 * LayoutNode acts as the interface that per node contains the layout information.
 */
public abstract class LayoutNode2 {
    public abstract YogaDirection getDirection();

    public abstract void setFlex(float flex);

    public abstract float getLayoutX();

    public abstract void setFlexGrow(float flexGrow);

    public abstract void setAlignContent(YogaAlign alignContent);

    public abstract float getBorder(YogaEdge edge);

    public abstract void setAlignItems(YogaAlign alignItems);

    public abstract float getLayoutBorder(YogaEdge edge);

    public abstract void setAlignSelf(YogaAlign alignSelf);

    public abstract float getLayoutY();

    public abstract void setFlexShrink(float flexShrink);

    public abstract void setFlexBasis(float flexBasis);

    /**
     * The callback receives the node back, so one BaselineFunction can serve several nodes.
     */
    public abstract void setBaselineFunction(BaselineFunction baselineFunction);

    /**
     * The measure callback gets this node plus each size limit with its YogaMeasureMode, and
     * answers with a single long.
     */
    public abstract void setMeasureFunction(NodeMeasureFunction measureFunction);

    /**
     * Margin, padding, border and position are set per YogaEdge, so each edge is its own call.
     */
    public abstract void setMargin(YogaEdge edge, float margin);

    public abstract void setFlexBasisPercent(float percent);

    public abstract float getComputedWidth();

    public abstract void setData(Object data);

    public abstract float getComputedHeight();

    public abstract void setDirection(YogaDirection direction);

    /**
     * Returns a YogaValue, whose unit tells whether the margin is points, percent, auto or
     * undefined.
     */
    public abstract YogaValue getMargin(YogaEdge edge);

    public abstract void setWidth(float width);

    public abstract void setDisplay(YogaDisplay display);

    /**
     * Width, height and flex basis each have point, percent and auto setters that write the value
     * read back here.
     */
    public abstract YogaValue getWidthValue();

    public abstract void setWidthPercent(float percent);

    public abstract void setHeight(float height);

    public abstract void setHeightPercent(float percent);

    public abstract YogaValue getHeightValue();

    public abstract void setMinWidth(float minWidth);

    public abstract void setOverflow(YogaOverflow overflow);

    public abstract YogaValue getMinWidth();

    public abstract void setMarginPercent(YogaEdge edge, float percent);

    public abstract void markDirty();

    public abstract void setPadding(YogaEdge edge, float padding);

    public abstract void setPaddingPercent(YogaEdge edge, float percent);

    public abstract YogaValue getMaxWidth();

    public abstract void setMinWidthPercent(float minWidthPercent);

    public abstract void setBorder(YogaEdge edge, float border);

    public abstract YogaOverflow getOverflow();

    public abstract void setPositionType(YogaPositionType positionType);

    public abstract void setMaxWidth(float maxWidth);

    /**
     * getOwner has the same signature as the deprecated getParent below.
     */
    public abstract LayoutNode2 getOwner();

    public abstract void setWidthAuto();

    public abstract YogaValue getPadding(YogaEdge edge);

    public abstract void setMaxWidthPercent(float maxWidthPercent);

    public abstract void setFlexDirection(YogaFlexDirection flexDirection);

    public abstract void setFlexWrap(YogaWrap flexWrap);

    /**
     * Children are addressed by index, and getChildCount, getChildAt, indexOf and removeChildAt
     * work with the same indices.
     */
    public abstract void addChildAt(LayoutNode2 child, int index);

    /**
     * Takes the available width and height as floats. The node's position and size are then read
     * through the float layout and computed getters.
     */
    public abstract void calculateLayout(float width, float height);

    /**
     * The copy comes back typed as LayoutNode2, so it is handled through this same API.
     */
    public abstract LayoutNode2 cloneNode();

    public abstract void addChild(LayoutNode2 node);

    @Deprecated
    public abstract LayoutNode2 getParent();

    public abstract void setMinHeight(float minHeight);

    public abstract void reset();

    public abstract YogaValue getPosition(YogaEdge edge);

    public abstract YogaAlign getAlignItems();

    public abstract void setMinHeightPercent(float minHeightPercent);

    public abstract YogaAlign getAlignSelf();

    public abstract YogaPositionType getPositionType();

    public abstract void setMaxHeight(float maxHeight);

    public abstract YogaAlign getAlignContent();

    public abstract float getFlexGrow();

    public abstract YogaDirection getDirectionValue();

    public abstract float getLayoutMargin(YogaEdge edge);

    public abstract YogaValue getMinHeight();

    public abstract void setHeightAuto();

    public abstract YogaWrap getWrap();

    public abstract LayoutNode2 getChildAt(int index);

    public abstract void setMaxHeightPercent(float maxHeightPercent);

    public abstract int getChildCount();

    public abstract boolean isReferenceBaseline();

    /**
     * Returns whatever Object was last stored with setData, with no typing enforced here.
     */
    public abstract Object getData();

    public abstract int indexOf(LayoutNode2 node);

    public abstract YogaDisplay getDisplay();

    public abstract boolean isBaselineDefined();

    public abstract float getFlexShrink();

    public abstract boolean hasNewLayout();

    public abstract YogaValue getMaxHeight();

    public abstract boolean isDirty();

    public abstract YogaFlexDirection getFlexDirection();

    public abstract boolean isMeasureDefined();

    public abstract void setAlwaysForceFlexBox(boolean alwaysFlex);

    public abstract void setJustifyContent(YogaJustify justifyContent);

    public abstract float getFlex();

    public abstract void setPosition(YogaEdge edge, float fValue);

    public abstract void setFlexBasisAuto();

    public abstract void setPositionAuto(YogaEdge edge);

    public abstract float getAspectRatio();

    public abstract void setPositionPercent(YogaEdge edge, float value);

    public abstract YogaValue getFlexBasisValue();

    public abstract void markLayoutSeen();

    public abstract YogaJustify getJustifyContent();

    public abstract LayoutNode2 removeChildAt(int i);

    public abstract void setAspectRatio(float aspectRatio);

    public abstract float getLayoutPadding(YogaEdge edge);

    public abstract void freeNode();
}
