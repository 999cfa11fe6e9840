/*
 * A rich-text view: it reports the view name "KRRichTextView", builds TextStyleAttr attributes and
 * a plain Event, and lets callers fill its attributes through init.
 */
package com.kwai.kcmp.core.views;

import app.pager.props.ShadowRenderer;

import app.kr.image.TextStyleAttr;

import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.base.event.Event;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A text view drawn by its renderer.
 */
public class ViewWithPropsB extends BaseView {
    @Nullable
    public ShadowRenderer renderer;

    @Override
    @NotNull
    public String getViewName() {
        return "KRRichTextView";
    }

    @Override
    public TextStyleAttr createAttr() {
        return new TextStyleAttr();
    }

    @Override
    public Event createEvent() {
        return new Event();
    }

    /**
     * Sets this view's text attributes up with attrInit.
     */
    public final void init(@NotNull Function1 attrInit) {
        // attrInit is a raw Function1, so its argument is passed unchecked and its return value is
        // dropped.
        attrInit.invoke(getAttr());
    }
}
