/*
 * Builds a render view from two lazily created parts: a shadow node made from the constructor's
 * context, and a UI component made from that context plus the shadow node, so touching the
 * component always creates the node first. setProp is the entry for property writes. Frame,
 * visibility, transform, borderRadius, backgroundImage and border are parsed and expanded into one
 * or more shadow-node props, while other keys go straight to updateProp. applyLayout later copies
 * the node's props onto the component's Android view, and onDestroy detaches the component after
 * the inherited teardown.
 */
package app.view5;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.kcmp.component.kwui.android.component.base.BaseComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kwui.props.KWUICSSViewExtensionKt;
import kwui.props.KwuiBaseProps;
import kwui.props.KwuiShadowNode;
import kwui.props.ViewLayoutHelper;

import kotlin.text.StringsKt;

import event.EventEmitter;

import org.jetbrains.annotations.NotNull;

import app.pager2.CarouselContainer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKCMPBaseView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KCMPBaseView.kt\ncom/kwai/kcmp/core/render/android/expand/component/base/KCMPBaseView\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,274:1\n1557#2:275\n1628#2,3:276\n1368#2:279\n1454#2,2:280\n774#2:282\n865#2,2:283\n1456#2,3:285\n*S KotlinDebug\n*F\n+ 1 KCMPBaseView.kt\ncom/kwai/kcmp/core/render/android/expand/component/base/KCMPBaseView\n*L\n67#1:275\n67#1:276,3\n114#1:279\n114#1:280,2\n114#1:282\n114#1:283,2\n114#1:285,3\n*E\n")
public abstract class KcmpBaseView<ShadowNode extends KwuiShadowNode, UiBaseView extends BaseComponent<?>> extends JalderelBaseView {
    /**
     * Resolved on the first getUiView call; its initializer reads getShadowNode, so the shadow
     * node exists before the component is built.
     */
    @NotNull
    public final Lazy uiView$delegate;
    /**
     * Resolved on the first getShadowNode call; every prop write in this class goes to this single
     * instance.
     */
    @NotNull
    public final Lazy shadowNode$delegate;

    /**
     * Invoked from the uiView lazy with the shadow node already built, not from the constructor.
     */
    @NotNull
    public abstract UiBaseView createUiView(@NotNull Context context,
                                            @NotNull ShadowNode shadowNode);

    /**
     * Runs on first access, after construction has finished, so subclass fields are already
     * initialised when it executes.
     */
    @NotNull
    public abstract ShadowNode createShadowNode(@NotNull Context context);

    @NotNull
    public final UiBaseView getUiBaseView() {
        return this.getUiView();
    }

    @NotNull
    public View getView() {
        return this.getUiView().getView();
    }

    /**
     * Returns the shadow node's event emitter, creating the node first if needed.
     */
    @NotNull
    public final EventEmitter getRenderStyle() {
        return this.getShadowNode().getEventEmitter();
    }

    /**
     * Inherited teardown runs before the component is detached.
     */
    public void onDestroy() {
        super.onDestroy();
        this.getUiView().detach();
    }

    /**
     * Props are applied to the view before the component's onAttached is called, so the component
     * sees its final common props when attached.
     */
    public void applyLayout() {
        UiBaseView uiBaseView = this.getUiBaseView();
        KwuiBaseProps layoutNode = this.getLayoutNode();
        View view = uiBaseView.getView();
        KWUICSSViewExtensionKt.applyCommonProps(view, layoutNode);
        uiBaseView.onAttached();
    }

    /**
     * The first call runs createUiView, which may in turn run createShadowNode through
     * getShadowNode.
     */
    public final UiBaseView getUiView() {
        return (UiBaseView) this.uiView$delegate.getValue();
    }

    public final ShadowNode getShadowNode() {
        return (ShadowNode) this.shadowNode$delegate.getValue();
    }

    @NotNull
    public final ShadowNode getNode() {
        return this.getShadowNode();
    }

    /**
     * Same props object that applyTransform reads frame sizes from.
     */
    @NotNull
    public final KwuiBaseProps getLayoutNode() {
        return this.getShadowNode().getProps();
    }

    /**
     * Only lambdas are stored here; neither factory runs until its lazy is first read.
     */
    public KcmpBaseView(@NotNull Context context) {
        super(context);
        this.shadowNode$delegate =
                LazyKt.lazy(() -> this.createShadowNode(context));
        this.uiView$delegate =
                LazyKt.lazy(() -> this.createUiView(context, this.getShadowNode()));
    }

    /**
     * Integers map 0 to hidden and 1 to visible; strings are stored as given. Other types, such as
     * Long or Float, return false without touching the shadow node. Otherwise the result is
     * whatever updateProp reports.
     */
    public final boolean applyVisibility(Object value) {
        String visibility = null;
        if (value instanceof Integer) {
            switch (Integer.valueOf(((Number) value).intValue())) {
                case 0: {
                    visibility = "hidden";
                    break;
                }
                case 1: {
                    visibility = "visible";
                    break;
                }
                // Any other Integer, e.g. 2 or -1, becomes gone.
                default: {
                    visibility = "gone";
                    break;
                }
            }
        } else if (value instanceof String) {
            visibility = (String) value;
        } else return false;
        return this.getShadowNode().updateProp("visibility", visibility);
    }

