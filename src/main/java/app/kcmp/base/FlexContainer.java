/*
 * Container attributes that forward flexbox settings to the view's layout node and encode capture
 * rules as a JSON prop. Every setter looks the node up through getFlexNode at call time and does
 * nothing when there is none. Each setter then returns this so calls can be chained. The FlexAttr
 * overrides delegate to the public set methods, so both entry points behave alike.
 */
package app.kcmp.base;

import attrs.CaptureAttr;
import attrs.CaptureRule;
import attrs.FlexAttr;

import com.kwai.kcmp.core.base.Attr;
import com.kwai.kcmp.core.layout.FlexAlign;
import com.kwai.kcmp.core.layout.FlexDirection;
import com.kwai.kcmp.core.layout.FlexJustifyContent;
import com.kwai.kcmp.core.layout.FlexWrap;
import com.kwai.kcmp.core.layout.LayoutNode2;
import com.kwai.kcmp.core.layout.StyleSpace;
import com.kwai.kcmp.core.nvi.serialization.json.JsonArray;
import com.kwai.kcmp.core.nvi.serialization.json.JsonObject;

import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nViewContainer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewContainer.kt\ncom/kwai/kcmp/core/base/ContainerAttr\n+ 2 Extensions.kt\ncom/kwai/kcmp/core/layout/ExtensionsKt\n+ 3 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,484:1\n10#2,4:485\n6#2,11:489\n10#2,4:500\n6#2,11:504\n10#2,4:515\n6#2,11:519\n10#2,4:530\n6#2,11:534\n13409#3,2:545\n*S KotlinDebug\n*F\n+ 1 ViewContainer.kt\ncom/kwai/kcmp/core/base/ContainerAttr\n*L\n439#1:485,4\n439#1:489,11\n440#1:500,4\n440#1:504,11\n444#1:515,4\n444#1:519,11\n445#1:530,4\n445#1:534,11\n476#1:545,2\n*E\n")
public class FlexContainer extends Attr implements FlexAttr, CaptureAttr {
    @NotNull
    public final FlexContainer alignCenter() {
        this.setAlignItems(FlexAlign.CENTER);
        return this;
    }

    @NotNull
    public final FlexContainer setColumnDirection() {
        this.setFlexDirection(FlexDirection.COLUMN);
        return this;
    }

    /**
     * True for ROW and ROW_REVERSE, and false for column directions. It is also false when there
     * is no layout node, because a null direction matches neither.
     */
    public final boolean isRowDirection() {
        LayoutNode2 node = this.getFlexNode();
        FlexDirection direction = null;
        if ((node == null ? null : node.getFlexDirection()) != FlexDirection.ROW) {
            LayoutNode2 otherNode = this.getFlexNode();
            if (otherNode != null) {
                direction = otherNode.getFlexDirection();
            }
            return direction == FlexDirection.ROW_REVERSE;
        }
        return true;
    }

    @NotNull
    public final FlexContainer justifyCenter() {
        this.setJustifyContent(FlexJustifyContent.CENTER);
        return this;
    }

    /**
     * Serializes the rules into a JSON array stored under the "capture" prop; an empty rule array
     * stores "[]".
     */
    @Override
    public void capture(@NotNull CaptureRule... rule) {
        Intrinsics.checkNotNullParameter(rule, "rule");
        String json = "[]";
        if (rule.length != 0) {
            JsonArray array = new JsonArray();
            // Rules keep their order, and null entries are skipped.
            for(int index = 0; index < rule.length; ++index) {
                CaptureRule item = rule[index];
                if (item != null) {
                    JsonObject ruleJson = new JsonObject();
                    ruleJson.put("type", item.type.getValue());
                    // "area" appears only when the rule has one, and then it always carries all
                    // four of x, y, width and height.
                    if (item.area != null) {
                        JsonObject areaJson = new JsonObject();
                        areaJson.putValue("x", item.area.getX());
                        areaJson.putValue("y", item.area.getY());
                        areaJson.putValue("width", item.area.getWidth());
                        areaJson.putValue("height", item.area.getHeight());
                        ruleJson.putValue("area", areaJson);
                    }
                    // Only a direction of 15 is left out, so anything reading the prop must treat
                    // a missing "direction" the same as 15.
                    if (item.direction != 15) {
                        ruleJson.put("direction", item.direction);
                    }
                    array.add(ruleJson);
                }
            }
            json = array.toString();
        }
        this.putPropOrBind("capture", json);
    }

