/*
 * Stateless singleton callback applied to one child view at a time. A child that is layout-ready
 * and whose layout node LayoutHelper says to reset has its node reset and its renderer
 * invalidated, for each of three view types it matches. Any other child that is a BaseView2
 * recurses through resetChildren instead.
 */
package com.kwai.kcmp.core.base;

import com.kwai.kcmp.core.layout.LayoutHelper;
import com.kwai.kcmp.core.views.TextAreaView;
import com.kwai.kcmp.core.views.ViewWithPropsB;
import com.kwai.kcmp.core.views.ViewWithPropsC;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.pager.props.ShadowRenderer;

/**
 * Resets the layout node and renderer of a ready child, or hands a container
 * child on to {@link BaseView2#resetChildren()}.
 */
public final class ViewResetter implements Function1 {
    public static final ViewResetter INSTANCE = new ViewResetter();

    @Override
    public final Object invoke(Object o) {
        BaseView child = (BaseView) o;
        int tag = BaseView2.classTag;
        Intrinsics.checkNotNullParameter(child, "child");
        // The else branch runs when either condition fails, so a ready child whose node should not
        // reset still recurses if it is a BaseView2.
        if (child.isLayoutReady() && LayoutHelper.INSTANCE.shouldReset(child.getLayoutNode())) {
            // These type checks are independent ifs, so a ready child matching none of the three
            // types is left unchanged.
            if (child instanceof ViewWithPropsB) {
                ViewWithPropsB viewB = (ViewWithPropsB) child;
                viewB.getLayoutNode().reset();
                ShadowRenderer rendererB = viewB.renderer;
                // A null renderer is skipped, but the node has already been reset.
                if (rendererB != null) {
                    rendererB.invalidate();
                }
            }

            if (child instanceof ViewWithPropsC) {
                ViewWithPropsC viewC = (ViewWithPropsC) child;
                viewC.getLayoutNode().reset();
                ShadowRenderer rendererC = viewC.renderer;
                if (rendererC != null) {
                    rendererC.invalidate();
                }
            }

            if (child instanceof TextAreaView) {
                TextAreaView textArea = (TextAreaView) child;
                textArea.getLayoutNode().reset();
                // For text areas, the richText field plays the renderer role.
                ShadowRenderer textRenderer = textArea.richText;
                if (textRenderer != null) {
                    textRenderer.invalidate();
                }
            }
        } else if (child instanceof BaseView2) {
            ((BaseView2) child).resetChildren();
        }

        return Unit.INSTANCE;
    }
}