    /**
     * Only a Rect is accepted; anything else returns false. The view is laid out immediately, then
     * the frame is recorded on the shadow node.
     */
    public final boolean applyFrame(Object value) {
        Rect rect = null;
        if (value instanceof Rect) {
            rect = (Rect) value;
        }
        if (rect == null) {
            return false;
        }

        Rect layoutRect = this.adjustFrameForParent(rect);
        ViewLayoutHelper.applyLayoutRect(this.getView(), layoutRect);
        // Stores the caller's original value, not the adjusted rect, so inside a carousel the node
        // keeps the unshifted frame.
        this.getShadowNode().updateProp("frame", value);
        return true;
    }

    /**
     * Inside a CarouselContainer the left and top are set to zero while right and bottom are kept,
     * e.g. Rect(10,20,110,220) becomes Rect(0,0,110,220). Otherwise the same instance is returned.
     * Calling getView forces the component to be created.
     */
    public final Rect adjustFrameForParent(Rect frame) {
        return this.getView().getParent() instanceof CarouselContainer ? new Rect(0, 0, frame.right, frame.bottom) : frame;
    }

    /**
     * Splits on single spaces and needs exactly three tokens, e.g. "1px solid red" gives width
     * "1px", style "solid" and color "red". A double space yields an empty token and a count other
     * than three, so it returns false. updateProp results are not checked; true is returned once
     * all three are written.
     */
    public final boolean applyBorder(Object value) {
        if (value instanceof String) {
            List components = StringsKt.split((CharSequence) value, new String[]{" "}, false, 0);
            if (components.size() != 3) {
                return false;
            } else {
                String width = (String) components.get(0);
                String style = (String) components.get(1);
                String color = (String) components.get(2);
                this.getShadowNode().updateProp("borderWidth", width);
                this.getShadowNode().updateProp("borderStyle", style);
                this.getShadowNode().updateProp("borderColor", color);
                return true;
            }
        } else {
            return false;
        }
    }

    // Maps a direction index to an angle in degrees; values with a negative remainder pass through unchanged.
    public final int mapRotation(int rotation) {
        int angle = rotation;
        // Only the remainder by 8 matters: 9 acts as 1 and yields 180, while 15 acts as 7 and
        // yields 135, the same as 4.
        switch (rotation % 8) {
            case 0:
                angle = 0;
                break;
            case 1:
                angle = 180;
                break;
            case 2:
                angle = 270;
                break;
            case 3:
                angle = 90;
                break;
            case 4:
            case 7:
                angle = 135;
                break;
            case 5:
                angle = 45;
                break;
            case 6:
                angle = 225;
                break;
            default:
                break;
        }

        return angle;
    }