    @Override
    @NotNull
    public FlexAttr flexWrap(@NotNull FlexWrap flexWrap) {
        // This setter has no set method of its own and writes to the node directly.
        Intrinsics.checkNotNullParameter(flexWrap, "flexWrap");
        LayoutNode2 node = this.getFlexNode();
        if (node != null) {
            node.setFlexWrap(flexWrap);
        }
        return this;
    }

    @Override
    public FlexAttr alignItems(FlexAlign align) {
        this.setAlignItems(align);
        return this;
    }

    @Override
    public FlexAttr flexDirection(FlexDirection flexDirection) {
        // Returns the result of setFlexDirection, which is this.
        return this.setFlexDirection(flexDirection);
    }

    @Override
    public FlexAttr justifyContent(FlexJustifyContent flexJustifyContent) {
        this.setJustifyContent(flexJustifyContent);
        return this;
    }

    // A NaN side is left unchanged.
    @Override
    public FlexAttr padding(float top, float left, float bottom, float right) {
        // Parameters arrive as top, left, bottom, right, but the sides are written top, bottom,
        // right, left. Example: padding(8f, NaN, 4f, NaN) sets top to 8 and bottom to 4 and leaves
        // left and right as they were.
        FlexAttr result = this;
        FloatCompanionObject floatCompanion = FloatCompanionObject.INSTANCE;
        // Float.isNaN(Float.NaN) is always true, so the test reduces to Float.isNaN(top): 1 for a
        // NaN side and 0 otherwise. The epsilon branch never runs.
        int topIsNaN = (Float.isNaN(top) || Float.isNaN(Float.NaN) ? Float.isNaN(top) && Float.isNaN(Float.NaN) : Math.abs(Float.NaN - top) < 1e-5f) ? 1 : 0;
        if(topIsNaN == 0) {
            LayoutNode2 node = this.getFlexNode();
            if(node != null) {
                node.setPadding(StyleSpace.Type.TOP, top);
            }
        }
        int bottomIsNaN = (Float.isNaN(bottom) || Float.isNaN(Float.NaN) ? Float.isNaN(bottom) && Float.isNaN(Float.NaN) : Math.abs(Float.NaN - bottom) < 1e-5f) ? 1 : 0;
        if(bottomIsNaN == 0) {
            LayoutNode2 node = this.getFlexNode();
            if(node != null) {
                node.setPadding(StyleSpace.Type.BOTTOM, bottom);
            }
        }
        int rightIsNaN = (Float.isNaN(right) || Float.isNaN(Float.NaN) ? Float.isNaN(right) && Float.isNaN(Float.NaN) : Math.abs(Float.NaN - right) < 1e-5f) ? 1 : 0;
        if(rightIsNaN == 0) {
            LayoutNode2 node = this.getFlexNode();
            if(node != null) {
                node.setPadding(StyleSpace.Type.RIGHT, right);
            }
        }
        int leftIsNaN = (Float.isNaN(left) || Float.isNaN(Float.NaN) ? Float.isNaN(left) && Float.isNaN(Float.NaN) : Math.abs(Float.NaN - left) < 1e-5f) ? 1 : 0;
        if(leftIsNaN == 0) {
            LayoutNode2 node = this.getFlexNode();
            if(node != null) {
                node.setPadding(StyleSpace.Type.LEFT, left);
            }
        }
        return result;
    }

    /**
     * With no layout node attached this only returns this, and the value is not stored anywhere
     * for later.
     */
    @NotNull
    public FlexContainer setAlignItems(@NotNull FlexAlign alignItems) {
        Intrinsics.checkNotNullParameter(alignItems, "alignItems");
        LayoutNode2 node = this.getFlexNode();
        if (node != null) {
            node.setAlignItems(alignItems);
        }
        return this;
    }

    @NotNull
    public FlexContainer setFlexDirection(@NotNull FlexDirection flexDirection) {
        Intrinsics.checkNotNullParameter(flexDirection, "flexDirection");
        LayoutNode2 node = this.getFlexNode();
        if (node != null) {
            node.setFlexDirection(flexDirection);
        }
        return this;
    }

    @NotNull
    public FlexContainer setJustifyContent(@NotNull FlexJustifyContent justifyContent) {
        Intrinsics.checkNotNullParameter(justifyContent, "justifyContent");
        LayoutNode2 node = this.getFlexNode();
        if (node != null) {
            node.setJustifyContent(justifyContent);
        }
        return this;
    }
}
