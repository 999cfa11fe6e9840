package com.kwai.kcmp.core.views;

import app.pager.props.ShadowRenderer;

import com.kwai.kcmp.core.base.BaseView;

import org.jetbrains.annotations.Nullable;

/**
 * A view whose props are drawn by its renderer.
 */
public abstract class ViewWithPropsC extends BaseView {
    @Nullable
    public ShadowRenderer renderer;
}