    /**
     * Splits on "|" and then on spaces, dropping empty tokens, and needs exactly 11 tokens. Index
     * 0 is rotateZ, 1 and 2 are scaleX and scaleY, 3 and 4 are translations, 5 and 6 are the
     * pivot, and 9 and 10 are rotateX and rotateY. Only tokens 3 to 6 are parsed as numbers here;
     * the others are stored as strings.
     */
    public final boolean applyTransform(Object value) {
        if (value instanceof String) {
            String input = (String) value;
            List<String> parts = new ArrayList<>();
            try {
                // 分割transform属性
                List<String> transforms = StringsKt.split(input, new String[]{"|"}, false, 0);
                for (String part : transforms) {
                    parts.addAll(StringsKt.split(part, new String[]{" "}, false, 0).stream().filter(it -> it.length() > 0).collect(Collectors.toList()));
                }

                // For example, "a b|c" yields three tokens and is rejected.
                if (parts.size() != 11) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }

            // All four numeric parses happen before the first updateProp, so a bad number returns
            // false with the shadow node unchanged.
            try {
                // 解析矩阵变换值
                KwuiBaseProps props = this.getShadowNode().getProps();
                // Translations scale the frame size, e.g. frameRight 200 and token "0.5" give
                // translateX 100.0.
                float tranX = props.getFrameRight() * Float.parseFloat(parts.get(3));
                float tranY = props.getFrameBottom() * Float.parseFloat(parts.get(4));

                float pivotX = Float.parseFloat(parts.get(5));
                float pivotY = Float.parseFloat(parts.get(6));

                // 构建transform map
                Map<String, Float> pivotPoint = MapsKt.mapOf(TuplesKt.to("x", pivotX), TuplesKt.to("y", pivotY));

                this.getShadowNode().updateProp("pivotPoint", pivotPoint);
                this.getShadowNode().updateProp("rotateZ", parts.get(0));
                this.getShadowNode().updateProp("scaleX", parts.get(1));
                this.getShadowNode().updateProp("scaleY", parts.get(2));
                this.getShadowNode().updateProp("translateX", tranX);
                this.getShadowNode().updateProp("translateY", tranY);

                // 应用动画变换
                this.getShadowNode().updateProp("rotateX", parts.get(9));
                this.getShadowNode().updateProp("rotateY", parts.get(10));

                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Splits on commas and parses each token as a float; an empty or non-numeric token returns
     * false. Surrounding whitespace is ignored by Float.parseFloat, so "4, 4, 0, 0" is accepted.
     */
    public final boolean applyBorderRadius(Object value) {
        if (value instanceof String) {
            // Parse borderRadius format: topLeft,topRight,bottomLeft,bottomRight
            List<Float> radii;
            try {
                List<String> parts = StringsKt.split((CharSequence) value, new String[]{","}, false, 0);
                radii = parts.stream().map(Float::parseFloat).collect(Collectors.toList());
            } catch (NumberFormatException e) {
                return false;
            }

            // Three or five values, e.g. "4,4,0", return false and write nothing.
            if (radii.size() == 4) {
                // 四个角的borderRadius值
                this.getShadowNode().updateProp("borderTopLeftRadius", radii.get(0));
                this.getShadowNode().updateProp("borderTopRightRadius", radii.get(1));
                this.getShadowNode().updateProp("borderBottomLeftRadius", radii.get(2));
                this.getShadowNode().updateProp("borderBottomRightRadius", radii.get(3));
                return true;
            }
        }
        return false;
    }

    /**
     * Only strings starting with "linear-gradient" (case-sensitive) are rewritten; other strings
     * are stored unchanged under backgroundImage, and non-strings return false.
     */
    public final boolean applyBackgroundImage(Object value) {
        if (value instanceof String) {
            String input = (String) value;

            // 处理linear-gradient格式
            if (kotlin.text.StringsKt.startsWith(input, "linear-gradient", false)) {
                // 解析linear-gradient(angle,color1 position1,color2 position2,...)
                input = kotlin.text.StringsKt.replace(input, "linear-gradient(", "", false);
                // Every ")" is removed, not only the closing one. For example,
                // "linear-gradient(1,#fff 0%,#000 100%)" becomes "1,#fff 0%,#000 100%".
                input = StringsKt.trim(kotlin.text.StringsKt.replace(input, ")", "", false)).toString();

                // 分割角度和颜色停止点
                List<String> parts = StringsKt.split(input, new String[]{","}, false, 0);

                // An angle plus at least two colour stops is required.
                if (parts.size() < 3) {
                    return false;
                }

                try {
                    // 获取角度
                    Integer angle = kotlin.text.StringsKt.toIntOrNull(StringsKt.trim(parts.get(0)).toString());
                    // An angle such as "45deg" is not a plain integer, so it returns false.
                    if (angle == null) {
                        return false;
                    }
                    // Continuing the example, angle 1 maps to 180, producing "180,#fff 0%,#000
                    // 100%".
                    int androidAngle = mapRotation(angle);

                    // 构建Android LinearGradient参数
                    StringBuilder gradientString = new StringBuilder();
                    gradientString.append(androidAngle);

                    // 添加颜色停止点
                    for (int i = 1; i < parts.size(); i++) {
                        gradientString.append(",").append(StringsKt.trim(parts.get(i)).toString());
                    }
                    String gradientStringValue = gradientString.toString();

                    // The outcome is whatever updateProp reports for the rebuilt string.
                    return this.getShadowNode().updateProp("linearGradient", gradientStringValue);
                } catch (NumberFormatException e) {
                    return this.getShadowNode().updateProp("linearGradient", input);
                }
            } else {
                // 处理其他背景图片格式
                return this.getShadowNode().updateProp("backgroundImage", value);
            }
        }
        return false;
    }

    /**
     * The six composite keys go to their parsers. rotateX and rotateY are forwarded unchanged, and
     * any other key returns updateProp's own result.
     */
    public boolean setProp(@NotNull String propKey, @NotNull Object propValue) {
        switch (propKey) {
            case "frame":
                return this.applyFrame(propValue);
            case "visibility":
                return this.applyVisibility(propValue);
            case "transform":
                return this.applyTransform(propValue);
            case "borderRadius":
                return this.applyBorderRadius(propValue);
            case "backgroundImage":
                return this.applyBackgroundImage(propValue);
            case "border":
                return this.applyBorder(propValue);
            // 动画相关属性
            case "rotateX":
                // Reports true even if updateProp rejects the value, unlike the default branch.
                this.getShadowNode().updateProp("rotateX", propValue);
                return true;
            case "rotateY":
                this.getShadowNode().updateProp("rotateY", propValue);
                return true;
            default:
                return this.getShadowNode().updateProp(propKey, propValue);
        }
    }
}
