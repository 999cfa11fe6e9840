/*
 * Gives Java subclasses a concrete base for the render-view interface by handing most calls to the
 * interface's static DefaultImpls helpers, with this passed as the receiver. The class holds no
 * fields, so every getter answers through DefaultImpls or a fixed value. Subclasses add behaviour
 * by overriding; KcmpBaseView does so for getView, onDestroy, applyLayout and setProp.
 */
package app.view5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import lo0.CssHostContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import jalderel.JalderelRenderView;
import jalderel.JalderelViewHost;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Each interface method forwards to JalderelRenderView.DefaultImpls. The exceptions are reusability,
 * the context setter and the empty lifecycle hooks.
 */
public abstract class JalderelBaseView implements JalderelRenderView {

    /**
     * The context is not kept here; KcmpBaseView captures its own reference in the lambdas it
     * builds in its constructor.
     */
    public JalderelBaseView(@NotNull Context context) {

    }

    @Override
    public void onAttached() {
        JalderelRenderView.DefaultImpls.onAttached(this);
    }

    @Override
    public void attachTo(@NotNull ViewGroup parent) {
        JalderelRenderView.DefaultImpls.attachTo(this, parent);
    }

    @Override
    public void removeFrom(@NotNull ViewGroup parent) {
        JalderelRenderView.DefaultImpls.removeFrom(this, parent);
    }

    /**
     * KcmpBaseView overrides this to return the UI component's view instead.
     */
    @NotNull
    @Override
    public View getView() {
        return JalderelRenderView.DefaultImpls.getView(this);
    }

    @Nullable
    @Override
    public Activity getActivity() {
        return JalderelRenderView.DefaultImpls.getActivity(this);
    }

    @Nullable
    @Override
    public CssHostContext getJalderelRenderContext() {
        return JalderelRenderView.DefaultImpls.getJalderelRenderContext(this);
    }

    @Nullable
    @Override
    public ViewGroup getContainer() {
        return JalderelRenderView.DefaultImpls.getContainer(this);
    }

    /**
     * KcmpBaseView calls this through super first, then detaches its component.
     */
    @Override
    public void onDestroy() {
        JalderelRenderView.DefaultImpls.onDestroy(this);
    }

    @Override
    public boolean getReusable() {
        return false;
    }

    /**
     * Nothing is stored here, so getJalderelRenderContext keeps answering through DefaultImpls
     * regardless of this call.
     */
    @Override
    public void setJalderelRenderContext(@Nullable CssHostContext krContext) {
    }

    @Override
    public void setParent(@NotNull JalderelRenderView parent) {
        JalderelRenderView.DefaultImpls.setParent(this, parent);
    }

    @Override
    public void setShadow(@NotNull JalderelViewHost shadow) {
        JalderelRenderView.DefaultImpls.setShadow(this, shadow);
    }

    @Override
    public boolean containsProp(@NotNull String propKey) {
        return JalderelRenderView.DefaultImpls.containsProp(this, propKey);
    }

    /**
     * KcmpBaseView overrides this without calling super, so its instances never reach
     * DefaultImpls.setProp through this method.
     */
    @Override
    public boolean setProp(@NotNull String propKey, @NotNull Object propValue) {
        return JalderelRenderView.DefaultImpls.setProp(this, propKey, propValue);
    }

    /**
     * The value from DefaultImpls.invokeMethod is discarded, so callers always receive null from
     * this base version.
     */
    @Nullable
    @Override
    public Object invokeMethod(@NotNull String method, @Nullable String params) {
        JalderelRenderView.DefaultImpls.invokeMethod(this, method, params);
        return null;
    }

    @Override
    public void insertChild(@NotNull JalderelRenderView child, int index) {
        JalderelRenderView.DefaultImpls.insertChild(this, child, index);
    }

    @Override
    public void insertChildAt(@NotNull ViewGroup parent, @NotNull JalderelRenderView child, int index) {
        JalderelRenderView.DefaultImpls.insertChildAt(this, parent, child, index);
    }

    @Nullable
    @Override
    public Object callWithObjectParams(@NotNull String event, @Nullable Object params, @Nullable Function1<java.lang.Object, Unit> callback) {
        return JalderelRenderView.DefaultImpls.callWithObjectParams(this, event, params, callback);
    }

    @Nullable
    @Override
    public Object callWithStringParams(@NotNull String event, @Nullable String params, @Nullable Function1<java.lang.Object, Unit> callback) {
        return JalderelRenderView.DefaultImpls.callWithStringParams(this, event, params, callback);
    }

    /**
     * Empty hook; a subclass that needs preparation work must override it.
     */
    @Override
    public void onPrepare() {

    }

    /**
     * No-op here; KcmpBaseView overrides it to copy shadow-node props onto the component's Android
     * view.
     */
    @Override
    public void applyLayout() {

    }

    @Override
    public void onDrawAfter(int i, int i2, @NotNull Canvas canvas) {
        JalderelRenderView.DefaultImpls.onDrawAfter(this, i, i2, canvas);
    }

    @Override
    public void onDraw(int i, int i2, @NotNull Canvas canvas) {
        JalderelRenderView.DefaultImpls.onDraw(this, i, i2, canvas);
    }
}
