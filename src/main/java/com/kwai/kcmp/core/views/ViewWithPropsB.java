package com.kwai.kcmp.core.views;

import app.pager.props.ShadowRenderer;

import com.kwai.kcmp.core.base.BaseView;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A text view drawn by its renderer.
 */
public class ViewWithPropsB extends BaseView {
    @Nullable
    public ShadowRenderer renderer;

    /**
     * Sets this view's text attributes up with attrInit.
     */
    public final void init(@NotNull Function1 attrInit) {
        attrInit.invoke(getAttr());
    }
}
